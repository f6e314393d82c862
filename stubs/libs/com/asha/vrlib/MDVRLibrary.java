// Stand-in for MD360Player4Android's MDVRLibrary: no GL renderer; the video is drawn flat on the view's own surface, handed to the player.
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.texture.MD360BitmapTexture;

public class MDVRLibrary {
    public static final int INTERACTIVE_MODE_TOUCH = 2;

    private final IOnSurfaceReadyCallback surfaceCallback;
    private final MDDirectorCamUpdate cameraUpdate = new MDDirectorCamUpdate();
    private final RectF textureSize = new RectF(0, 0, 1024, 1024);
    private Surface surface;
    private int displayMode;
    private int projectionMode = 201;

    private MDVRLibrary(Builder builder, GLSurfaceView view) {
        surfaceCallback = builder.surfaceCallback;
        displayMode = builder.displayMode;
        SensorManager sensors = (SensorManager) builder.activity.getSystemService(Context.SENSOR_SERVICE);
        if (builder.interactiveMode != INTERACTIVE_MODE_TOUCH && builder.notSupportCallback != null
                && (sensors == null || sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null)) {
            builder.notSupportCallback.onNotSupport(builder.interactiveMode);
        }
        // the view's surface goes to the player instead of a GL thread
        view.getHolder().removeCallback(view);
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surface = holder.getSurface();
                notifyPlayerChanged();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surface = null;
            }
        });
        if (builder.gestureListener != null) {
            // Only confirmed single taps reach the listener; the library's own drag and pinch
            // handling of the camera is not set up.
            GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    builder.gestureListener.onClick(e);
                    return true;
                }
            });
            view.setOnTouchListener((v, e) -> detector.onTouchEvent(e));
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Returns a plain holder: the library applies these values to its camera, but nothing here
     * reads them back.
     */
    public MDDirectorCamUpdate updateCamera() {
        return cameraUpdate;
    }

    /**
     * Only stores the mode; the library would redraw in it, for example as a split glass view,
     * which cannot happen here.
     */
    public void switchDisplayMode(Activity activity, int mode) {
        displayMode = mode;
    }

    /**
     * Only stores the mode; the library would rebuild its projection, but here nothing is drawn.
     */
    public void switchProjectionMode(Activity activity, int mode) {
        projectionMode = mode;
    }

    /** Touch and motion only turn the GL camera, which this stand-in does not draw. */
    public void switchInteractiveMode(Activity activity, int mode) {
    }

    /**
     * Only stores the size; the library uses it to fit the picture's aspect to the projection.
     */
    public void onTextureResize(float width, float height) {
        textureSize.set(0, 0, width, height);
    }

    /** Hands the surface to the player again (a new player was prepared). */
    public void notifyPlayerChanged() {
        if (surface != null && surfaceCallback != null) {
            surfaceCallback.onSurfaceReady(surface);
        }
    }

    /** No sensors or GL thread run here, so orientation, resume and pause have nothing to do. */
    public void onOrientationChanged(Activity activity) {
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onDestroy() {
        surface = null;
    }

    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface INotSupportCallback {
        void onNotSupport(int mode);
    }

    public interface IGestureListener {
        void onClick(MotionEvent e);
    }

    public interface IImageLoadProvider {
        void onProvideBitmap(Uri uri, MD360BitmapTexture.Callback callback);
    }

    public static class Builder {
        private final Activity activity;
        private int displayMode = 101;
        private int interactiveMode = 1;
        private IOnSurfaceReadyCallback surfaceCallback;
        private INotSupportCallback notSupportCallback;
        private IGestureListener gestureListener;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asVideo(IOnSurfaceReadyCallback callback) {
            surfaceCallback = callback;
            return this;
        }

        public Builder ifNotSupport(INotSupportCallback callback) {
            notSupportCallback = callback;
            return this;
        }

        public Builder gesture(IGestureListener listener) {
            gestureListener = listener;
            return this;
        }

        /** Camera, pinch, projection and distortion settings only shape GL drawing, which this stand-in does not do. */
        public Builder directorFactory(MD360DirectorFactory factory) {
            return this;
        }

        public Builder pinchEnabled(boolean enabled) {
            return this;
        }

        public Builder pinchConfig(MDPinchConfig config) {
            return this;
        }

        public Builder projectionFactory(IMDProjectionFactory factory) {
            return this;
        }

        public Builder barrelDistortionConfig(BarrelDistortionConfig config) {
            return this;
        }

        public MDVRLibrary build(GLSurfaceView view) {
            return new MDVRLibrary(this, view);
        }
    }
}
