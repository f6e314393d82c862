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
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.subscribe.fragment.ViewActionClickListener;
import com.dravator.host.AppHost;
import com.dravator.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The app reaches the editor from the crop screen's edit action.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UCropActivity.class)
                .putExtra(UCropActivity.EXTRA_INPUT_URI, Uri.parse(source.getAbsolutePath()))
                .putExtra("PICTURE_EDIT_CROP", true);
        UCropActivity crop = (UCropActivity) AppHost.start(intent);
        new ViewActionClickListener(10, crop).onClick(crop.cropView);
        Intent editIntent = shadowOf(crop).peekNextStartedActivityForResult().intent;
        PictureEditActivity activity = (PictureEditActivity) AppHost.next();
        for (int i = 0; i < 100 && activity.getCurrentBitmap() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull("the compressed picture is shown", ((ImageView) activity.findViewById(R.id.iv_picture_edit)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ib_picture_edit_crop).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ib_picture_edit_mosaic).getVisibility());
        assertTrue("nothing to undo yet", !activity.findViewById(R.id.ib_picture_edit_back).isEnabled());

        activity.findViewById(R.id.ib_picture_edit_save).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("XY_PICTURE_EDIT_RESULT");
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(path)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(40, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(5, 5));

        shadowOf(crop).receiveResult(editIntent, Activity.RESULT_OK, shadow.getResultIntent());
        assertTrue("the crop screen hands the edited picture back", crop.isFinishing());
        assertEquals(path, shadowOf(crop).getResultIntent().getStringExtra("XY_PICTURE_EDIT_RESULT"));
    }
}
