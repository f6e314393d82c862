// Stand-in for GSYVideoPlayer: adds the render view of the chosen type to the player.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYRenderView {
    protected IGSYRenderView mShowView;

    public void addView(Context context, ViewGroup gsyVideoPlayer, int rotate, IGSYSurfaceListener gsySurfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener measureFormVideoParamsListener,
                        GSYVideoGLView.ShaderInterface renderEffect, float[] textureMatrix,
                        GSYVideoGLViewBaseRender customRender, int rotateDegree) {
        // Always adds a SurfaceView and ignores renderEffect, textureMatrix, customRender and
        // rotateDegree; GSYVideoPlayer chooses a TextureView, SurfaceView or GL view from the
        // configured render type, with TextureView as the default.
        mShowView = GSYSurfaceView.addSurfaceView(context, gsyVideoPlayer, rotate, gsySurfaceListener, measureFormVideoParamsListener);
    }


    public static void addToParent(ViewGroup textureViewContainer, View render) {
        if (textureViewContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textureViewContainer.addView(render, params);
        } else {
            textureViewContainer.addView(render, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }
}
