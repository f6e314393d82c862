/*
 * A ring-shaped progress view. It draws a centred value with optional unit and hint, a background
 * arc, a progress arc for the value's share of a maximum, and an optional small dot. Every setting
 * is read once from XML attributes in the constructor and stored in final fields and paints, so
 * the view is static after inflation. onSizeChanged must run before the first draw, because it
 * computes the center, radius, arc bounds and sweep-gradient shader that onDraw uses.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;

public class CircleProgressView extends View {

    public final Paint progressPaint;
    public final Paint bgPaint;
    public final TextPaint hintPaint;
    public final TextPaint unitPaint;
    public final TextPaint valuePaint;
    public final RectF arcBounds;
    public final Paint smallCirclePaint;
    public final Point center;
    /**
     * Arc angles follow Canvas conventions: degrees clockwise from the 3 o'clock direction. The
     * default start of 270 begins at the top.
     */
    public final float sweepAngle;
    public final float startAngle;

    /**
     * The small circle is drawn at startAngle on the radius; progressRatio is not used for its
     * position.
     */
    public final boolean smallCircleEnabled;//是否需要跟随扇形移动的小圆

    public final float shadowSize;
    public final int shadowColor;
    public final boolean shadowShow;

    public final float circleWidth;//圆环宽度即渐变色宽度
    public final float bgCircleWidth;
    public final float smallCircleWidth;
    public int[] gradientColors = {Color.BLACK, Color.GRAY, Color.BLUE};
    public final String unit;
    public final String hint;
    public final boolean gradientEnabled;
    private final String valueText;

    public float radius;
    /**
     * The value divided by the maximum, with no clamping. For example, 30 of 100 gives 0.3, so a
     * 360-degree sweep fills 108 degrees. Values above the maximum sweep past a full sweep.
     */
    public float progressRatio;


    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setShadowLayer on arcs needs software rendering, because hardware acceleration before
        // API 28 applies shadows only to text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        progressRatio = 0f;
        center = new Point();
        arcBounds = new RectF();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        boolean antiAlias = typedArray.getBoolean(R.styleable.CircleProgressView_cp_antiAlias, false);
        boolean smallCirIsEnable = typedArray.getBoolean(R.styleable.CircleProgressView_cp_smallCirEnable, false);
        int digit = typedArray.getInt(R.styleable.CircleProgressView_cp_digit, 2);

        int cirBgColor = typedArray.getColor(R.styleable.CircleProgressView_cp_mBgCirColor, Color.GRAY);
        bgCircleWidth = typedArray.getDimension(R.styleable.CircleProgressView_cp_mBgCirWidth, 14);
        int cirColor = typedArray.getColor(R.styleable.CircleProgressView_cp_mCirColor, Color.YELLOW);
        circleWidth = typedArray.getDimension(R.styleable.CircleProgressView_cp_mCirWidth, 15);
        int smallCirColor = typedArray.getColor(R.styleable.CircleProgressView_cp_smallCirColor, Color.WHITE);
        smallCircleWidth = typedArray.getDimension(R.styleable.CircleProgressView_cp_smallCirWidth, 7);
        float value = typedArray.getFloat(R.styleable.CircleProgressView_cp_progressValue, 0);
        float maxValue = typedArray.getFloat(R.styleable.CircleProgressView_cp_maxValue, 100);
        // The value is shown with digit decimal places in the default locale. For example, digit 2
        // and value 0 give "0.00".
        valueText = String.format("%." + digit + "f", value);
        startAngle = typedArray.getFloat(R.styleable.CircleProgressView_cp_startAngle, 270);
        sweepAngle = typedArray.getFloat(R.styleable.CircleProgressView_cp_sweepAngle, 360);
        float valueSize = typedArray.getDimension(R.styleable.CircleProgressView_cp_valueSize, 15);
        int valueColor = typedArray.getColor(R.styleable.CircleProgressView_cp_valueColor, Color.BLACK);

        hint = typedArray.getString(R.styleable.CircleProgressView_cp_hint);
        float hintSize = typedArray.getDimension(R.styleable.CircleProgressView_cp_hintSize, 10);
        int hintColor = typedArray.getColor(R.styleable.CircleProgressView_cp_hintColor, Color.GRAY);

        unit = typedArray.getString(R.styleable.CircleProgressView_cp_unit);
        float unitSize = typedArray.getDimension(R.styleable.CircleProgressView_cp_unitSize, 8);
        int unitColor = typedArray.getColor(R.styleable.CircleProgressView_cp_unitColor, Color.GRAY);

        shadowColor = typedArray.getColor(R.styleable.CircleProgressView_cp_shadowColor, Color.BLACK);
        shadowShow = typedArray.getBoolean(R.styleable.CircleProgressView_cp_shadowShow, false);
        // Read as a plain float, not a dimension, so it is not scaled by screen density.
        shadowSize = typedArray.getFloat(R.styleable.CircleProgressView_cp_shadowSize, 10);

        gradientEnabled = typedArray.getBoolean(R.styleable.CircleProgressView_cp_isGradient, false);
        int gradientId = typedArray.getResourceId(R.styleable.CircleProgressView_cp_gradient, 0);
        // A colour array resource replaces the default three-colour gradient. It is used only when
        // gradientEnabled is set.
        if (gradientId != 0) {
            gradientColors = getResources().getIntArray(gradientId);
        }

        // When maxValue is 0, the ratio stays 0 and no progress arc is drawn.
        if (maxValue != 0) {
            progressRatio = value / maxValue;
        }
        typedArray.recycle();

        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(circleWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(cirColor);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(antiAlias);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(bgCircleWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(cirBgColor);

        this.smallCircleEnabled = smallCirIsEnable;
        smallCirclePaint = new Paint();
        smallCirclePaint.setAntiAlias(antiAlias);
        smallCirclePaint.setStyle(Paint.Style.FILL);
        smallCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        smallCirclePaint.setColor(smallCirColor);

        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(antiAlias);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Point point = center;
        float textX = point.x;
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the text is vertically centred on the view's center.
        float textY = point.y - (valuePaint.ascent() + valuePaint.descent()) / 2;
        canvas.drawText(valueText, textX, textY, valuePaint);

        if (!TextUtils.isEmpty(unit)) {
            String charSequence = unit.toString();
            // The value is drawn centre-aligned, so center x plus half its width is its right
            // edge. The left-aligned unit starts exactly there, on the same baseline.
            float unitLeft = point.x + valuePaint.measureText(valueText) / 2;
            canvas.drawText(charSequence, unitLeft, textY, unitPaint);
        }

        // The hint baseline sits one hint ascent plus 3 pixels below the value baseline, so the
        // hint's top begins just under the value.
        float hintTop = textY - hintPaint.ascent() + 3;
        if (!TextUtils.isEmpty(hint)) {
            String charSequence = hint.toString();
            canvas.drawText(charSequence, point.x, hintTop, hintPaint);
        }

        canvas.save();
        if (shadowShow) {
            // Applied to every progress arc drawn from then on; the background arc uses bgPaint
            // and never gets a shadow.
            progressPaint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        }
        // The full background arc is drawn first so the progress arc paints over it, sharing the
        // same bounds and start angle.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, bgPaint);
        canvas.drawArc(arcBounds, startAngle, sweepAngle * progressRatio, false, progressPaint);
        canvas.restore();

        if (smallCircleEnabled) {
            float cx, cy;
            // All four branches produce the same point, center plus radius times (cos a, sin a),
            // in Canvas coordinates with y pointing down. For example, the default 270 takes the
            // last branch and gives (x, y - radius), the top of the ring. Angles below 0 or from
            // 360 up also fall into the last branch, which gives the same formula.
            if (0 <= startAngle && startAngle < 90) {
                cx = (float) (point.x + radius * Math.sin(Math.PI * (90 - startAngle) / 180));
                cy = (float) (point.y + radius * Math.cos(Math.PI * (90 - startAngle) / 180));
            } else if (90 <= startAngle && startAngle < 180) {
                cx = (float) (point.x - radius * Math.cos(Math.PI * (180 - startAngle) / 180));
                cy = (float) (point.y + radius * Math.sin(Math.PI * (180 - startAngle) / 180));
            } else if (180 <= startAngle && startAngle < 270) {
                cx = (float) (point.x - radius * Math.sin(Math.PI * (270 - startAngle) / 180));
                cy = (float) (point.y - radius * Math.cos(Math.PI * (270 - startAngle) / 180));
            } else {
                cx = (float) (point.x + radius * Math.sin(Math.PI * (startAngle - 270) / 180));
                cy = (float) (point.y - radius * Math.cos(Math.PI * (startAngle - 270) / 180));
            }

            canvas.drawCircle(cx, cy, smallCircleWidth / 2, smallCirclePaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 200 by 200 view with no padding and widths 15 and 14. tempMaxWidth is 15, wR
        // and hR are 170, r is 85, and radius is 92.5. The bounds run from 7.5 to 192.5, so the
        // 15-pixel stroke centred on them reaches exactly 0 and 200, the edges of the view.
        Point point = center;
        point.x = w / 2;
        point.y = h / 2;
        float tempMaxWidth = Math.max(circleWidth, bgCircleWidth);
        float wR = w - getPaddingLeft() - getPaddingRight() - tempMaxWidth * 2;
        float hR = h - getPaddingBottom() - getPaddingTop() - tempMaxWidth * 2;
        float r = Math.min(wR, hR) / 2;
        this.radius = r + tempMaxWidth / 2;
        arcBounds.left = point.x - r - tempMaxWidth / 2;
        arcBounds.top = point.y - r - tempMaxWidth / 2;
        arcBounds.right = point.x + r + tempMaxWidth / 2;
        arcBounds.bottom = point.y + r + tempMaxWidth / 2;
        // The shader needs the center, so it is built here rather than in the constructor. A null
        // positions array spreads the colours evenly around the full circle, starting from 3
        // o'clock whatever startAngle is.
        if (this.gradientEnabled) {
            Shader shader = new SweepGradient(point.x, point.y, gradientColors, null);
            progressPaint.setShader(shader);
        }
    }
}
