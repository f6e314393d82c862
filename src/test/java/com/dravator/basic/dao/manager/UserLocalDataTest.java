package com.dravator.basic.dao.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserLocalDataTest {

    @Test
    public void praisedAndCollectedIdsAreKeptPerKind() {
        UserLocalData data = new UserLocalData(RuntimeEnvironment.getApplication());
        data.saveIds(UserLocalData.CONTENT_COLLECT, Arrays.asList("1", "2", 3));
        data.addId(UserLocalData.CONTENT_COLLECT, "4");
        data.removeIds(UserLocalData.CONTENT_COLLECT, Arrays.asList("1", "3"));
        assertEquals(1, data.countId(UserLocalData.CONTENT_COLLECT, "2"));
        assertEquals(1, data.countId(UserLocalData.CONTENT_COLLECT, "4"));
        assertEquals(0, data.countId(UserLocalData.CONTENT_COLLECT, "3"));
        assertEquals(0, data.countId(UserLocalData.CONTENT_PRAISE, "2"));

        data.saveIds(UserLocalData.CONTENT_COLLECT, null);
        assertEquals(0, data.countId(UserLocalData.CONTENT_COLLECT, "2"));
    }
}
