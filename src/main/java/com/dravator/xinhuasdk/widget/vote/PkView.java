/*
 * A two-sided voting widget. The constructor inflates vote_pk_view and reads the colours and
 * drawables from PkView attributes, falling back to defaults. It then styles the two name labels,
 * progress bars and icons, and gives each label a PkViewClickListener: index 0 for the positive
 * side and 1 for the negative side. Callers supply the counts through the setters before anyone
 * votes. The click listener increments them, shows them through formatCount, and fills both bars
 * with animateProgress.
 */
package com.dravator.xinhuasdk.widget.vote;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;

import java.text.NumberFormat;

public class PkView extends LinearLayout {


    public final TextView tvPositiveName;
    public final TextView tvNegativeName;
    /**
     * The names are null until setPositiveName or setNegativeName is called, so the labels start
     * empty.
     */
    public String positiveName;
    public String negativeName;
    public final ProgressBar positivePb;
    public final ProgressBar negativePb;
    public int positiveNumber;
    public int negativeNumber;
    /**
     * totalNumber is stored as given and is not computed from the two side counts. Callers must
     * keep it consistent, because it becomes the denominator of the bar percentages.
     */
    public int totalNumber;
    public int positiveTextColor;
    public int negativeTextColor;
    /**
     * This colour replaces both label colours once a vote is cast, whichever side was chosen.
     */
    public int supportedTextColor;
    public final ImageView ivPositive;
    public final ImageView ivNegative;
    public final ImageView ivPKLogo;
    public int supporterIcon;
    public int centerPkLogo;
    /**
     * This may be null. The click listener checks it before calling it.
     */
    public PkListener listener;
    public int positiveBg;
    public int negativeBg;
    public int positiveProgressBg;
    public int negativeProgressBg;

    public PkView(Context context) {
        this(context, null);
    }

    public PkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(getContext(), R.layout.vote_pk_view, this);
        // When built without attributes, every colour and resource field takes its default.
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PkView);
            positiveTextColor = typedArray.getColor(R.styleable.PkView_pv_positiveDefaultTextColor, Color.parseColor("#FF6363"));
            negativeTextColor = typedArray.getColor(R.styleable.PkView_pv_negativeDefaultTextColor, Color.parseColor("#2A8FFF"));
            supportedTextColor = typedArray.getColor(R.styleable.PkView_pv_supportedTextColor, Color.parseColor("#ffffff"));
            positiveBg = typedArray.getResourceId(R.styleable.PkView_pv_positiveDefaultBg, R.drawable.pk_default_positive_cover);
            negativeBg = typedArray.getResourceId(R.styleable.PkView_pv_negativeDefaultBg, R.drawable.pk_default_negative_cover);
            positiveProgressBg = typedArray.getResourceId(R.styleable.PkView_pv_positiveProgressBg, R.drawable.pk_positive_progress_view_bg);
            negativeProgressBg = typedArray.getResourceId(R.styleable.PkView_pv_negativeProgressBg, R.drawable.pk_negative_progress_view_bg);
            supporterIcon = typedArray.getResourceId(R.styleable.PkView_pv_supporterIcon, R.mipmap.ic_support);
            centerPkLogo = typedArray.getResourceId(R.styleable.PkView_pv_centerPKLogo, R.mipmap.ic_vs);
            typedArray.recycle();
        }
        //初始化控件
        tvPositiveName = findViewById(R.id.tv_positive_name);
        tvNegativeName = findViewById(R.id.tv_negative_name);
        positivePb = findViewById(R.id.pk_positive_progress_bar);
        negativePb = findViewById(R.id.pk_negative_progress_bar);
        ivPKLogo = findViewById(R.id.iv_pk);
        ivPositive = findViewById(R.id.iv_positive);
        ivNegative = findViewById(R.id.iv_negative);
        //设置数据
        tvPositiveName.setText(positiveName);
        tvNegativeName.setText(negativeName);
        tvPositiveName.setTextColor(positiveTextColor);
        tvNegativeName.setTextColor(negativeTextColor);
        tvPositiveName.setBackgroundResource(positiveBg);
        tvNegativeName.setBackgroundResource(negativeBg);
        positivePb.setProgressDrawable(getResources().getDrawable(positiveProgressBg));
        negativePb.setProgressDrawable(getResources().getDrawable(negativeProgressBg));

        ivPKLogo.setImageResource(centerPkLogo);
        ivPositive.setImageResource(supporterIcon);
        ivNegative.setImageResource(supporterIcon);


        // Index 0 selects the positive branch in PkViewClickListener. Any other index, such as the
        // 1 below, selects the negative branch.
        tvPositiveName.setOnClickListener(new PkViewClickListener(this, 0));

        tvNegativeName.setOnClickListener(new PkViewClickListener(this, 1));
    }

    public void setPkListener(PkListener pkListener) {
        listener = pkListener;
    }

    public ImageView getIvNegative() {
        return ivNegative;
    }

    public ImageView getIvPKLogo() {
        return ivPKLogo;
    }

    public ImageView getIvPositive() {
        return ivPositive;
    }


    public int getNegativeNumber() {
        return negativeNumber;
    }

    public void setNegativeNumber(int negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    public ProgressBar getNegativePb() {
        return negativePb;
    }

    public int getPositiveNumber() {
        return positiveNumber;
    }

    public void setPositiveNumber(int positiveNumber) {
        this.positiveNumber = positiveNumber;
    }

    public ProgressBar getPositivePb() {
        return positivePb;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public TextView getTvNegativeName() {
        return tvNegativeName;
    }

    public void setNegativeName(String negativeName) {
        this.negativeName = negativeName;
        tvNegativeName.setText(negativeName);
    }

    public TextView getTvPositiveName() {
        return tvPositiveName;
    }

    public void setPositiveName(String positiveName) {
        this.positiveName = positiveName;
        tvPositiveName.setText(positiveName);
    }


    /**
     * Counts below 10000, including negative ones, are returned as plain digits. Larger counts are
     * divided by 10000.0 and the full double string gets a "w" suffix: 12345 becomes "1.2345w" and
     * 20000 becomes "2.0w".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            return (count / 10000.0) + "w";
        }
    }

    /**
     * Animates progressBar from 0 to value as a percentage of totalNumber, rounded up, over 650
     * ms. Example: value 1 with totalNumber 7 gives 14.2857, so the bar animates to 15.
     */
    public static void animateProgress(final PkView pkView, final ProgressBar progressBar, int value, int totalNumber) {

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(3);
        // The cast happens before the division, so this is float division. With totalNumber 0 the
        // result is Infinity for a positive value and NaN for a zero value.
        float width = (float) value / totalNumber * 100;

        // A count of zero is lifted to 0.05, which Math.ceil rounds up to 1, so every bar shows at
        // least a sliver. NaN fails this comparison and ends up as 0 after the int cast.
        if (width < 0.05) {
            width = 0.05f;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) Math.ceil(width)).setDuration(650);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // ofInt produces Integer values, so this cast holds.
                int animatedValue = (int) animation.getAnimatedValue();
                progressBar.setProgress(animatedValue);


            }
        });
        valueAnimator.start();
    }
}
