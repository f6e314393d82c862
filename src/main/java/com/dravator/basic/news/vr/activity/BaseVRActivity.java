package com.dravator.basic.news.vr.activity;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.asha.vrlib.MDDirectorCamUpdate;
import com.asha.vrlib.MDDirectorCamera;
import com.asha.vrlib.MDGLScreenWrapper;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.MDPosition;
import com.asha.vrlib.model.position.MDMutablePosition;
import com.asha.vrlib.plugins.MDAbsPlugin;
import com.asha.vrlib.strategy.interactive.AbsInteractiveStrategy;
import com.asha.vrlib.strategy.interactive.InteractiveModeManager;
import com.dravator.basic.news.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses supply the layout, create the MDVRLibrary and do their setup in init(). The lifecycle
 * callbacks use mVRLibrary without checking it, so createVRLibrary must not return null.
 */
public abstract class BaseVRActivity extends AppCompatActivity {

    /**
     * Debug Tag
     */
    private static final String TAG = "BaseVRActivity";


    public static final int MESSAGE_SHOW_PROGRESS = 1;

    public static final int MESSAGE_TOUCH_MENU = 3;

    public static final int MESSAGE_START_COUNTDOWN = 4;

    public static final int MESSAGE_PLAY_NEXT = 5;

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

    private static final SparseArray<String> sAntiDistortion = new SparseArray<>();

    private static final SparseArray<String> sPitchFilter = new SparseArray<>();

    private static final SparseArray<String> sFlingEnabled = new SparseArray<>();


