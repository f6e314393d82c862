/*
 * Lets the user pick a cover for a video, either a frame chosen by dragging a timeline strip or a
 * picture from the system image picker, and returns it as a JPEG file path plus a base64 data URL.
 * onCreate opens the video path, which creates a preview controller and starts a thumbnail cache
 * lookup. Once the duration arrives, the timeline drives seeks, and a thumbnail decode fills eight
 * cells whose array is also handed to the track view. Every asynchronous result is posted to the
 * main thread and dropped unless its version counter still matches, so reopening the fallback
 * path, choosing a gallery image or destroying the page voids older work. Saving runs on one
 * single-thread executor and ends by setting the result and finishing.
 */
package com.dravator.basic.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.R;
import com.dravator.basic.core.videocover.LocalVideoFrameExtractor;
import com.dravator.basic.core.videocover.LocalVideoPreviewController;
import com.dravator.basic.core.videocover.LocalVideoThumbnailDecoder;
import com.dravator.basic.core.videocover.VideoCoverTrackView;
import com.dravator.basic.core.videocover.VideoNetworkCache;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 本地视频封面选择页面。
 * <p>
 * 页面支持直接滑动时间轴选择视频帧，也支持从相册选择本地图片作为封面。
 * 页面退出时只回传本地文件路径和 Base64，不维护全局回调或静态引用。
 * </p>
 */
@Route(path = "/core/activity/VideoCoverSelectActivity")
public class VideoCoverSelectActivity extends Activity {

    private static final String TAG = "VideoCoverSelect";

    /**
     * The first two keys are read from the incoming intent in onCreate; the last two are written
     * into the result intent by postSaveSuccess.
     */
    public static final String EXTRA_VIDEO_PATH = "extra_video_path";
    public static final String EXTRA_FALLBACK_VIDEO_PATH = "extra_fallback_video_path";
    public static final String RESULT_COVER_PATH = "result_cover_path";
    public static final String RESULT_COVER_BASE64 = "result_cover_base64";

    /**
     * Lets onActivityResult tell the picker's result apart from any other request.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    /**
     * Long-edge limits in pixels: 1920 is passed to scaleBitmap before a gallery cover is saved,
     * 720 for the base64 copy, and gallery images are subsampled until their long edge is at most
     * 2160.
     */
    private static final int SAVED_COVER_MAX_DIMENSION = 1920;
    private static final int BASE64_COVER_MAX_DIMENSION = 720;
    private static final int GALLERY_IMAGE_MAX_DIMENSION = 2160;

    /**
     * Eight timeline cells, passed by reference to the track view in setupTrackView; each write
     * here is followed by trackView.invalidate(). A slot may hold a cached frame, a decoded frame,
     * the shared first-frame placeholder or null.
     */
    private final Bitmap[] backgroundThumbnails = new Bitmap[8];
    /**
     * Bumped to start a new video session or void the current one; async callbacks capture the
     * value and compare it through isCurrentVideoTask.
     */
    private final AtomicInteger videoTaskVersion = new AtomicInteger();
    /**
     * Bumped for each gallery pick and in onDestroy, so a slower, earlier decode is recycled
     * instead of replacing a newer choice.
     */
    final AtomicInteger galleryTaskVersion = new AtomicInteger();

    /**
     * A single worker, so gallery decodes and saves run one at a time in submission order.
     */
    private ExecutorService ioExecutor;
    Handler mainHandler;
    /**
     * Cleared in onDestroy; every posted runnable checks it before touching views or setting a
     * result.
     */
    volatile boolean activityAlive = true;

    private TextureView textureVideoPreview;
    private ImageView ivPreview;
    private FrameLayout flTrackContainer;
    private View rlTopBar;
    private View llLoadingOverlay;
    private VideoCoverTrackView trackView;
    private LocalVideoPreviewController previewController;
    LocalVideoThumbnailDecoder thumbnailDecoder;
    /**
     * Decoder doing only the cache lookup. It is set to null once the lookup reports finished, and
     * callbacks compare against it by identity to reject results from a replaced lookup.
     */
    LocalVideoThumbnailDecoder thumbnailCacheLoader;

