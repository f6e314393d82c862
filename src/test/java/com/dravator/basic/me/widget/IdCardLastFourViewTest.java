package com.dravator.basic.me.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dravator.basic.common.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdCardLastFourViewTest {

    @Before
    public void setUp() {
        // The app sets this at start-up; the theme is read through it.
        Utils.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void boxesTakeDigitsAndTheLastAlsoX() {
        IdCardLastFourView view = new IdCardLastFourView(RuntimeEnvironment.getApplication());
        int[] completions = {0};
        view.setOnInputCompleteListener(() -> completions[0]++);

        view.editTexts[0].setText("a");
        assertEquals(0, view.getInputLength());
        view.editTexts[0].setText("1");
        view.editTexts[1].setText("2");
        view.editTexts[2].setText("x");
        assertEquals(2, view.getInputLength());
        assertEquals("", view.getLastFourOrEmpty());

        view.editTexts[2].setText("3");
        view.editTexts[3].setText("y");
        assertEquals(0, completions[0]);
        view.editTexts[3].setText("x");
        assertEquals("123X", view.getLastFourOrEmpty());
        assertEquals(1, completions[0]);
    }
}
