/*
 * Checks that UrlUtils.getCodeFromUrl returns the decoded code query value, or an empty string
 * when the input has no such value.
 */
package com.dravator.basic.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dravator.basic.core.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreRulesTest {

    @Test
    public void loginCodeIsTakenFromTheUrl() {
        // The first of two code values wins, and the %20 escape is decoded to a space.
        assertEquals("ab c", UrlUtils.getCodeFromUrl("https://h5.example/cb?code=ab%20c&code=zz"));
        // A URL without a code parameter, a mailto URI and a blank string each give an empty
        // string rather than null.
        assertEquals("", UrlUtils.getCodeFromUrl("https://h5.example/cb?state=1"));
        assertEquals("", UrlUtils.getCodeFromUrl("mailto:someone"));
        assertEquals("", UrlUtils.getCodeFromUrl("  "));
    }
}