    private Uri videoUri;
    private Uri videoDataSourceUri;
    private String fallbackVideoPath;
    private Bitmap thumbnailPlaceholder;
    private Bitmap galleryCoverBitmap;

    /**
     * Set from onDurationReady; selectedPositionMs is kept within 0 to duration minus 1 by the
     * track listener.
     */
    long videoDurationMs;
    long videoOpenStartMs;
    long selectedPositionMs;
    boolean videoPrepared;
    boolean videoFirstFrameRendered;
    boolean videoErrorShown;
    /**
     * Blocks a second save while one is running; it is reset only on failure, because success
     * finishes the page.
     */
    private boolean saveInProgress;
    private boolean galleryCoverSelected;
    /**
     * True while a picked image decodes, so the video's first-frame callback leaves the loading
     * overlay up.
     */
    boolean galleryCoverLoading;
    /**
     * These three gate the thumbnail decode: it starts only after the lookup finished without a
     * hit, and only once per video session.
     */
    boolean thumbnailCacheLookupFinished;
    boolean thumbnailCacheHit;
    private boolean thumbnailDecodeStarted;
    /**
     * Non-null while the abandon dialog is showing, which keeps handleCancel from stacking a
     * second dialog.
     */
    private CommonDialog abandonCoverDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupImmersiveStatusBar();

        setContentView(R.layout.activity_video_cover_select);

        // Worker threads and preview callbacks post through this handler so that all state changes
        // happen on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        ioExecutor = Executors.newSingleThreadExecutor();

        // initViews must run first because setupTrackView adds the track into flTrackContainer,
        // which initViews looks up.
        initViews();
        setupTrackView();

