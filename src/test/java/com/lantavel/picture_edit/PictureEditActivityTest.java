/*
 * Drives the picture editor through the host app. LowerJobsTest.pickAvatar opens the profile
 * page's picker, AppHost starts the crop screen from the intent that page launched, and tapping
 * edit on the crop screen launches PictureEditActivity. The main looper is paused, so both tests
 * wait for the picture by alternating real sleeps with looper time. The first test checks which
 * tools show, reads the saved file, and follows the result back through the crop screen. The
 * second leaves the crop tool before its delayed setup runs, then reopens it and saves a square
 * crop.
 */
package com.lantavel.picture_edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.dao.LowerJobsTest;
import com.dravator.host.AppHost;
import com.dravator.yalantis.ucrop.UCropActivity;

import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/** Reached from the crop screen, the picture editor loads the compressed picture, shows only the tools asked for, and saves to a file it hands back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PictureEditActivityTest {
    @Test
    public void editorLoadsPictureAndSavesResult() throws Exception {
        // The profile page's head picture: its crop screen's edit button opens the editor.
        Activity info = LowerJobsTest.pickAvatar();
        // The profile page launched the crop screen for a result, and AppHost starts that same
        // intent.
        UCropActivity crop = (UCropActivity) AppHost.start(shadowOf(info).getNextStartedActivityForResult().intent);
        AppHost.findText(crop.getWindow().getDecorView(), "编辑").performClick();
        // This intent is peeked, not taken, and kept, because it is the request whose result the
        // crop screen receives at the end.
        Intent editIntent = shadowOf(crop).peekNextStartedActivityForResult().intent;
        PictureEditActivity activity = (PictureEditActivity) AppHost.next();
        // Up to 100 rounds, about 5 s in all. Each round sleeps 50 ms of real time for work off
        // the main thread, then runs 50 ms of the paused looper, and the loop stops once
        // getCurrentBitmap is set.
        for (int i = 0; i < 100 && activity.getCurrentBitmap() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull("the compressed picture is shown", ((ImageView) activity.findViewById(R.id.iv_picture_edit)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ib_picture_edit_crop).getVisibility());
        assertEquals("the profile page asks for the mosaic too", View.VISIBLE, activity.findViewById(R.id.ib_picture_edit_mosaic).getVisibility());
        assertTrue("nothing to undo yet", !activity.findViewById(R.id.ib_picture_edit_back).isEnabled());

        activity.findViewById(R.id.ib_picture_edit_save).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The editor returns the saved file's path under this key, and the crop screen forwards it
        // under the same key.
        String path = shadow.getResultIntent().getStringExtra("XY_PICTURE_EDIT_RESULT");
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(path)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals("the picked photo", 300, saved.getWidth());
        // Width 300 and blue at (5, 5) show the file holds the picked photo, since no tool has
        // been used.
        assertEquals(Color.BLUE, saved.getPixel(5, 5));

        // Hands the editor's result intent back to the crop screen as the answer to editIntent.
        shadowOf(crop).receiveResult(editIntent, Activity.RESULT_OK, shadow.getResultIntent());
        assertTrue("the crop screen hands the edited picture back", crop.isFinishing());
        assertEquals(path, shadowOf(crop).getResultIntent().getStringExtra("XY_PICTURE_EDIT_RESULT"));
    }

    @Test
    public void cropToolCutsTheProfilePictureSquare() throws Exception {
        Activity info = LowerJobsTest.pickAvatar();
        UCropActivity crop = (UCropActivity) AppHost.start(shadowOf(info).getNextStartedActivityForResult().intent);
        AppHost.findText(crop.getWindow().getDecorView(), "编辑").performClick();
        PictureEditActivity activity = (PictureEditActivity) AppHost.next();
        for (int i = 0; i < 100 && activity.getCurrentBitmap() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // the crop tool left at once, before its delayed setup has run
        activity.findViewById(R.id.ib_picture_edit_crop).performClick();
        // idle runs only what is due now, so cancel is tapped before the crop tool's delayed setup
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ib_picture_edit_bottom_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // opened again and saved: the profile page asks for ratio 1 on the 300 x 200 photo
        activity.findViewById(R.id.ib_picture_edit_crop).performClick();
        // 1100 ms lets the delayed setup run this time, so the crop is ready before its save is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.ib_picture_edit_bottom_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ib_picture_edit_save).performClick();
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(shadowOf(activity).getResultIntent().getStringExtra("XY_PICTURE_EDIT_RESULT"))) {
            saved = BitmapFactory.decodeStream(in);
        }
        // Ratio 1 on the 300 x 200 photo keeps the shorter side, giving 200 x 200.
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }
}
