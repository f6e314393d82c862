/*
 * Picks the render view for the GSY player from the global GSYVideoType render type and keeps it
 * in mShowView. The surface and GL types use the library's own factories, and any other type
 * builds a CustomGSYTextureView.
 */
package com.dravator.gsyplayer;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class CustomRenderView extends GSYRenderView {
    /**
     * 按渲染类型添加渲染View，默认使用 CustomGSYTextureView
     */
    @Override
    public final void addView(Context context, ViewGroup gsyVideoPlayer, int rotate, IGSYSurfaceListener gsySurfaceListener, MeasureHelper.MeasureFormVideoParamsListener measureFormVideoParamsListener, GSYVideoGLView.ShaderInterface renderEffect, final float[] textureMatrix, GSYVideoGLViewBaseRender customRender, int rotateDegree) {
        if (GSYVideoType.getRenderType() == GSYVideoType.SUFRACE) {
            mShowView = GSYSurfaceView.addSurfaceView(context, gsyVideoPlayer, rotate, gsySurfaceListener, measureFormVideoParamsListener);
        } else if (GSYVideoType.getRenderType() == GSYVideoType.GLSURFACE) {
            mShowView = GSYVideoGLView.addGLView(context, gsyVideoPlayer, rotate, gsySurfaceListener, measureFormVideoParamsListener, renderEffect, textureMatrix, customRender, rotateDegree);
        } else {
            int finalRotate = CustomGSYTextureView.DEFAULT_FLAG;
            // Existing children are removed so the player holds only the new render view.
            if (gsyVideoPlayer.getChildCount() > 0) {
                gsyVideoPlayer.removeAllViews();
            }
            final CustomGSYTextureView gsyTextureView = new CustomGSYTextureView(context);
            // The listener is set before the view is added, so this view is already its own
            // texture listener when the texture becomes available.
            gsyTextureView.setIGSYSurfaceListener(gsySurfaceListener);
            gsyTextureView.setVideoParamsListener(measureFormVideoParamsListener);
            gsyTextureView.setRotation(rotate);
            // rotateDegree is passed as the render mode, so a value of 1 keeps TextureView's
            // default measuring, while the rotate angle reaches measureHelper through getRotation.
            gsyTextureView.setRenderMode(rotateDegree);
            addToParent(gsyVideoPlayer, gsyTextureView);
            mShowView = gsyTextureView;
        }
    }

}