        String coverVideoPath = normalizePath(getIntent().getStringExtra(EXTRA_VIDEO_PATH));
        fallbackVideoPath = normalizePath(getIntent().getStringExtra(EXTRA_FALLBACK_VIDEO_PATH));
        // normalizePath already turns blank strings into null. Finishing without setResult leaves
        // the caller with the default RESULT_CANCELED.
        if (coverVideoPath == null || coverVideoPath.trim().isEmpty()) {
            HToast.show("路径为空");
            finish();
            return;
        }
        openVideoPath(coverVideoPath);

    }

    /**
     * 打开封面选择页需要处理的视频路径或 URI。
     */
    private void openVideoPath(String videoPath) {
        // parseVideoUri sets the videoUri field as a side effect, and the next line reads it, so
        // the order matters.
        parseVideoUri(videoPath);
        // The preview controller, the thumbnail decoders and the frame extractor read from the
        // resolved data source; the decoders also receive the original videoUri.
        videoDataSourceUri = VideoNetworkCache.resolveDataSource(this, videoUri);
        startVideoPreview();
    }

    /**
     * 识别 content、file、http、https 形式的 URI，其余按本地文件路径处理。
     */
    private void parseVideoUri(String videoPath) {
        Uri uri = Uri.parse(videoPath);
        String scheme = uri.getScheme();
        if (!"content".equalsIgnoreCase(scheme)
                && !"file".equalsIgnoreCase(scheme)
                && !"http".equalsIgnoreCase(scheme)
                && !"https".equalsIgnoreCase(scheme)) {
            videoUri = Uri.fromFile(new File(videoPath));
        } else {
            videoUri = uri;
        }
    }

    private void initViews() {
        rlTopBar = findViewById(R.id.rl_top_bar);
        textureVideoPreview = findViewById(R.id.texture_video_preview);
        ivPreview = findViewById(R.id.iv_preview);
        flTrackContainer = findViewById(R.id.fl_track_container);
        llLoadingOverlay = findViewById(R.id.ll_loading_overlay);

        // 系统状态栏高度用作顶部栏的上内边距；取不到时改用窗口 insets。
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the resource is absent, which leaves statusBarHeight at 0
        // and selects the insets listener.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        if (statusBarHeight > 0) {
            rlTopBar.setPadding(rlTopBar.getPaddingLeft(), statusBarHeight,
                    rlTopBar.getPaddingRight(), rlTopBar.getPaddingBottom());
        } else {
            // Only the top padding is replaced, and the insets are returned unconsumed so other
            // views still receive them.
            rlTopBar.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    int top = insets.getSystemWindowInsetTop();
                    if (top > 0) {
                        v.setPadding(v.getPaddingLeft(), top,
                                v.getPaddingRight(), v.getPaddingBottom());
                    }
                    return insets;
                }
            });
            // Requests a dispatch now, so the listener runs for the current window rather than
            // only on a later change.
            rlTopBar.requestApplyInsets();
        }

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCancel();
            }
        });

        TextView tvSelectAlbum = findViewById(R.id.tv_select_album);
        // The album button is hidden when the feature flag is off, but its listener is attached
        // either way.
        boolean isAlbumSelectionEnabled = ConfigUtils.isFeatureEnabled("isVideoCoverAlbumSelectionEnabled");
        tvSelectAlbum.setVisibility(isAlbumSelectionEnabled ? View.VISIBLE : View.GONE);
        tvSelectAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });

        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndReturn();
            }
        });
    }

    private void setupImmersiveStatusBar() {
        Window window = getWindow();
        // Lays the content out behind a transparent status bar; initViews then pads the top bar by
        // the bar height so its buttons are not covered.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void setupTrackView() {
        trackView = new VideoCoverTrackView(this, backgroundThumbnails);
        trackView.setOnProgressChangeListener(new VideoCoverTrackView.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress, boolean finished) {
                // Drags are ignored before the duration is known, after a gallery image replaced
                // the video, or after the controller was released.
                if (!videoPrepared || galleryCoverSelected || previewController == null) {
                    return;
                }
                // Example: with a duration of 10000 ms, progress 0.5 gives 5000; progress 1.0
                // gives 10000, which is clamped to 9999 so the seek stays inside the video. A
                // negative result becomes 0.
                long position = Math.round(videoDurationMs * progress);
                selectedPositionMs = Math.max(0, Math.min(Math.max(0, videoDurationMs - 1), position));
                previewController.seekTo(selectedPositionMs, finished);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        flTrackContainer.addView(trackView, params);
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } catch (Exception e) {
            Logger.error(TAG, "打开相册失败", e);
            HToast.show("无法打开相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request that carries a URI is handled; a cancelled
        // pick keeps the current cover.
        if (requestCode != REQUEST_CODE_PICK_IMAGE || resultCode != RESULT_OK || data == null
                || data.getData() == null) {
            return;
        }
        loadGalleryCover(data.getData());
    }

    /**
     * 在后台线程解码相册图片，解码成功后在主线程设为封面。
     */
    private void loadGalleryCover(final Uri imageUri) {
        // The version is taken before the work is queued, so a later pick or onDestroy makes this
        // result stale.
        final int galleryVersion = galleryTaskVersion.incrementAndGet();
        galleryCoverLoading = true;
        showLoading();
        ioExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = decodeGalleryImage(imageUri);
                    if (bitmap == null) {
                        throw new IOException("相册图片解码结果为空");
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A stale or late bitmap is recycled here, because nothing else holds
                            // it.
                            if (!activityAlive || galleryVersion != galleryTaskVersion.get()) {
                                recycleBitmap(bitmap);
                                return;
                            }
                            selectGalleryCover(bitmap);
                        }
                    });
                } catch (Exception e) {
                    Logger.error(TAG, "相册封面读取失败: " + imageUri, e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the overlay is hidden only if the video side has already
                            // settled (first frame shown or error reported); otherwise onPaused
                            // hides it later.
                            if (!activityAlive || galleryVersion != galleryTaskVersion.get()) {
                                return;
                            }
                            galleryCoverLoading = false;
                            if (videoFirstFrameRendered || videoErrorShown) {
                                hideLoading();
                            }
                            HToast.show("图片读取失败，请重新选择");
                        }
                    });
                }
            }
        });
    }

    /**
     * 安全读取相册图片，解码前先读取尺寸，避免超大图高内存占用。
     */
    private Bitmap decodeGalleryImage(Uri imageUri) throws IOException {
        // The first pass reads only the dimensions. Because that consumes the stream, it is closed
        // and the image is reopened for the real decode.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            if (inputStream == null) {
                throw new IOException("无法打开相册图片");
            }
            BitmapFactory.decodeStream(inputStream, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("无法获取相册图片尺寸");
        }

        // Example: a 6000x4000 image has a long edge of 6000, and 6000/2 = 3000 is still above
        // 2160, so sampleSize ends at 4 and the decode is about 1500x1000. The sample size stays a
        // power of two.
        int longEdge = Math.max(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        while (longEdge / sampleSize > GALLERY_IMAGE_MAX_DIMENSION) {
            sampleSize *= 2;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap decoded;
        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            if (inputStream == null) {
                throw new IOException("无法重新打开相册图片");
            }
            decoded = BitmapFactory.decodeStream(inputStream, null, options);
        }
        if (decoded == null) {
            throw new IOException("相册图片格式不受支持");
        }
        // Reads the orientation through a third, separate stream; a failure there yields 0 and
        // leaves the image unrotated.
        int rotation = readImageRotation(imageUri);
        if (rotation == 0) {
            return decoded;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // createBitmap may return the same instance. The identity check keeps the method from
        // recycling the bitmap it is about to return.
        Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(),
                matrix, true);
        if (rotated != decoded) {
            recycleBitmap(decoded);
        }
        return rotated;
    }

    /**
     * 读取相册图片方向，避免用户本地竖屏照片被错误旋转。
     */
    private int readImageRotation(Uri imageUri) {
        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            if (inputStream == null) {
                return 0;
            }
            // Only the three pure-rotation orientations are mapped; mirrored or transposed values
            // fall through to 0.
            ExifInterface exifInterface = new ExifInterface(inputStream);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (Exception e) {
            Logger.warn(TAG, "读取相册图片方向失败", e);
        }
        return 0;
    }

    final void selectGalleryCover(Bitmap bitmap) {
        // Bumping the video version and setting galleryCoverSelected make every pending video and
        // thumbnail callback fail isCurrentVideoTask from now on.
        galleryCoverLoading = false;
        galleryCoverSelected = true;
        videoTaskVersion.incrementAndGet();
        releaseVideoResources();
        // The previous gallery bitmap is recycled before the new one replaces it, both in the
        // field and in the ImageView.
        recycleBitmap(galleryCoverBitmap);
        galleryCoverBitmap = bitmap;
        textureVideoPreview.setVisibility(View.GONE);
        ivPreview.setVisibility(View.VISIBLE);
        ivPreview.setImageBitmap(bitmap);
        // Hides the timeline, since frame selection no longer applies once an image is chosen.
        flTrackContainer.setVisibility(View.GONE);
        hideLoading();
    }

    private void startVideoPreview() {
        showLoading();
        // The start time is used only for the first-frame log in onPaused.
        videoOpenStartMs = SystemClock.elapsedRealtime();
        final int taskVersion = videoTaskVersion.incrementAndGet();
        // The cache lookup starts before the controller exists because it does not need the
        // duration.
        startEarlyThumbnailCacheLookup(taskVersion);
        previewController = new LocalVideoPreviewController(this, textureVideoPreview,
                new LocalVideoPreviewController.Callback() {
                    @Override
                    public void onDurationReady(final long durationMs) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!isCurrentVideoTask(taskVersion)) {
                                    return;
                                }
                                // A non-positive duration is treated as a playback error, which
                                // may switch to the fallback path.
                                if (durationMs <= 0) {
                                    handleVideoError(new IllegalArgumentException("视频时长无效"));
                                    return;
                                }
                                videoDurationMs = durationMs;
                                selectedPositionMs = 0;
                                videoPrepared = true;
                                // 时长就绪后再启动时间轴缩略图解码。
                                startThumbnailDecode(taskVersion);
                            }
                        });
                    }

                    @Override
                    public void onPaused() {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!isCurrentVideoTask(taskVersion)) {
                                    return;
                                }
                                Logger.debug(TAG, "视频首帧耗时: "
                                        + (SystemClock.elapsedRealtime() - videoOpenStartMs) + "ms");
                                videoFirstFrameRendered = true;
                                installFirstFramePlaceholder();
                                if (!galleryCoverLoading) {
                                    hideLoading();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception error) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!isCurrentVideoTask(taskVersion)) {
                                    return;
                                }
                                handleVideoError(error);
                            }
                        });
                    }
                });
        // Passing the data source is what starts this controller's work; its callbacks are tied to
        // this session's taskVersion.
        previewController.setVideoUri(videoDataSourceUri);
    }

    /**
     * 首帧渲染后截取当前预览帧，填充时间轴中尚无缩略图的位置。
     */
    final void installFirstFramePlaceholder() {
        // The capture runs once per session; the placeholder null check stops later pauses from
        // capturing again.
        if (previewController == null
                || thumbnailPlaceholder != null) {
            return;
        }
        // Example: a 1080 px container gives a 135 px wide capture. The Math.max guards keep the
        // size at least 1 when the container is not yet laid out.
        int width = Math.max(1, flTrackContainer.getWidth() / 8);
        int height = Math.max(1, flTrackContainer.getHeight());
        Bitmap bitmap = previewController.captureCurrentFrame(width, height);
        if (bitmap == null) {
            return;
        }
        thumbnailPlaceholder = bitmap;
        // The same bitmap instance goes into every empty slot, so replaceThumbnail must not
        // recycle it while any slot still points to it.
        for (int i = 0; i < backgroundThumbnails.length; i++) {
            if (backgroundThumbnails[i] == null) {
                backgroundThumbnails[i] = bitmap;
            }
        }
        trackView.invalidate();
    }

    /**
     * 提前查询缩略图缓存，无需等待播放器获取到视频时长。
     */
    private void startEarlyThumbnailCacheLookup(final int taskVersion) {
        // Resets the gating flags for the new session before any callback of it can run.
        thumbnailCacheLookupFinished = false;
        thumbnailCacheHit = false;
        thumbnailDecodeStarted = false;
        // Posting to the container runs the lookup after layout, so getThumbnailCellSize can
        // usually read real sizes.
        flTrackContainer.post(new Runnable() {
            @Override
            public void run() {
                if (!isCurrentVideoTask(taskVersion)) {
                    return;
                }
                int[] cellSize = getThumbnailCellSize();
                // The duration is passed as 0 because this decoder only reads the cache and starts
                // before the duration is known.
                final LocalVideoThumbnailDecoder decoder = new LocalVideoThumbnailDecoder(
                        VideoCoverSelectActivity.this, videoDataSourceUri, videoUri,
                        0, cellSize[0], cellSize[1]);
                thumbnailCacheLoader = decoder;
                decoder.startCacheLookup(new LocalVideoThumbnailDecoder.CacheCallback() {
                    @Override
                    public void onFrameReady(final int index, final Bitmap bitmap) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Besides the session check, the identity check rejects frames
                                // from a lookup that was replaced or cleared.
                                if (!isCurrentVideoTask(taskVersion)
                                        || thumbnailCacheLoader != decoder) {
                                    recycleBitmap(bitmap);
                                    return;
                                }
                                replaceThumbnail(index, bitmap);
                            }
                        });
                    }

                    @Override
                    public void onCacheLookupFinished(final boolean cacheHit) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!isCurrentVideoTask(taskVersion)
                                        || thumbnailCacheLoader != decoder) {
                                    return;
                                }
                                // Cleared so releaseVideoResources does not cancel a lookup that
                                // has already finished.
                                thumbnailCacheLoader = null;
                                thumbnailCacheLookupFinished = true;
                                thumbnailCacheHit = cacheHit;
                                // When the duration arrived first, its decode request was dropped
                                // because the lookup had not finished, so the decode starts here.
                                // Otherwise onDurationReady starts it.
                                if (videoPrepared && !cacheHit) {
                                    startThumbnailDecode(taskVersion);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    final void startThumbnailDecode(final int taskVersion) {
        flTrackContainer.post(new Runnable() {
            @Override
            public void run() {
                // Starts only for the current session, after a lookup that missed the cache, and
                // at most once; thumbnailDecodeStarted is set right away to block repeats.
                if (!isCurrentVideoTask(taskVersion)
                        || !thumbnailCacheLookupFinished || thumbnailCacheHit
                        || thumbnailDecodeStarted) {
                    return;
                }
                thumbnailDecodeStarted = true;
                int[] cellSize = getThumbnailCellSize();
                // Any earlier decoder is cancelled before the field is replaced, so only one
                // writes into the cells.
                if (thumbnailDecoder != null) {
                    thumbnailDecoder.cancel();
                }
                final LocalVideoThumbnailDecoder decoder = new LocalVideoThumbnailDecoder(
                        VideoCoverSelectActivity.this, videoDataSourceUri, videoUri,
                        videoDurationMs, cellSize[0], cellSize[1]);
                thumbnailDecoder = decoder;
                decoder.startDecode(new LocalVideoThumbnailDecoder.Callback() {
                    @Override
                    public void onFrameReady(final int index, final Bitmap bitmap) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!isCurrentVideoTask(taskVersion)
                                        || thumbnailDecoder != decoder) {
                                    recycleBitmap(bitmap);
                                    return;
                                }
                                replaceThumbnail(index, bitmap);
                            }
                        });
                    }

                    @Override
                    public void onFinished(boolean cacheHit) {
                        // Finish and error are only logged; cells that got no frame keep the
                        // placeholder or stay empty.
                        Logger.debug(TAG, cacheHit ? "视频缩略图已从缓存加载" : "视频缩略图生成完成");
                    }

                    @Override
                    public void onError(Exception error) {
                        Logger.warn(TAG, "时间轴缩略图生成不完整", error);
                    }
                });
            }
        });
    }

    /**
     * Falls back when the container is not laid out. Example: a 1080 px screen at density 3 gives
     * 1080 - 96 = 984, so cells are 123 px wide, and the height falls back to 80 dp = 240 px.
     */
    private int[] getThumbnailCellSize() {
        int trackWidth = flTrackContainer.getWidth();
        if (trackWidth <= 0) {
            int horizontalPadding = Math.round(32 * getResources().getDisplayMetrics().density);
            trackWidth = getResources().getDisplayMetrics().widthPixels - horizontalPadding;
        }
        int thumbWidth = Math.max(1, trackWidth / 8);
        int thumbHeight = Math.max(1, flTrackContainer.getHeight());
        if (thumbHeight <= 1) {
            thumbHeight = Math.max(1, Math.round(80 * getResources().getDisplayMetrics().density));
        }
        return new int[]{thumbWidth, thumbHeight};
    }

    /**
     * 判断异步任务是否仍属于当前视频会话，防止旧任务回写。
     */
    final boolean isCurrentVideoTask(int taskVersion) {
        // All three must hold: the page is alive, no gallery cover replaced the video, and no
        // newer session or cancellation bumped the version.
        return activityAlive
                && !galleryCoverSelected
                && taskVersion == videoTaskVersion.get();
    }

    final void replaceThumbnail(int index, Bitmap bitmap) {
        // An out-of-range index or null bitmap is dropped, and the bitmap is recycled, since
        // recycleBitmap accepts null.
        if (index < 0 || index >= backgroundThumbnails.length || bitmap == null) {
            recycleBitmap(bitmap);
            return;
        }

        Bitmap old = backgroundThumbnails[index];
        backgroundThumbnails[index] = bitmap;
        // The old bitmap is recycled unless it is the shared placeholder, which other slots may
        // still show, or the same instance.
        if (old != null && old != thumbnailPlaceholder && old != bitmap) {
            recycleBitmap(old);
        }
        // Once the last slot holding the placeholder is overwritten, the placeholder is recycled
        // and forgotten.
        if (thumbnailPlaceholder != null && !containsThumbnail(thumbnailPlaceholder)) {
            recycleBitmap(thumbnailPlaceholder);
            thumbnailPlaceholder = null;
        }
        trackView.invalidate();
    }

    private boolean containsThumbnail(Bitmap target) {
        for (Bitmap bitmap : backgroundThumbnails) {
            if (bitmap == target) {
                return true;
            }
        }
        return false;
    }

    final void handleVideoError(Exception error) {
        // The fallback is tried first; when it reopens, no toast is shown and the loading overlay
        // stays up.
        Logger.error(TAG, "视频预览失败: " + videoUri, error);
        if (tryFallbackVideoPath()) {
            return;
        }
        releaseVideoResources();
        hideLoading();
        // The toast appears at most once per page; videoErrorShown is never reset.
        if (videoErrorShown) {
            return;
        }
        videoErrorShown = true;
        HToast.show("视频解析异常，请检查视频格式");
    }

    /**
     * 当前视频无法解析时，回退到备用视频路径重新打开。
     */
    private boolean tryFallbackVideoPath() {
        // The fallback can be used only once because the field is nulled before reopening, so a
        // second failure reaches the toast.
        if (fallbackVideoPath == null) {
            return false;
        }
        String path = fallbackVideoPath;
        fallbackVideoPath = null;
        Logger.warn(TAG, "本地视频无法解析，回退到 videoPath");
        // releaseVideoResources clears videoPrepared, and openVideoPath bumps the version, so the
        // old controller's pending callbacks are dropped.
        releaseVideoResources();
        videoDurationMs = 0;
        selectedPositionMs = 0;
        videoFirstFrameRendered = false;
        thumbnailCacheLookupFinished = false;
        thumbnailCacheHit = false;
        thumbnailDecodeStarted = false;
        // Cell references are cleared without recycling, so the next session starts from empty
        // cells and a fresh placeholder.
        Arrays.fill(backgroundThumbnails, null);
        thumbnailPlaceholder = null;
        trackView.invalidate();
        openVideoPath(path);
        return true;
    }

    private void handleCancel() {
        // With the flag off, cancel and back leave at once with no confirmation.
        boolean isCancelConfirmEnabled = ConfigUtils.isFeatureEnabled("isVideoCoverCancelConfirmEnabled");
        if (!isCancelConfirmEnabled) {
            finish();
            return;
        }
        if (abandonCoverDialog != null) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        abandonCoverDialog = builder
                .setTitle("放弃封面?")
                .setTitleSize(20)
                .setTitleColor(getColor(R.color.black))
                .setMessage("返回后，所选封面将不保存?")
                .setMessageSize(16)
                .setBackground(R.color.black_30)
                .setCancel("取消")
                .setCancelSize(18)
                .setCancelColor(Color.parseColor("#333333"))
                .setConfirm("确定")
                .setConfirmSize(18)
                .setConfirmColor(Color.parseColor("#5A9EF6"))
                .setCancelable(false)
                .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick() {
                        abandonCoverDialog = null;
                    }

                    @Override
                    public void onConfirmClick() {
                        abandonCoverDialog = null;
                        finish();
                    }

                    @Override
                    public void onContentInput(String content) {
                    }
                })
                .build();
        abandonCoverDialog.show();
    }

    /**
     * 保存当前选中帧或相册图片，并以 Result 回传结果。
     */
    private void saveAndReturn() {
        // Ignores taps while a save is running.
        if (saveInProgress) {
            return;
        }
        if (galleryCoverSelected) {
            if (galleryCoverBitmap == null || galleryCoverBitmap.isRecycled()) {
                HToast.show("未获取到封面");
                return;
            }
            Bitmap saveBitmap = LocalVideoFrameExtractor.scaleBitmap(
                    SAVED_COVER_MAX_DIMENSION, galleryCoverBitmap);
            // persistAndReturn recycles its input. When scaleBitmap returns the displayed bitmap
            // itself, a copy is saved instead so the preview keeps a live bitmap.
            if (saveBitmap == galleryCoverBitmap) {
                saveBitmap = galleryCoverBitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            if (saveBitmap == null) {
                HToast.show("未获取到封面");
                return;
            }
            saveBitmapAsync(saveBitmap);
            return;
        }
        // Frame saving needs a known duration and a data source; after a failure or release,
        // videoPrepared is false.
        if (!videoPrepared || videoDataSourceUri == null) {
            HToast.show("未获取到封面");
            return;
        }
        saveInProgress = true;
        showLoading();
        // The URI and position are read on the main thread, so later drags cannot change what the
        // worker extracts.
        final Uri sourceUri = videoDataSourceUri;
        final long positionMs = selectedPositionMs;
        ioExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Extracts the frame at the chosen position on the worker; a null result is
                // reported as a failure.
                Bitmap bitmap = LocalVideoFrameExtractor.extractCoverFrame(
                        VideoCoverSelectActivity.this, sourceUri, positionMs);
                if (bitmap == null) {
                    postSaveFailure("未获取到封面");
                    return;
                }
                persistAndReturn(bitmap);
            }
        });
    }

    /**
     * 保存用户在相册中选择的本地封面。
     */
    private void saveBitmapAsync(final Bitmap bitmap) {
        saveInProgress = true;
        showLoading();
        ioExecutor.execute(new Runnable() {
            @Override
            public void run() {
                persistAndReturn(bitmap);
            }
        });
    }

    /**
     * 统一输出本地文件路径和缩小后的 Data URL。
     */
    private void persistAndReturn(Bitmap bitmap) {
        // The base64 bitmap may be the same instance as the input. The finally block recycles each
        // distinct bitmap exactly once, after either success or failure.
        Bitmap base64Bitmap = LocalVideoFrameExtractor.scaleBitmap(BASE64_COVER_MAX_DIMENSION, bitmap);
        try {
            File cacheDir = getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = getCacheDir();
            }
            // A millisecond timestamp names each file. It goes in external cache when available,
            // else internal cache.
            File coverFile = new File(cacheDir, "cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream outputStream = new FileOutputStream(coverFile)) {
                // The file gets quality 100 from the full bitmap, while the data URL uses quality
                // 80 from the smaller copy to keep the result extra compact.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
            String base64;
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                base64Bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                byte[] imageData = outputStream.toByteArray();
                base64 = "data:image/jpeg;base64," + Base64.encodeToString(imageData, Base64.NO_WRAP);
            }
            postSaveSuccess(coverFile.getAbsolutePath(), base64);
        } catch (Exception e) {
            Logger.error(TAG, "封面保存失败", e);
            postSaveFailure("保存失败，存储异常");
            return;
        } finally {
            if (base64Bitmap != bitmap) {
                recycleBitmap(base64Bitmap);
            }
            recycleBitmap(bitmap);
        }
    }

    private void postSaveSuccess(final String coverPath, final String base64) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A save finishing after onDestroy sets no result.
                if (!activityAlive) {
                    return;
                }
                hideLoading();
                Intent result = new Intent();
                result.putExtra(RESULT_COVER_BASE64, base64);
                result.putExtra(RESULT_COVER_PATH, coverPath);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }

    private void postSaveFailure(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!activityAlive) {
                    return;
                }
                // Re-enabling save after a failure lets the user retry.
                saveInProgress = false;
                hideLoading();
                HToast.show(message);
            }
        });
    }

    private void showLoading() {
        // Null checks guard against the overlay view being missing from the layout.
        if (llLoadingOverlay != null) {
            llLoadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    final void hideLoading() {
        if (llLoadingOverlay != null) {
            llLoadingOverlay.setVisibility(View.GONE);
        }
    }

    private void releaseVideoResources() {
        // Clearing videoPrepared blocks track seeks and frame saves until a new session reports
        // its duration.
        videoPrepared = false;
        if (thumbnailDecoder != null) {
            thumbnailDecoder.cancel();
            thumbnailDecoder = null;
        }
        if (thumbnailCacheLoader != null) {
            thumbnailCacheLoader.cancel();
            thumbnailCacheLoader = null;
        }
        if (previewController != null) {
            previewController.release();
            previewController = null;
        }
    }

    /**
     * Example: "  /a.mp4 " becomes "/a.mp4", while "   " becomes null.
     */
    private String normalizePath(String path) {
        if (path == null) {
            return null;
        }
        String normalized = path.trim();
        return normalized.isEmpty() ? null : normalized;
    }

    final void recycleBitmap(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so callers may pass either.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same optional confirmation as the cancel button.
        handleCancel();
    }

    @Override
    public void onDestroy() {
        // The page is marked dead and both versions are bumped before anything is released, so
        // runnables already posted are dropped.
        activityAlive = false;
        videoTaskVersion.incrementAndGet();
        galleryTaskVersion.incrementAndGet();
        releaseVideoResources();
        if (ioExecutor != null) {
            // shutdownNow interrupts a running decode or save and discards queued ones.
            ioExecutor.shutdownNow();
        }
        if (abandonCoverDialog != null) {
            abandonCoverDialog.dismiss();
            abandonCoverDialog = null;
        }
        // The ImageView lets go of the gallery bitmap before it is recycled, so it never draws a
        // recycled bitmap.
        ivPreview.setImageDrawable(null);
        recycleBitmap(galleryCoverBitmap);
        galleryCoverBitmap = null;
        Arrays.fill(backgroundThumbnails, null);
        thumbnailPlaceholder = null;
        super.onDestroy();
    }
}
