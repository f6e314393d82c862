/*
 * Drives the running app through AppHost and checks what each job leaves behind: downloaded theme
 * icons, certification pages, the WeChat entry screen, stored statistics, a feedback image pick
 * and an avatar crop and upload. The stub server is read back through post(), whose base comes
 * from the server.url system property. Picture tests share helpers: pickAvatar writes a blue PNG
 * to the cache directory, and gallery installs a one-image MediaStore provider that streams that
 * file. The photo.png path and the UserCache singleton are shared state between tests, so a test
 * that rewrites the file must do so before the crop screen reads it.
 */
package com.dravator.basic.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.ContentProvider;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.activity.WXEntryActivity;
import com.dravator.basic.common.service.statistic.BaseStatisticsService;
import com.dravator.basic.common.service.statistic.PZHStatisticsService;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.certification.activity.AuthInfoActivity;
import com.dravator.certification.activity.MCertificationActivity;
import com.dravator.certification.activity.RegisterCertificationActivity;
import com.dravator.basic.me.MeJobsTest;
import com.dravator.host.AppHost;
import com.dravator.luck.picture.lib.PicturePreviewActivity;
import com.dravator.luck.picture.lib.PictureSelectorActivity;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.github.chrisbanes.photoview.PhotoView;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Jobs of part lower (dao logic, logic service, update, statistics, certification, lottery, carousel) from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class LowerJobsTest {

    @Test
    public void startDownloadsTheThemeTabIcons() throws Exception {
        AppHost.startApp();
        // Two idle passes let the start's downloads finish before the files are checked.
        AppHost.idle(2);
        File icon = new File(AppThemeInstance.getInstance().getNavIconPath(), "icon.png");
        assertTrue("tab icon downloaded to " + icon, icon.isFile());
        // Byte equality with the stub server's own icon.png shows the icon is stored exactly as
        // served.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/icon.png")), Files.readAllBytes(icon.toPath()));
        assertTrue(new File(AppThemeInstance.getInstance().getNavIconPath(), "icon_active.png").isFile());
    }

    @Test
    public void jointCertificationOpensForASignedInUser() throws Exception {
        View me = MeJobsTest.signIn();
        // The assertion on the next page expects this inner-module code to open
        // MCertificationActivity.
        ParseUrl.Companion.parseInnerModule(me.getContext(), "innerModule:45");
        AppHost.idle(1);
        Activity page = AppHost.next();
        assertTrue(String.valueOf(page), page instanceof MCertificationActivity);
        View root = page.getWindow().getDecorView();
        assertNotNull(AppHost.findText(root, "媒体认证"));
        AppHost.findText(root, "企业").performClick();
        AppHost.idle(1);
        AppHost.findText(root, "所在地区").performClick();
        AppHost.idle(1);
        assertNotNull("the company form's area picker", AppHost.findText(root, "请选择企业所在地区"));
        // The wheel's adapter holds the areas the server returned; only the count and the first
        // and last names are checked.
        WheelAdapter areas = AppHost.find(root, WheelView.class).getAdapter();
        assertEquals("the server's areas", 3, areas.getItemsCount());
        assertEquals("城区", ((IPickerViewData) areas.getItem(0)).getPickerViewText());
        assertEquals("开发区", ((IPickerViewData) areas.getItem(2)).getPickerViewText());
        // Index 2 selects 开发区, the last of the three areas, before the platform's OK button
        // confirms.
        AppHost.find(root, WheelView.class).setCurrentItem(2);
        AppHost.findText(root, page.getString(android.R.string.ok)).performClick();
        AppHost.idle(1);
        // The id check makes sure the match for 开发区 is the area row, not some other view that
        // shows the same text.
        assertEquals("the row shows the picked area", com.dravator.basic.me.R.id.tv_mc_area, AppHost.findText(root, "开发区").getId());
    }

    @Test
    public void weChatCallbacksCloseTheirEntryScreens() throws Exception {
        Activity shell = AppHost.startApp();
        // WeChat hands its answer to the app's entry screen as its SDK's channel does: the answer's bundle and the sender.
        Bundle extras = new Bundle();
        // A cancelled launch-mini-program answer is written into the bundle by the SDK's own
        // toBundle, as a real callback would carry it.
        BaseResp answer = new WXLaunchMiniProgram.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer.toBundle(extras);
        Intent intent = new Intent().setClassName(shell.getPackageName(), WXEntryActivity.class.getName())
                .putExtras(extras).putExtra("_mmessage_appPackage", "com.tencent.mm");
        Activity entry = AppHost.start(intent);
        assertTrue(String.valueOf(entry), entry instanceof WXEntryActivity);
        // The entry screen finishes at once, even though the answer is a cancel.
        assertTrue("no sign-in or share waits for it", entry.isFinishing());
    }

    @Test
    public void startStartsTheStatisticsAndRecordsTheBaseInfo() throws Exception {
        AppHost.startApp();
        // The service is looked up through ARouter by its class and cast to the base type to read
        // isInitSdk.
        BaseStatisticsService statistics = (BaseStatisticsService) ARouter.getInstance().navigation(PZHStatisticsService.class);
        // The SDK is already started when startApp returns, before any idle pass.
        assertTrue(statistics.isInitSdk());
        // One idle pass runs what the start posted to the main looper, which may in turn post to
        // the helper thread.
        AppHost.idle(1);
        // The helper saves on its own looper thread: wait until it has run what the start posted.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only a HandlerThread named StatisticsCore is idled; if none exists, the loop does
            // nothing and the count below may still be zero.
            if (t instanceof HandlerThread && t.getName().equals("StatisticsCore")) {
                shadowOf(((HandlerThread) t).getLooper()).idle();
            }
        }
        // The SDK's start flushes what earlier starts stored (sent, or dropped when the send fails): what is stored now is this start's.
        assertTrue("the start's base-info event is stored for upload", storedBaseInfoEvents() > 0);
    }

    /** Base-info events (type 991) in the statistics store, which lives as long as the process (0 before its start). */
    private static int storedBaseInfoEvents() throws Exception {
        try {
            // Events are matched by the substring "type":991 in each record's stored content.
            return (int) AppHost.statisticsRecords().stream().filter(r -> r.getContent().contains("\"type\":991")).count();
        } catch (kotlin.UninitializedPropertyAccessException e) {
            return 0;
        }
    }

    @Test
    public void feedbackPicksAnImageFromTheGalleryAndPreviewsIt() throws Exception {
        View me = MeJobsTest.openMeTab();
        // The gallery is set up before feedback opens, so the picker finds exactly one image.
        gallery(new File("stubs/server/data/files/icon.png"));
        Activity feedback = MeJobsTest.openFeedback(me);
        RecyclerView grid = AppHost.find(feedback.getWindow().getDecorView(), RecyclerView.class);
        assertEquals("only the add button", 1, grid.getAdapter().getItemCount());
        // The first clickable view in the grid is the add tile, the grid's only item at this
        // point.
        pickTheGallerysPicture(feedback, AppHost.find(grid, v -> v.hasOnClickListeners()));
        assertEquals("the picked image and the add button", 2, grid.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView creates no children, and
        // getChildAt(0) would be null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // Child 0 is the picked image, which sits before the add tile.
        grid.getChildAt(0).performClick();
        AppHost.idle(1);
        Activity preview = AppHost.next();
        assertTrue(String.valueOf(preview), preview instanceof PicturePreviewActivity);
        LocalMedia shown = preview.getIntent().<LocalMedia>getParcelableArrayListExtra(PicturePreviewActivity.EXTRA_PREVIEW_LIST).get(0);
        assertTrue("the pick is compressed to a file, as feedback asks", new File(shown.getCompressPath()).isFile());
        // Two idle passes give the preview time to load its image before the PhotoView is checked.
        AppHost.idle(2);
        PhotoView photo = AppHost.find(preview.getWindow().getDecorView(), PhotoView.class);
        assertNotNull("the picked image shows full screen", photo.getDrawable());
    }

    @Test
    public void avatarPickedFromTheDeviceIsCroppedSquareAndUploaded() throws Exception {
        View me = MeJobsTest.signIn();
        // pickAvatar(me) keeps the me view, so the tab bar can be used again at the end.
        Activity info = pickAvatar(me);
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity crop = AppHost.start(cropIntent);
        AppHost.findText(crop.getWindow().getDecorView(), "完成").performClick();
        // The crop screen's result code and intent are handed back to the profile page as its
        // activity result.
        shadowOf(info).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppHost.idle(3);
        // The regex captures the URL of the head image still under review from the server's
        // user-info JSON.
        Matcher head = Pattern.compile("\"headimgUnaudit\":\"([^\"]+)\"").matcher(
                post("memberapi/api/member/getUserInfo", "us=" + UserCache.getInstance().getUserInfo().getUs()));
        assertTrue("the server keeps the new head image for review", head.find());
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(head.group(1)).openStream());
        // The 300 x 200 photo comes back 200 x 200: its blue centre is cut square.
        assertEquals("cut square at the asked 200 px", 200, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
        ImageView shown = info.findViewById(com.dravator.basic.me.R.id.my_head);
        // idleUntil polls up to 10 times, since the image loads asynchronously.
        assertTrue("the profile shows the new picture while it waits for review", AppHost.idleUntil(() -> showsBlue(shown), 10));
        // back on the me page (from another foot tab): it shows there too
        info.finish();
        // Switching to 首页 and back to 我的 makes the me page show again, so its logo is loaded anew.
        for (String tab : new String[] {"首页", "我的"}) {
            AppHost.tap(AppHost.find(me, v -> v.getId() == com.dravator.basic.me.R.id.tv_foot_name && tab.equals(((TextView) v).getText().toString())));
            AppHost.idle(1);
        }
        ImageView logo = me.findViewById(com.dravator.basic.me.R.id.iv_user_logo);
        assertTrue(AppHost.idleUntil(() -> showsBlue(logo), 10));
    }

    @Test
    public void sexChangedWhileTheNewPictureWaitsForReviewKeepsItShown() throws Exception {
        // The no-argument pickAvatar signs in on its own, so this test does not need the me view.
        Activity info = pickAvatar();
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity crop = AppHost.start(cropIntent);
        AppHost.findText(crop.getWindow().getDecorView(), "完成").performClick();
        shadowOf(info).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        ImageView shown = info.findViewById(com.dravator.basic.me.R.id.my_head);
        assertTrue("the new picture shows while it waits for review", AppHost.idleUntil(() -> showsBlue(shown), 10));
        // the profile's sex row, then 女 on its sheet: the whole profile goes to the server
        info.findViewById(com.dravator.basic.me.R.id.rl_sex).performClick();
        AppHost.idle(1);
        // The sex sheet is the dialog fragment tagged CommonDialogFragment; requireView throws if
        // it has no view yet.
        View sheet = ((androidx.fragment.app.FragmentActivity) info).getSupportFragmentManager().findFragmentByTag("CommonDialogFragment").requireView();
        sheet.findViewById(com.dravator.basic.me.R.id.line_three).performClick();
        String us = UserCache.getInstance().getUserInfo().getUs();
        // userOnServer returns an empty string on any error, so the poll keeps waiting instead of
        // failing.
        assertTrue("the server keeps the new sex", AppHost.idleUntil(() -> userOnServer(us).contains("\"sex\":2"), 10));
        AppHost.idle(3);
        assertEquals("女", ((TextView) info.findViewById(com.dravator.basic.me.R.id.tv_sex)).getText().toString());
        assertTrue("the picture under review still shows", showsBlue(shown));
    }

    @Test
    public void avatarPictureTheDeviceCannotReadClosesTheCropScreen() throws Exception {
        Activity info = pickAvatar();
        // the picked file holds no picture the device can read
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png").toPath(), "no picture".getBytes(StandardCharsets.UTF_8));
        Activity crop = AppHost.start(shadowOf(info).getNextStartedActivityForResult().intent);
        AppHost.findText(crop.getWindow().getDecorView(), "完成").performClick();
        assertTrue("the crop screen closes", crop.isFinishing());
        // The crop screen answers RESULT_CANCELED, so the profile page gets no picture to upload.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    private static String userOnServer(String us) {
        try {
            return post("memberapi/api/member/getUserInfo", "us=" + us);
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the middle of the picture an image view shows is blue (as a JPEG keeps it; the data's pictures are red). */
    private static boolean showsBlue(ImageView view) {
        if (view.getDrawable() == null) return false;
        // The drawable is drawn into a 40 x 40 bitmap and only the centre pixel (20, 20) is
        // sampled.
        Bitmap shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.getDrawable().setBounds(0, 0, 40, 40);
        view.getDrawable().draw(new Canvas(shown));
        int colour = shown.getPixel(20, 20);
        // The loose bounds (blue above 200, red and green below 60) leave room for JPEG's colour
        // error.
        return Color.blue(colour) > 200 && Color.red(colour) < 60 && Color.green(colour) < 60;
    }

    /** Signed in, the user taps his head picture on the profile page and picks a blue 300 x 200 photo of the gallery; returns
     * the profile page, whose crop screen is the next to start. */
    public static Activity pickAvatar() throws Exception {
        return pickAvatar(MeJobsTest.signIn());
    }

    private static Activity pickAvatar(View me) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 300 x 200 bitmap filled with blue is saved as PNG; PNG is lossless, so the quality
        // value of 100 has no effect.
        Bitmap blue = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = gallery(photo);
        Activity info = MeJobsTest.click(me.findViewById(com.dravator.basic.me.R.id.iv_user_logo));
        info.findViewById(com.dravator.basic.me.R.id.rl_head).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // The pick is answered directly with RESULT_OK and the gallery uri, so no picker screen is
        // started.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.idle(1);
        return info;
    }

    private static String post(String path, String form) throws Exception {
        // The path is appended to server.url as it stands, so the property must already end with a
        // slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("server.url") + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST with the form as its body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The whole body is read as UTF-8; on an error status getInputStream throws instead of
        // returning the body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The user taps the page's add tile and picks the gallery's one picture; the page gets the picker's answer. */
    public static void pickTheGallerysPicture(Activity page, View addTile) throws Exception {
        addTile.performClick();
        AppHost.idle(1);
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = (PictureSelectorActivity) AppHost.start(pick);
        tickTheGallerysPicture(picker);
        // The picker's result is forwarded to the page as the answer to its own pick request.
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle(1);
    }

    /** On the picker, the user ticks the gallery's one picture and taps done. */
    public static void tickTheGallerysPicture(PictureSelectorActivity picker) throws Exception {
        // The picker loads its media asynchronously; the assertion after it fails if the image has
        // not arrived within 10 polls.
        AppHost.idleUntil(() -> picker.images.size() == 1, 10);
        assertEquals("the gallery's image", 1, picker.images.size());
        // A layout pass is needed before the picker's first grid child exists to be ticked.
        picker.recyclerView.measure(1080, 1920);
        picker.recyclerView.layout(0, 0, 1080, 1920);
        picker.recyclerView.getChildAt(0).performClick();
        AppHost.findText(picker.getWindow().getDecorView(), "完成").performClick();
    }

    /** The device's gallery holds one image, the given file; returns its uri. */
    public static Uri gallery(File image) {
        // The provider is registered under the MediaStore authority, so media queries resolve to
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The uri's id 1 matches the single _ID row that Gallery.query returns.
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // Each open builds a new FileInputStream, so the stream always reflects the file's current
        // contents.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(image);
            } catch (FileNotFoundException e) {
                // A missing file fails the test with an AssertionError, since the supplier cannot
                // throw a checked exception.
                throw new AssertionError(e);
            }
        });
        return uri;
    }

    /** The device's gallery: one PNG image. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row is built against the caller's projection; a value for a column outside it is
            // dropped by the MatrixCursor row builder.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.newRow().add(MediaStore.MediaColumns._ID, 1L).add(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is read-only: insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void reporterCertificationOpensForAUserWithoutAMediaAccount() throws Exception {
        View me = MeJobsTest.signIn();
        // The assertion on the next page expects this inner-module code to open
        // RegisterCertificationActivity.
        ParseUrl.Companion.parseInnerModule(me.getContext(), "innerModule:49");
        AppHost.idle(1);
        Activity page = AppHost.next();
        assertTrue(String.valueOf(page), page instanceof RegisterCertificationActivity);
        AppHost.findText(page.getWindow().getDecorView(), "提交申请").performClick();
        AppHost.idle(2);
        View toast = ShadowToast.getLatestToast().getView();
        // The toast's view may be the TextView itself or a layout holding one under
        // android.R.id.message.
        assertEquals("the server's answer", "认证申请已提交，请等待审核", ((TextView) (toast instanceof TextView ? toast : toast.findViewById(android.R.id.message))).getText().toString());
        assertTrue(page.isFinishing());
        // After the submission the same code is opened again, and this time its page leads on to
        // the review notices.
        ParseUrl.Companion.parseInnerModule(me.getContext(), "innerModule:49");
        AppHost.idle(1);
        page = AppHost.next();
        AppHost.findText(page.getWindow().getDecorView(), "认证信息").performClick();
        AppHost.idle(2);
        Activity info = AppHost.next();
        AppHost.idle(2);
        assertTrue("its review notices: " + info, info instanceof AuthInfoActivity);
        View notices = info.getWindow().getDecorView();
        assertNotNull("the application is listed under the user's name", AppHost.findText(notices, "张三"));
        assertNotNull(AppHost.findText(notices, "您的媒体认证申请已提交，正在审核中"));
    }
}
