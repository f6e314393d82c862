/*
 * Renders GSY player video onto a TextureView and adapts it to the player's IGSYRenderView
 * contract. The SurfaceTexture callbacks wrap the texture in a Surface kept in surface and forward
 * each event to surfaceListener. setIGSYSurfaceListener registers this view as its own texture
 * listener, so it must be called before the texture becomes available or no callbacks arrive.
 * Sizing goes through measureHelper, which asks this view for video size and aspect values; those
 * getters delegate to videoParamsListener and return 0 when it is unset. Screenshots copy the
 * current frame synchronously, while pause, resume and the GL settings only log.
 */
package com.dravator.gsyplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

/**
 * TextureView渲染
 */

public class CustomGSYTextureView extends TextureView implements TextureView.SurfaceTextureListener,
        IGSYRenderView, MeasureHelper.MeasureFormVideoParamsListener {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * measureHelper is built with this as both the view and the video-params source, so its
     * measurements depend on the getters below.
     */
    public final MeasureHelper measureHelper = new MeasureHelper(this, this);

    /**
     * surface is replaced on each onSurfaceTextureAvailable and passed to every later listener
     * event.
     */
    public Surface surface;

    public IGSYSurfaceListener surfaceListener;

    public MeasureHelper.MeasureFormVideoParamsListener videoParamsListener;

    /**
     * A value of 1 keeps TextureView's own measuring in onMeasure; any other value uses
     * measureHelper's size.
     */
    public int renderMode = 1;


    public CustomGSYTextureView(Context context) {
        super(context);
    }

    public CustomGSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 不支持释放所有渲染，仅打印日志
     */
    @Override
    public final void releaseRenderAll() {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support releaseRenderAll now");
    }

    @Override
    public IGSYSurfaceListener getIGSYSurfaceListener() {
        return surfaceListener;
    }

    @Override
    public int getSizeH() {
        return measureHelper.getMeasuredHeight();
    }

    @Override
    public int getSizeW() {
        return measureHelper.getMeasuredWidth();
    }

    @Override
    public int getVideoSarNum() {
        // Returns 0 when no params listener is set, and getCurrentVideoHeight treats 0 as "no
        // aspect ratio".
        if (videoParamsListener != null) {
            return videoParamsListener.getVideoSarNum();
        }
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        if (videoParamsListener != null) {
            return videoParamsListener.getVideoSarDen();
        }
        return 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        if (videoParamsListener != null) {
            return videoParamsListener.getCurrentVideoWidth();
        }
        return 0;
    }

    @Override
    public int getCurrentVideoHeight() {
        if (videoParamsListener != null) {
            // The sample aspect ratio is applied to the height in integer math, multiplying before
            // dividing. With num 4, den 3 and height 720 the result is 3*720/4 = 540; with num 3,
            // den 2 and height 101 it is 202/3, truncated to 67. The width is returned unscaled.
            if ((getVideoSarNum() > 0) && (getVideoSarDen() > 0)) {
                return getVideoSarDen() * videoParamsListener.getCurrentVideoHeight() / getVideoSarNum();
            } else {
                return videoParamsListener.getCurrentVideoHeight();
            }
        }
        return 0;
    }


    @Override
    public final Bitmap initCover() {
        // TextureView.getBitmap fills the supplied bitmap with the current frame. getSizeW and
        // getSizeH must be positive, because Bitmap.createBitmap rejects a zero width or height.
        // RGB_565 uses half the memory per pixel of the ARGB_8888 variant below.
        return getBitmap(Bitmap.createBitmap(getSizeW(), getSizeH(), Bitmap.Config.RGB_565));
    }

    @Override
    public final Bitmap initCoverHigh() {
        return getBitmap(Bitmap.createBitmap(getSizeW(), getSizeH(), Bitmap.Config.ARGB_8888));
    }

    /**
     * 保存画面成为图片
     *
     * @param saveFile     要缓存的文件
     * @param high         是否高清
     * @param saveListener 状态监听
     */
    @Override
    public final void saveFrame(final File saveFile, boolean high, final GSYVideoShotSaveListener saveListener) {
        // saveListener gets false with the file when no bitmap was produced; otherwise
        // FileUtils.saveBitmap writes the bitmap before true is reported.
        GSYVideoShotListener gsyVideoShotListener = new GSYVideoShotListener() {
            @Override
            public void getBitmap(Bitmap bitmap) {
                if (bitmap == null) {
                    saveListener.result(false, saveFile);
                } else {
                    FileUtils.saveBitmap(bitmap, saveFile);
                    saveListener.result(true, saveFile);
                }
            }
        };
        // taskShotPic calls the listener before it returns, so saveFrame completes on the calling
        // thread.
        taskShotPic(gsyVideoShotListener, high);
    }

    /**
     * 截图
     *
     * @param gsyVideoShotListener 截图监听
     * @param high                 是否需要高清的
     */
    @Override
    public final void taskShotPic(GSYVideoShotListener gsyVideoShotListener, boolean high) {
        if (high) {
            gsyVideoShotListener.getBitmap(initCoverHigh());
        } else {
            gsyVideoShotListener.getBitmap(initCover());
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Each available texture gets a new Surface wrapper; the size-changed, destroyed and
        // updated callbacks pass this stored wrapper, not their SurfaceTexture argument.
        this.surface = new Surface(surface);
        if (surfaceListener != null) {
            surfaceListener.onSurfaceAvailable(this.surface);
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceSizeChanged(this.surface, width, height);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        if (surfaceListener != null) {
            surfaceListener.onSurfaceDestroyed(this.surface);
        }
        //用于清除surface
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceUpdated(this.surface);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rotation is passed to measureHelper before either branch runs, so its measured size
        // is also current for getSizeW and getSizeH.
        measureHelper.prepareMeasure(widthMeasureSpec, heightMeasureSpec, (int) getRotation());
        if (renderMode == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
        }
    }


    /**
     * 不支持暂停渲染，仅打印日志
     */
    @Override
    public final void onRenderPause() {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support onRenderPause now");
    }

    /**
     * 不支持恢复渲染，仅打印日志
     */
    @Override
    public final void onRenderResume() {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support onRenderResume now");
    }

    @Override
    public void setIGSYSurfaceListener(IGSYSurfaceListener iGSYSurfaceListener) {
        // Because registration happens here, texture callbacks start only once a listener is
        // supplied; passing null still registers this view but forwards nothing.
        setSurfaceTextureListener(this);
        surfaceListener = iGSYSurfaceListener;
    }

    @Override
    public void setRenderTransform(Matrix transform) {
        // The matrix goes through TextureView.setTransform, which changes how the frame is drawn
        // inside the view.
        setTransform(transform);
    }

    @Override
    public void setGLRenderer(GSYVideoGLViewBaseRender renderer) {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support setGLRenderer now");

    }

    @Override
    public void setGLMVPMatrix(float[] MVPMatrix) {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support setGLMVPMatrix now");

    }

    @Override
    public void setGLEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support setGLEffectFilter now");
    }


    @Override
    public void setRenderMode(int mode) {
        // The new mode is read on the next onMeasure; nothing here triggers a new layout.
        renderMode = mode;
    }

    @Override
    public void setVideoParamsListener(MeasureHelper.MeasureFormVideoParamsListener listener) {
        videoParamsListener = listener;
    }

    @Override
    public View getRenderView() {
        return this;
    }
}
