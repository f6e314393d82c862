/*
 * Custom view that shows one of two background drawables taken from its XML attributes and
 * switches between them as its status flips between 1 and 0. The constructor reads both drawables
 * and the starting status, then applies the matching background; start, stop and toggle keep
 * status and background in step.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.DrawableRes;

import com.dravator.basic.core.R;

public final class XYPlayButton extends View {
    private static final DecelerateInterpolator PROGRESS_ANIM_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * START and STOP mirror the status values 1 and 0 that the methods compare against.
     */
    public static final int START = 1;
    public static final int STOP = 0;
    @DrawableRes
    private int mStartRes;
    @DrawableRes
    private int mStopRes;
    private int status;

    private final void initBackground() {
        int i = this.status;
        // A status other than 0 or 1 leaves the background untouched.
        if (i == 0) {
            stop();
        } else if (i != 1) {
        } else {
            start();
        }
    }

    public final void start() {
        this.status = 1;
        setBackgroundResource(this.mStartRes);
    }

    public final void stop() {
        this.status = 0;
        setBackgroundResource(this.mStopRes);
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * Sets only the field; the background stays as it was until start, stop or toggle runs.
     */
    public final void setStatus(int i) {
        this.status = i;
    }

    public final void toggle() {
        int i = this.status;
        if (i == 0) {
            start();
        } else if (i != 1) {
        } else {
            stop();
        }
    }

    public void onClick(View view) {
        toggle();
    }

    public XYPlayButton(Context context) {
        this(context, null);
    }

    public XYPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYPlayButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayButton, defStyle, 0);
        this.mStartRes = a.getResourceId(R.styleable.PlayButton_start, 0);
        this.mStopRes = a.getResourceId(R.styleable.PlayButton_stop, 0);
        // A missing status attribute defaults to 0, so the button starts with the stop drawable; a
        // missing drawable attribute yields resource id 0, which clears the background.
        this.status = a.getInt(R.styleable.PlayButton_status, 0);
        // recycle releases the TypedArray, so it must come after all reads.
        a.recycle();
        initBackground();
    }
}
