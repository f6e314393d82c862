package com.dravator.basic.news.widget;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.dravator.basic.common.utils.Utils;
import android.graphics.Typeface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicPagerTitleViewTest {

    @Before
    public void setUp() {
        // The app sets this at start-up; the theme is read through it.
        Utils.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aSelectedTopicTabIsBorderedAndBoldUntilDeselected() {
        TopicPagerTitleView tab = new TopicPagerTitleView(RuntimeEnvironment.getApplication(), "plain-channel");
        tab.onSelected(0, 3);
        assertSame(tab.selectedBackground, tab.getBackground());
        assertTrue(tab.getTypeface() != null && (tab.getTypeface().getStyle() & Typeface.BOLD) != 0);

        tab.onDeselected(0, 3);
        assertSame(tab.normalBackground, tab.getBackground());
        assertFalse(tab.getTypeface() != null && (tab.getTypeface().getStyle() & Typeface.BOLD) != 0);
    }
}
