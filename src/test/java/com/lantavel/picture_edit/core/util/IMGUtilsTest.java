/*
 * Checks IMGUtils.computeHoming in two cases: a first rect already inside the second needs no
 * change, and a wider first rect makes the second scale about the given point and shift back.
 */
package com.lantavel.picture_edit.core.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.RectF;

import com.lantavel.picture_edit.core.homing.IMGHoming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMGUtilsTest {

    @Test
    public void homingScalesTheCanvasOverTheImageAndMovesItsEdgeBack() {
        // 10..20 lies within 0..100 on both axes, so the scale stays 1 and both shifts stay 0.
        IMGHoming inside = IMGUtils.computeHoming(new RectF(10, 10, 20, 20), new RectF(0, 0, 100, 100), 0, 0);
        assertEquals(1f, inside.scale, 0f);
        assertEquals(0f, inside.x, 0f);
        assertEquals(0f, inside.y, 0f);

        // canvas 500 wide over an image 1000 wide: scale 2 about (100, 0) leaves its left edge at 100
        IMGHoming homing = IMGUtils.computeHoming(new RectF(0, 0, 1000, 800), new RectF(100, 0, 600, 800), 100, 0);
        assertEquals(2f, homing.scale, 0f);
        // Scaled by 2 about x 100, the rect spans 100 to 1100, and -100 lines it up with 0 to
        // 1000.
        assertEquals(-100f, homing.x, 0f);
        assertEquals(0f, homing.y, 0f);
    }
}
