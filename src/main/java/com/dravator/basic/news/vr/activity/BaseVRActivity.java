/*
 * Base activity for panorama screens built on MDVRLibrary. onCreate makes the window full-screen
 * and title-less, inflates the subclass layout, asks the subclass for the library and then calls
 * init. Pause, resume, destroy and orientation callbacks are forwarded to that library, so
 * createVRLibrary must not return null. It also holds string label tables keyed by mode numbers
 * and preset 3D positions. Two more pieces are an image provider that reads bitmaps through the
 * ContentResolver and a camera animator that moves between a planet-style view and the default
 * camera.
 */
package com.dravator.basic.news.vr.activity;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.asha.vrlib.MDDirectorCamUpdate;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.MDPosition;
import com.asha.vrlib.model.position.MDMutablePosition;
import com.asha.vrlib.plugins.MDAbsPlugin;
import com.asha.vrlib.texture.MD360BitmapTexture;
import com.dravator.basic.news.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseVRActivity extends AppCompatActivity {

    /**
     * Debug Tag
     */
    private static final String TAG = "BaseVRActivity";


    /**
     * Message codes are public constants that subclasses can share.
     */
    public static final int MESSAGE_SHOW_PROGRESS = 1;

    public static final int MESSAGE_TOUCH_MENU = 3;

    public static final int MESSAGE_START_COUNTDOWN = 4;

    public static final int MESSAGE_PLAY_NEXT = 5;

    /**
     * Set in onCreate from createVRLibrary; it stays null until then, and every lifecycle forward
     * below dereferences it.
     */
    public MDVRLibrary mVRLibrary;


    public boolean isDragging;

    public int mCurrentBufferPercentage = 0;

    /**
     * 显示模式
     */
    private static final SparseArray<String> sDisplayMode = new SparseArray<>();

    /**
     *交互方式
     */
    private static final SparseArray<String> sInteractiveMode = new SparseArray<>();

    /**
     *视图模式
     */
    private static final SparseArray<String> sProjectionMode = new SparseArray<>();

    /**
     * The three on/off tables use key 1 for the enabled label and key 0 for the disabled one.
     */
    private static final SparseArray<String> sAntiDistortion = new SparseArray<>();

    private static final SparseArray<String> sPitchFilter = new SparseArray<>();

    private static final SparseArray<String> sFlingEnabled = new SparseArray<>();


    static {
        // Each table keeps its own key range: display modes at 101 and 102, interaction modes 1 to
        // 5, projection modes from 201 plus 9611.
        sDisplayMode.put(101, "NORMAL");
        sDisplayMode.put(102, "GLASS");

        sInteractiveMode.put(1, "MOTION");
        sInteractiveMode.put(2, "TOUCH");
        sInteractiveMode.put(3, "M & T");
        sInteractiveMode.put(4, "CARDBOARD M");
        sInteractiveMode.put(5, "CARDBOARD M&T");

        sProjectionMode.put(201, "SPHERE");
        sProjectionMode.put(202, "DOME 180");
        sProjectionMode.put(203, "DOME 230");
        sProjectionMode.put(204, "DOME 180 UPPER");
        sProjectionMode.put(205, "DOME 230 UPPER");
        sProjectionMode.put(212, "STEREO H SPHERE");
        sProjectionMode.put(213, "STEREO V SPHERE");
        sProjectionMode.put(207, "PLANE FIT");
        sProjectionMode.put(208, "PLANE CROP");
        sProjectionMode.put(209, "PLANE FULL");
        sProjectionMode.put(210, "MULTI FISH EYE HORIZONTAL");
        sProjectionMode.put(211, "MULTI FISH EYE VERTICAL");
        sProjectionMode.put(9611, "CUSTOM MULTI FISH EYE");

        sAntiDistortion.put(1, "ANTI-ENABLE");
        sAntiDistortion.put(0, "ANTI-DISABLE");

        sPitchFilter.put(1, "FILTER PITCH");
        sPitchFilter.put(0, "FILTER NOP");

        sFlingEnabled.put(1, "FLING ENABLED");
        sFlingEnabled.put(0, "FLING DISABLED");
    }

    private List<MDAbsPlugin> plugins = new LinkedList<>();

    /**
     * Keeps the running camera animation so a later call can cancel it before starting another.
     */
    private ValueAnimator animator;

    private MDPosition logoPosition;

    private MDPosition[] positions;

    /**
     * logoPosition sits at Y -8 turned by yaw -90, while the nine entries in positions each sit at
     * a negative Z between -3 and -18 with their own yaw and X angle.
     */
    public BaseVRActivity() {
        // logo 及各个位置的预设参数
        MDMutablePosition position = MDMutablePosition.newInstance();
        position.setY(-8.0F);
        position.setYaw(-90.0F);
        logoPosition = position;
        MDMutablePosition position1 = MDMutablePosition.newInstance();
        position1.setZ(-8.0F);
        position1.setYaw(-45.0F);
        MDMutablePosition position2 = MDMutablePosition.newInstance();
        position2.setZ(-18.0F);
        position2.setYaw(15.0F);
        position2.setAngleX(15.0F);
        MDMutablePosition position3 = MDMutablePosition.newInstance();
        position3.setZ(-10.0F);
        position3.setYaw(-10.0F);
        position3.setAngleX(-15.0F);
        MDMutablePosition position4 = MDMutablePosition.newInstance();
        position4.setZ(-10.0F);
        position4.setYaw(30.0F);
        position4.setAngleX(30.0F);
        MDMutablePosition position5 = MDMutablePosition.newInstance();
        position5.setZ(-10.0F);
        position5.setYaw(-30.0F);
        position5.setAngleX(-30.0F);
        MDMutablePosition position6 = MDMutablePosition.newInstance();
        position6.setZ(-5.0F);
        position6.setYaw(30.0F);
        position6.setAngleX(60.0F);
        MDMutablePosition position7 = MDMutablePosition.newInstance();
        position7.setZ(-3.0F);
        position7.setYaw(15.0F);
        position7.setAngleX(-45.0F);
        MDMutablePosition position8 = MDMutablePosition.newInstance();
        position8.setZ(-3.0F);
        position8.setYaw(15.0F);
        // position8 is position7 plus a Y angle of 45, so the two differ only in that rotation.
        position8.setAngleX(-45.0F);
        position8.setAngleY(45.0F);
        MDMutablePosition position9 = MDMutablePosition.newInstance();
        position9.setZ(-3.0F);
        position9.setYaw(0.0F);
        position9.setAngleX(90.0F);
        // If positions are read by index, index 0 is position1 (Z -8, yaw -45) and index 8 is
        // position9 (Z -3, X angle 90).
        positions = new MDPosition[]{position1, position2, position3, position4, position5, position6, position7,
                position8, position9};
    }

    /**
     * 添加星球模块
     */
    public void addPlanetMoudle(){
        // The animation starts from the live camera values and moves to near -0.5, eyeZ 18, pitch
        // 90, yaw 90 and roll 0. Starting from live values means a switch mid-animation continues
        // from wherever the camera is.
        MDDirectorCamUpdate camUpdate = getVRLibrary().updateCamera();
        startCameraAnimation(camUpdate,
                PropertyValuesHolder.ofFloat("near",camUpdate.getNearScale(),-0.5f),
                PropertyValuesHolder.ofFloat("eyeZ",camUpdate.getEyeZ(),18f),
                PropertyValuesHolder.ofFloat("pitch",camUpdate.getPitch(),90f),
                PropertyValuesHolder.ofFloat("yaw",camUpdate.getYaw(),90f),
                PropertyValuesHolder.ofFloat("roll",camUpdate.getRoll(),0f)
        );
    }

    /**
     * 删除星球模块
     */
    public void delPlanetMoudle(){
        // Undoes addPlanetMoudle by animating all five camera values to 0 from their current
        // values, including half-way values if the other animation was cut short.
        MDDirectorCamUpdate camUpdate = getVRLibrary().updateCamera();
        startCameraAnimation(camUpdate,
                PropertyValuesHolder.ofFloat("near",camUpdate.getNearScale(),0f),
                PropertyValuesHolder.ofFloat("eyeZ",camUpdate.getEyeZ(),0f),
                PropertyValuesHolder.ofFloat("pitch",camUpdate.getPitch(),0f),
                PropertyValuesHolder.ofFloat("yaw",camUpdate.getYaw(),0f),
                PropertyValuesHolder.ofFloat("roll",camUpdate.getRoll(),0f)
        );
    }


    /**
     * 以动画方式过渡相机参数
     */
    public void startCameraAnimation(final MDDirectorCamUpdate update, PropertyValuesHolder... holders){
        // Cancelling first stops two animators from writing the same camera at once.
        if (animator != null) {
            animator.cancel();
        }
        // Runs for 2000 ms with ValueAnimator's default accelerate-decelerate interpolator.
        animator = ValueAnimator.ofPropertyValuesHolder(holders).setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Callers must supply holders named exactly near, eyeZ, pitch, yaw and roll.
                // getAnimatedValue returns null for a missing name, and unboxing that null throws.
                float near = (float) animation.getAnimatedValue("near");
                float eyeZ = (float) animation.getAnimatedValue("eyeZ");
                float pitch = (float) animation.getAnimatedValue("pitch");
                float yaw = (float) animation.getAnimatedValue("yaw");
                float roll = (float) animation.getAnimatedValue("roll");

                // 写入相机参数并标记为已变更
                update.setEyeZ(eyeZ).setNearScale(near).setPitch(pitch).setYaw(yaw).setRoll(roll);
            }
        });
        animator.start();
    }

    /**
     * The layout from layoutId must contain a view with id progress, or busy and cancelBusy throw
     * a NullPointerException.
     */
    public void busy(){
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    public void cancelBusy() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    /**
     * Called from onCreate before the library exists.
     */
    public abstract int layoutId();

    /**
     * Called after setContentView, so it can look up views in the layout; the result becomes
     * mVRLibrary.
     */
    public abstract MDVRLibrary createVRLibrary();

    /**
     * Runs last in onCreate, after mVRLibrary is set.
     */
    public abstract void init();

    public MDVRLibrary getVRLibrary(){
        return mVRLibrary;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only reached when the activity handles configuration changes itself instead of being
        // recreated.
        mVRLibrary.onOrientationChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and full-screen flags are set before super.onCreate and
        // setContentView, because requestWindowFeature throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // A theme that still supplies an action bar has it hidden here.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(layoutId());
        mVRLibrary = createVRLibrary();
        init();
        new LinkedList<>();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The library is released after the activity's own teardown.
        mVRLibrary.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVRLibrary.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mVRLibrary.onResume(this);
    }


    /**
     * Returns the launching intent's data Uri, or null if there is no intent or no data.
     */
    public Uri getUri(){
        Intent intent = getIntent();
        if (intent != null && intent.getData()!=null){
            return intent.getData();
        }

        return null;
    }

    /**
     * Image loader for the library. Opening the stream through the ContentResolver accepts
     * content, file and android.resource uris; the decoded bitmap goes to the callback.
     */
    public class AndroidProvider implements MDVRLibrary.IImageLoadProvider{
        @Override
        public void onProvideBitmap(Uri uri, MD360BitmapTexture.Callback callback) {
            // try-with-resources closes the stream on both the success and the failure path.
            try (InputStream is = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // If decoding fails the callback is never called, so no texture is supplied.
                if (bitmap != null) {
                    callback.texture(bitmap);
                }
            } catch (IOException e) {
                // I/O failures, such as a missing file, are only logged, and the callback is not
                // called.
                e.printStackTrace();
            }
        }
    }

    /**
     * image provide callback
     */
    private MDVRLibrary.IImageLoadProvider mAndroidProvider = new AndroidProvider();

}