    static {
        // Label tables keyed by mode value. SparseArray.get returns null for a key not listed
        // here, so a new mode needs an entry to get a label.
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

    private ValueAnimator animator;

    private MDPosition logoPosition;

    private MDPosition[] positions;

    /**
     * Presets are built once per activity instance. position8 starts from the same three values as
     * position7 and differs only in the extra 45 assignment.
     */
    public BaseVRActivity() {
        // logo 及各个位置的预设参数
        MDMutablePosition position = new MDMutablePosition();
        position.UVVUUVVVU = true;
        position.VUUVV = -8.0F;
        position.VVUUVUVU(-90.0F);
        logoPosition = position;
        MDMutablePosition position1 = new MDMutablePosition();
        position1.UVUUUVU(-8.0F);
        position1.VVUUVUVU(-45.0F);
        MDMutablePosition position2 = new MDMutablePosition();
        position2.UVUUUVU(-18.0F);
        position2.VVUUVUVU(15.0F);
        position2.VVUUUUVVV(15.0F);
        MDMutablePosition position3 = new MDMutablePosition();
        position3.UVUUUVU(-10.0F);
        position3.VVUUVUVU(-10.0F);
        position3.VVUUUUVVV(-15.0F);
        MDMutablePosition position4 = new MDMutablePosition();
        position4.UVUUUVU(-10.0F);
        position4.VVUUVUVU(30.0F);
        position4.VVUUUUVVV(30.0F);
        MDMutablePosition position5 = new MDMutablePosition();
        position5.UVUUUVU(-10.0F);
        position5.VVUUVUVU(-30.0F);
        position5.VVUUUUVVV(-30.0F);
        MDMutablePosition position6 = new MDMutablePosition();
        position6.UVUUUVU(-5.0F);
        position6.VVUUVUVU(30.0F);
        position6.VVUUUUVVV(60.0F);
        MDMutablePosition position7 = new MDMutablePosition();
        position7.UVUUUVU(-3.0F);
        position7.VVUUVUVU(15.0F);
        position7.VVUUUUVVV(-45.0F);
        MDMutablePosition position8 = new MDMutablePosition();
        position8.UVUUUVU(-3.0F);
        position8.VVUUVUVU(15.0F);
        position8.VVUUUUVVV(-45.0F);
        position8.UVVUUVVVU |= position8.VVUUVVVVU != 45.0F;
        position8.VVUUVVVVU = 45.0F;
        MDMutablePosition position9 = new MDMutablePosition();
        position9.UVUUUVU(-3.0F);
        position9.VVUUVUVU(0.0F);
        position9.VVUUUUVVV(90.0F);
        // Nine presets in fixed order, so any index into positions depends on this order.
        positions = new MDPosition[]{position1, position2, position3, position4, position5, position6, position7,
                position8, position9};
    }

    /**
     * 添加星球模块
     */
    public void addPlanetMoudle(){
        // Animates the camera from its current values to near -0.5, eyeZ 18, pitch 90, yaw 90 and
        // roll 0 over 2000 ms. It needs mVRLibrary, so it can only be used after onCreate.
        MDDirectorCamUpdate camUpdate = getVRLibrary().UVVUUUVV;
        startCameraAnimation(camUpdate,
                PropertyValuesHolder.ofFloat("near",camUpdate.UVVVUUV.UVUUUVU,-0.5f),
                PropertyValuesHolder.ofFloat("eyeZ",camUpdate.UVVVUUV.VVUUUUVVV,18f),
                PropertyValuesHolder.ofFloat("pitch",camUpdate.UVVVUUV.UVUVVUVUUVV.UVUVVUVUUVV,90f),
                PropertyValuesHolder.ofFloat("yaw",camUpdate.UVVVUUV.UVUVVUVUUVV.VVUUUVUVV,90f),
                PropertyValuesHolder.ofFloat("roll",camUpdate.UVVVUUV.UVUVVUVUUVV.UVVUUUVV,0f)
        );
    }

    /**
     * 删除星球模块
     */
    public void delPlanetMoudle(){
        // Reverses the planet view by animating all five values back to 0.
        MDDirectorCamUpdate camUpdate = getVRLibrary().UVVUUUVV;
        startCameraAnimation(camUpdate,
                PropertyValuesHolder.ofFloat("near",camUpdate.UVVVUUV.UVUUUVU,0f),
                PropertyValuesHolder.ofFloat("eyeZ",camUpdate.UVVVUUV.VVUUUUVVV,0f),
                PropertyValuesHolder.ofFloat("pitch",camUpdate.UVVVUUV.UVUVVUVUUVV.UVUVVUVUUVV,0f),
                PropertyValuesHolder.ofFloat("yaw",camUpdate.UVVVUUV.UVUVVUVUUVV.VVUUUVUVV,0f),
                PropertyValuesHolder.ofFloat("roll",camUpdate.UVVVUUV.UVUVVUVUUVV.UVVUUUVV,0f)
        );
    }


    /**
     * 以动画方式过渡相机参数
     */
    public void startCameraAnimation(final MDDirectorCamUpdate update, PropertyValuesHolder... holders){
        // The earlier transition is cancelled so that two animators never write the camera at
        // once. The new one starts from whatever values the camera holds, possibly mid-transition.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofPropertyValuesHolder(holders).setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // All five names must be among the holders. A missing name gives null here, and
                // unboxing it to float throws, so callers must always pass near, eyeZ, pitch, yaw
                // and roll.
                float near = (float) animation.getAnimatedValue("near");
                float eyeZ = (float) animation.getAnimatedValue("eyeZ");
                float pitch = (float) animation.getAnimatedValue("pitch");
                float yaw = (float) animation.getAnimatedValue("yaw");
                float roll = (float) animation.getAnimatedValue("roll");

                // 写入相机参数并标记为已变更
                MDDirectorCamera camera = update.UVVVUUV;
                camera.VVUUUUVVV = eyeZ;
                camera.UVVVUUV = true;
                camera.UVUUUVU = near;
                camera.VVUUVUVU = true;
                MDMutablePosition lookAt = camera.UVUVVUVUUVV;
                // The field is OR-ed with the inequality, so it is set when pitch actually changes
                // and is never cleared here.
                lookAt.UVVUUVVVU = lookAt.UVVUUVVVU | lookAt.UVUVVUVUUVV != pitch;
                lookAt.UVUVVUVUUVV = pitch;
                camera.VVUUVVVVU = true;
                lookAt.VVUUVUVU(yaw);
                camera.VVUUVVVVU = true;
                // This is the same camera object as above, and roll is written the same way as
                // pitch.
                MDDirectorCamera rollCamera = update.UVVVUUV;
                MDMutablePosition rollPosition = rollCamera.UVUVVUVUUVV;
                rollPosition.UVVUUVVVU |= rollPosition.UVVUUUVV != roll;
                rollPosition.UVVUUUVV = roll;
                rollCamera.VVUUVVVVU = true;
            }
        });
        animator.start();
    }

    /**
     * The layout from layoutId() must contain a view with id progress, or busy and cancelBusy
     * throw.
     */
    public void busy(){
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    public void cancelBusy() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    public abstract int layoutId();

    public abstract MDVRLibrary createVRLibrary();

    public abstract void init();

    public MDVRLibrary getVRLibrary(){
        return mVRLibrary;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mVRLibrary.VVUUUUVVV.UVUUUVU(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag must be set before any content is added. Android
        // rejects requestWindowFeature after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().UVVUUVVVU();
        }
        // The layout is set before the library is created, and init runs only after mVRLibrary is
        // assigned, so both can use the layout's views.
        setContentView(layoutId());
        mVRLibrary = createVRLibrary();
        init();
        new LinkedList<>();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        mVRLibrary.UVVVUUV();
    }

    @Override
    public void onPause() {
        super.onPause();
        MDVRLibrary library = this.mVRLibrary;
        InteractiveModeManager manager = library.VVUUUUVVV;
        // onPause and onResume mirror each other. The screen wrapper may be null, and it is
        // skipped when it is.
        manager.VVVVUVVUVVUV = false;
        if (((AbsInteractiveStrategy) manager.UVUVV).UVVUVVVVVVUUUV(this)) {
            ((AbsInteractiveStrategy) manager.UVUVV).UVUVVUVUUVV(this);
        }
        MDGLScreenWrapper wrapper = library.UVVUVVVVVVUUUV;
        if (wrapper != null) {
            wrapper.UVVVUUV();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MDVRLibrary library = this.mVRLibrary;
        InteractiveModeManager manager = library.VVUUUUVVV;
        manager.VVVVUVVUVVUV = true;
        if (((AbsInteractiveStrategy) manager.UVUVV).UVVUVVVVVVUUUV(this)) {
            ((AbsInteractiveStrategy) manager.UVUVV).VVUUUUVVV(this);
        }
        MDGLScreenWrapper wrapper = library.UVVUVVVVVVUUUV;
        if (wrapper != null) {
            wrapper.VVUUUUVVV();
        }
    }


    public Uri getUri(){
        Intent intent = getIntent();
        // Returns null when the activity was started without a data URI, so callers must handle
        // null.
        if (intent != null && intent.getData()!=null){
            return intent.getData();
        }

        return null;
    }

    public class AndroidProvider implements MDVRLibrary.IImageLoadProvider{}

    /**
     * image provide callback
     */
    private MDVRLibrary.IImageLoadProvider mAndroidProvider = new AndroidProvider();

}
