/*
 * Draws a horizontal row of tabs, each shown as text or as a logo loaded from a URL, with a
 * rounded bar that follows a ViewPager as it pages. The row can also be dragged or flung sideways
 * when the tabs overflow the view. onMeasure shrinks text size and tab padding within fixed limits
 * when the tabs do not fit, then fills tabLefts and tabWidths, which drawing, tap hit-testing,
 * scrolling and the page callbacks all read. Page-scroll callbacks move indicatorLeft and
 * indicatorRight between neighbouring tabs in step with the swipe and scroll the row to keep the
 * current position mid-view, while a page selection animates the bar to its tab. onDraw blends
 * each tab's colour and size by how close the bar's centre is to that tab's centre. Outside edit
 * mode, nothing is laid out or drawn until setupWithViewPager supplies titles and allocates the
 * layout arrays.
 */
package com.dravator.basic.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 弹性滚动指示器：跟随 ViewPager 滑动的 tab 指示条，tab 可显示文字或图标。
 */
public class ElasticIndicator extends View implements ViewPager.OnPageChangeListener {

    // Logo配置类
    public static class TabLogoConfig {
        /**
         * Image addresses loaded through Glide in setTabLogoConfigs; a null or empty value skips
         * loading for that state.
         */
        public final String normalUrl;
        public final String selectedUrl;
        /**
         * Target width in px; when positive it replaces the text width in measureTabWidth and caps
         * the drawn width, keeping the aspect ratio.
         */
        public final float logoWidth;
        /**
         * Target draw height in px; zero or less means the image's intrinsic height is used.
         */
        public final float logoHeight;
        /**
         * Added to the vertically centred top of the logo, so positive values push it down.
         */
        public final float logoOffsetY;
        /**
         * Added on both sides of logoWidth to form the tab's content width, and only used when
         * logoWidth is positive.
         */
        public final float logoPaddingHorizontal;

        public TabLogoConfig(String normalUrl, String selectedUrl,
                             float logoWidth, float logoHeight,
                             float logoOffsetY, float logoPaddingHorizontal) {
            this.normalUrl = normalUrl;
            this.selectedUrl = selectedUrl;
            this.logoWidth = logoWidth;
            this.logoHeight = logoHeight;
            this.logoOffsetY = logoOffsetY;
            this.logoPaddingHorizontal = logoPaddingHorizontal;
        }
    }

    /**
     * Keyed by tab index; a tab with an entry draws its logo once an image has loaded, and shows
     * its title before that.
     */
    private final SparseArray<TabLogoConfig> logoConfigs = new SparseArray<>();
    /**
     * Images per tab index, filled later by Glide callbacks; each arrival triggers a redraw.
     */
    private final SparseArray<Drawable> normalLogos = new SparseArray<>();
    private final SparseArray<Drawable> selectedLogos = new SparseArray<>();

    private ViewPager viewPager;
    /**
     * Tab labels; their count sets the sizes of tabLefts and tabWidths, and an empty list makes
     * measure return 0x0 and draw do nothing.
     */
    private ArrayList<String> titles = new ArrayList<>();

    // 样式
    private int normalColor;
    private int selectedColor;
    private float normalTextSize;
    private float selectedTextSize;
    /**
     * Applied in onDraw only when a tab's selection progress exceeds 0.6.
     */
    private final boolean boldSelected;
    private final float textPaddingHorizontal;   // 单 tab 左右 padding (px)

    // 实际生效的字号（autosize 缩小后可变，不修改上面的 base 值）
    private float normalTextSizeCurrent;
    private float selectedTextSizeCurrent;

    // 指示器
    private final int indicatorColor;
    private final float indicatorRadius;
    /**
     * Gap between the vertical padding and the bar; with wrap-content height it is added twice on
     * top of the text height.
     */
    private final float indicatorMarginVertical;

    // 可滚动时将绘制限制在可见区域内，圆角半径为 clipRadius
    private final float clipRadius;
    /**
     * Reused on every frame in onDraw so clipping needs no new allocation.
     */
    private final RectF clipRect = new RectF();
    private final Path clipPath = new Path();

    // 当前生效的 tab padding（可被 autosize 动态缩小，不修改 textPaddingHorizontal）
    private float tabPadding;
    // baseline 偏移：(ascent+descent)/2，为负值
    // 绘制文字时用 baseline_y = center_y - textCenterOffset，可使单行文字垂直居中
    private float textCenterOffset;

    // 布局模式
    private final boolean tabWidthFixed;
    // 1 表示内容居中
    private int gravity = 0;

    // 32dp 换算后的像素值
    final float minTabWidth;

    // 内容总宽（px）
    private float contentWidth = 0f;

    // 位置
    private int selectedIndex = 0;
    /**
     * Latest fraction from onPageScrolled; a logo shows its selected image only when this is
     * exactly 0, meaning the pager is at rest.
     */
    private float positionOffset = 0f;

    /**
     * Shared by measure and draw, and its text size is overwritten on each pass, so
     * measureTabWidth results depend on the size set last.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 指示器绘制区域
    private final RectF indicatorRect = new RectF();

    // 各 tab 布局缓存：左边界和宽度（含左右 padding）
    private float[] tabLefts;
    /**
     * Both arrays are allocated by setupWithViewPager with one slot per title and filled by
     * onMeasure; every reader checks for null and bounds first.
     */
    private float[] tabWidths;

    // 指示器当前位置（content 坐标，动画过程中也更新）
    float indicatorLeft = -1f;
    /**
     * A value of -1 in indicatorLeft marks the bar as unplaced, so onMeasure snaps it to the
     * selected tab without animation.
     */
    float indicatorRight = -1f;

    // 拖拽 / 滚动
    private boolean dragging = false;
    private float lastTouchX;
    /**
     * Drives flings and the re-centering after a resize; computeScroll feeds each of its positions
     * into scrollTo.
     */
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * A move must exceed this many pixels before it counts as a drag, so small jitters still count
     * as taps.
     */
    private final int touchSlop;
    private final int maxFlingVelocity;
    private final int minFlingVelocity;

    // 动画
    private ValueAnimator selectAnimator;
    /**
     * Cancelled when the pager starts dragging or the view detaches, and indicatorOffset is reset
     * to 0 at both points.
     */
    ValueAnimator offsetAnimator;
    /**
     * 指示器滑动方向补偿 ，正值向右，负值向左
     */
    float indicatorOffset = 0f;
    boolean animating = false;

    /**
     * 上次测量时的可用宽度
     */
    private float lastMeasuredWidth = -1;

    /**
     * Reads style attributes, falling back to defaults in raw px, and divides both text sizes by
     * the font scale. In edit mode it adds four sample titles so a preview has something to lay
     * out.
     */
    public ElasticIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ElasticIndicator);
        normalColor = a.getColor(R.styleable.ElasticIndicator_textNormalColor, 0xFF999999);
        selectedColor = a.getColor(R.styleable.ElasticIndicator_textSelectedColor, 0xFF333333);
        normalTextSize = a.getDimension(R.styleable.ElasticIndicator_textNormalSize, 40f);
        selectedTextSize = a.getDimension(R.styleable.ElasticIndicator_textSelectedSize, 48f);
        textPaddingHorizontal = a.getDimension(R.styleable.ElasticIndicator_textPaddingHorizontal, 30f);
        // sp→dp：设置无障碍/字体缩放后，手动把 sp 换算成 dp，让用户字号设置不影响 tab 宽度
        DisplayMetrics sdm = context.getResources().getDisplayMetrics();
        // With a font scale of 1.25, the default 48px selected size becomes 38.4px and the 40px
        // normal size becomes 32px.
        float fontScale = sdm.scaledDensity / sdm.density;
        if (fontScale != 1f) {
            normalTextSize /= fontScale;
            selectedTextSize /= fontScale;
        }
        boldSelected = a.getBoolean(R.styleable.ElasticIndicator_textBoldSelected, true);
        indicatorColor = a.getColor(R.styleable.ElasticIndicator_indicatorColor, 0xFFFFCC00);
        indicatorRadius = a.getDimension(R.styleable.ElasticIndicator_indicatorRadius, 20f);
        indicatorMarginVertical = a.getDimension(R.styleable.ElasticIndicator_indicatorMarginVertical, 20f);
        tabWidthFixed = a.getBoolean(R.styleable.ElasticIndicator_isTabWidthFixed, false);
        gravity = a.getInt(R.styleable.ElasticIndicator_indicatorGravity, 0);
        clipRadius = a.getDimension(R.styleable.ElasticIndicator_clipRadius, 0f);
        a.recycle();
        minTabWidth = 32f * sdm.density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Sets the base typeface once; onDraw later switches each tab between bold and regular
        // through the same font manager.
        setFont();
        // Clears the will-not-draw flag so that onDraw is called for this view.
        setWillNotDraw(false);

        if (isInEditMode()) {
            titles.add("首页");
            titles.add("发现");
            titles.add("消息");
            titles.add("我的");
            // Sized for the four sample titles so onMeasure can fill them in the preview.
            tabWidths = new float[4];
            tabLefts = new float[4];
            selectedIndex = 0;
            setVisibility(VISIBLE);
        }
    }

    /**
     * Content width plus horizontal padding minus the view width, never below 0. For example,
     * 900px of content in a 720px view with no padding gives 180. A result of 0 turns off clipping
     * and pins scrollTo at 0.
     */
    private int getMaxScrollX() {
        return Math.max(0, (int) (contentWidth + getPaddingLeft() + getPaddingRight() - getMeasuredWidth()));
    }

    // -----------------------------------------------------------------------
    // 公开 API
    // -----------------------------------------------------------------------
    public void setupWithViewPager(ViewPager vp, List<String> tabs) {
        // With no tabs or no pager the view hides itself and returns before touching any existing
        // pager binding.
        if (tabs == null || tabs.isEmpty() || vp == null) {
            setVisibility(GONE);
            return;
        }
        if (this.getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        // Detaches from the previously bound pager so only one pager drives this view.
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(this);
        this.viewPager = vp;
        // The list is copied, so later changes to the caller's list do not change the tabs; the
        // layout arrays are reallocated to the new count.
        this.titles = new ArrayList<>(tabs);
        this.tabWidths = new float[titles.size()];
        this.tabLefts = new float[titles.size()];
        // Clamps the pager's current page into the tab range; for example, page 5 with 3 tabs
        // gives index 2.
        this.selectedIndex = Math.max(0, Math.min(vp.getCurrentItem(), titles.size() - 1));
        // 重置指示器位置，由 onMeasure 按当前选中项重新定位
        this.indicatorLeft = -1f;
        this.indicatorRight = -1f;
        this.viewPager.addOnPageChangeListener(this);
        requestLayout();
        // Deferred to the message queue because tabLefts are still zeros and the measured width
        // may be 0 until the requested layout runs; centerOnTab returns early while the width is
        // 0.
        post(() -> {
            if (this.tabLefts != null && this.selectedIndex < this.tabLefts.length) {
                this.centerOnTab(0f, this.selectedIndex);
                invalidate();
            }
        });
    }

    /**
     * Replaces all logo settings: it clears old configs and images, then starts one Glide load per
     * non-empty URL, and each image that arrives triggers a redraw. Layout is requested because a
     * config with a positive logoWidth changes that tab's measured width.
     */
    public void setTabLogoConfigs(SparseArray<TabLogoConfig> configs) {
        logoConfigs.clear();
        normalLogos.clear();
        selectedLogos.clear();
        if (configs == null || configs.size() == 0) {
            invalidate();
            requestLayout();
            return;
        }
        for (int i = 0; i < configs.size(); i++) {
            // Captured on each iteration so each callback stores its image under its own tab
            // index.
            final int index = configs.keyAt(i);
            TabLogoConfig config = configs.valueAt(i);
            // A null entry is skipped, leaving that tab as text.
            if (config == null) continue;
            logoConfigs.put(index, config);
            Executor executor = Executors.mainThreadExecutor();
            // normal图标
            if (config.normalUrl != null && !config.normalUrl.isEmpty()) {
                RequestBuilder<Drawable> request = Glide.with(getContext())
                        .load(config.normalUrl);
                // The callback target only stores the drawable; sizing and placement are done in
                // onDraw.
                request.into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        normalLogos.put(index, resource);
                        invalidate();
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {}
                });
            }
            // selected图标
            if (config.selectedUrl != null && !config.selectedUrl.isEmpty()) {
                RequestBuilder<Drawable> request = Glide.with(getContext())
                        .load(config.selectedUrl);
                request.into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        selectedLogos.put(index, resource);
                        invalidate();
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {}
                });
            }
        }
        // Redraws and relayouts at once, because measured widths depend on logoConfigs before any
        // image arrives.
        invalidate();
        requestLayout();
    }

    /**
     * Redraws only when the colour actually changed and tabs exist; while the selection animation
     * runs, its frame updates already redraw.
     */
    public void setNormalColor(int color) {
        if (normalColor != color) {
            normalColor = color;
            if (!titles.isEmpty() && !(selectAnimator != null && selectAnimator.isRunning()))
                invalidate();
        }
    }

    /**
     * Resolves the colour resource through the context, then applies it the same way
     * setNormalColor does.
     */
    public void setNormalColorRes(@ColorRes int colorRes) {
        setNormalColor(getContext().getColor(colorRes));
    }

    public void setSelectedColor(int color) {
        if (selectedColor != color) {
            selectedColor = color;
            if (!titles.isEmpty() && !(selectAnimator != null && selectAnimator.isRunning()))
                invalidate();
        }
    }

    public void setSelectedColorRes(@ColorRes int colorRes) {
        setSelectedColor(getContext().getColor(colorRes));
    }

    // -----------------------------------------------------------------------
    // Measure
    // -----------------------------------------------------------------------
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no titles the view takes no space and the layout arrays are left untouched.
        if (titles == null || titles.isEmpty()) { setMeasuredDimension(0, 0); return; }

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Width left for tabs after horizontal padding; in UNSPECIFIED mode the size may be 0,
        // which is why the shrink step skips that mode.
        float availableWidth = (float) widthSize - getPaddingLeft() - getPaddingRight();

        // 重置字号和 padding
        float size = selectedTextSize;
        float normal = normalTextSize;
        float pad = textPaddingHorizontal;

        // Each pass starts from the base sizes, so a wider later measure grows back after an
        // earlier shrink.
        selectedTextSizeCurrent = size;
        normalTextSizeCurrent = normal;
        tabPadding = pad;

        textPaint.setTextSize(size);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // For example, ascent -40 and descent 10 give -15, so the baseline sits 15px below the
        // vertical middle.
        textCenterOffset = (fm.ascent + fm.descent) / 2f;

        // 逐 tab 内容宽度（不含 tab padding）
        float[] innerWidths = new float[titles.size()];
        float totalText = 0f;
        for (int i = 0; i < titles.size(); i++) {
            // Measured at the selected text size, so widths allow for each label at its largest
            // state.
            float tw = measureTabWidth(i);
            innerWidths[i] = tw;
            totalText += tw;
        }

        // 检查总宽是否超限，若超限则逐步缩小直到放得下或达到最小限制
        float contentTotal;
        // Shrinking applies only to content-sized tabs with a bounded width, and only when the
        // text plus both paddings of every tab overflow.
        if (!tabWidthFixed && widthMode != MeasureSpec.UNSPECIFIED
                && pad * 2 * titles.size() + totalText > availableWidth) {
            // 字号最多缩小 5dp，padding 最多缩小 10dp
            float density = getResources().getDisplayMetrics().density;
            // Floors for the loop: each text size may drop by at most 5dp and never below 1px, and
            // padding by at most 10dp and never below 0.
            float minSize = Math.max(1f, size - 5f * density);
            float minNormal = Math.max(1f, normal - 5f * density);
            float minPad = Math.max(0f, pad - 10f * density);

            // Each round takes 1px off padding and 0.5px off both text sizes until the row fits or
            // both floors are reached. At density 3, with 30px padding and 48px text, padding
            // reaches 0 after 30 rounds and text reaches its 33px floor after the same 30 rounds.
            while (size > minSize || pad > minPad) {
                if (pad > minPad) {
                    pad = Math.max(minPad, pad - 1f);
                }
                if (size > minSize) {
                    size = Math.max(minSize, size - 0.5f);
                    normal = Math.max(minNormal, normal - 0.5f);
                }
                // 更新文字画笔
                textPaint.setTextSize(size);
                // 重新计算宽度（text + 新padding）
                float total = 0f;
                for (int i = 0; i < titles.size(); i++) {
                    total += measureTabWidth(i);
                }
                // Uses the same fit test as the entry condition, now with the reduced padding and
                // text size.
                if (pad * 2 * titles.size() + total <= availableWidth) break;
            }
            // If the floors are reached without fitting, the smallest sizes are kept and the row
            // overflows, which makes it scrollable.
            selectedTextSizeCurrent = size;
            normalTextSizeCurrent = normal;
            tabPadding = pad;
            // 缩小后重新测量文字，更新 textCenterOffset
            textPaint.setTextSize(size);
            fm = textPaint.getFontMetrics();
            textCenterOffset = (fm.ascent + fm.descent) / 2f;
            // 重新计算所有 tab 内容宽度
            totalText = 0f;
            for (int i = 0; i < titles.size(); i++) {
                float tw = measureTabWidth(i);
                innerWidths[i] = tw;
                totalText += tw;
            }
        }

        // For example, four 60px labels with 30px padding give 240 + 240 = 480px.
        contentTotal = totalText + tabPadding * 2 * titles.size();

        // 确定视图高度
        int heightSize;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Wrap-content height is the text height from the current size's font metrics, plus
            // both bar margins and the vertical padding.
            heightSize = (int) (indicatorMarginVertical * 2 + (fm.descent - fm.ascent)
                    + getPaddingTop() + getPaddingBottom());
        }

        // 确定视图宽度
        int finalWidth;
        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
        } else {
            // Content-sized width, capped by the parent's limit in AT_MOST mode; that cap is what
            // lets the content exceed the view and scroll.
            finalWidth = (int) (contentTotal + getPaddingLeft() + getPaddingRight());
            if (widthMode == MeasureSpec.AT_MOST) finalWidth = Math.min(finalWidth, widthSize);
        }
        setMeasuredDimension(finalWidth, heightSize);

        // 布局计算
        float usableWidth = finalWidth - getPaddingLeft() - getPaddingRight();

        // Fixed mode splits the usable width evenly and ignores text widths, so 720px over 4 tabs
        // gives 180px each; in UNSPECIFIED mode it falls back to content sizing.
        if (tabWidthFixed && widthMode != MeasureSpec.UNSPECIFIED) {
            // 等宽固定
            float itemWidth = usableWidth / titles.size();
            contentWidth = usableWidth;
            float pos = getPaddingLeft();
            for (int i = 0; i < titles.size(); i++) {
                tabWidths[i] = itemWidth;
                tabLefts[i] = pos;
                pos += itemWidth;
            }
        } else {
            contentWidth = contentTotal;
            float startX = getPaddingLeft();
            // Gravity 1 centres a row narrower than the view; for example, 480px of content in
            // 720px starts 120px after the left padding.
            if (gravity == 1 && usableWidth > contentTotal) {
                startX = (usableWidth - contentTotal) / 2f + startX;
            }
            float tempX = startX;
            for (int i = 0; i < titles.size(); i++) {
                // Each tab is its content width plus padding on both sides, and tabs are laid end
                // to end.
                tabWidths[i] = innerWidths[i] + tabPadding * 2;
                tabLefts[i] = tempX;
                tempX += tabWidths[i];
            }
        }

        // 同步指示器位置
        if (tabLefts.length > 0 && selectedIndex < tabLefts.length) {
            if (indicatorLeft == -1f) {
                // 首次初始化：直接定位，不启动动画
                indicatorLeft = tabLefts[selectedIndex];
                indicatorRight = indicatorLeft + tabWidths[selectedIndex];
            } else if (!dragging && !(selectAnimator != null && selectAnimator.isRunning())) {
                // 宽度基本不变时直接对齐到选中 tab；宽度变化较大时由 onSizeChanged 做动画过渡
                boolean widthChanged = lastMeasuredWidth != -1 && Math.abs(usableWidth - lastMeasuredWidth) > 10f;
                if (!widthChanged) {
                    indicatorLeft = tabLefts[selectedIndex];
                    indicatorRight = indicatorLeft + tabWidths[selectedIndex];
                }
            }
        }
        // 同步追踪新 width
        lastMeasuredWidth = usableWidth;
    }

    /**
     * After the first layout, a width change of more than 10px animates the bar to the selected
     * tab's new bounds. On a later turn of the message loop, it also smoothly scrolls that tab to
     * the centre, clamped to the scroll range.
     */
    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        if (ow > 0 && Math.abs(w - ow) > 10 && tabLefts != null && selectedIndex < tabLefts.length) {
            float l = tabLefts[selectedIndex];
            float r = l + tabWidths[selectedIndex];
            animateIndicatorTo(l, r);
            post(() -> {
                int selected = selectedIndex;
                // For example, a tab centred at 800 in a 720px view wants scrollX 440, which is
                // reduced to getMaxScrollX if that is smaller.
                int scrollX = Math.max(0, Math.min(
                        (int) (tabLefts[selected] + tabWidths[selected] / 2f - w / 2f),
                        getMaxScrollX()));
                int dx = scrollX - getScrollX();
                if (dx != 0) {
                    // Scrolls over 400ms, and computeScroll applies each step.
                    scroller.startScroll(getScrollX(), 0, dx, 0, 400);
                    postInvalidateOnAnimation();
                }
            });
        }
    }

    // -----------------------------------------------------------------------
    // Draw
    // -----------------------------------------------------------------------
    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until tabs exist and the layout arrays are allocated.
        if (titles.isEmpty() || tabLefts == null) return;

        // Clipping is set up only when the content overflows; otherwise drawing is unclipped.
        boolean canScroll = getMaxScrollX() > 0;

        // 内容可滚动时，将绘制限制在当前可见区域
        if (canScroll) {
            canvas.save();
            if (clipRadius > 0) {
                // The clip is in content coordinates because the canvas is already translated by
                // scrollX, so the visible window starts at getScrollX().
                clipRect.set(getScrollX(), 0, getScrollX() + getWidth(), getHeight());
                clipPath.reset();
                clipPath.addRoundRect(clipRect, clipRadius, clipRadius, Path.Direction.CW);
                canvas.clipPath(clipPath);
            } else {
                canvas.clipRect(getScrollX(), 0, getScrollX() + getWidth(), getHeight());
            }
        }

        // —— 指示器 ——
        indicatorPaint.setColor(indicatorColor);
        // indicatorOffset shifts only the drawn bar; the selection progress below uses the
        // unshifted bounds.
        float iLeft  = indicatorLeft + indicatorOffset;
        float iRight = indicatorRight + indicatorOffset;
        indicatorRect.set(iLeft,
                getPaddingTop() + indicatorMarginVertical,
                iRight,
                getHeight() - getPaddingBottom() - indicatorMarginVertical);
        canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, indicatorPaint);

        int viewHeight = getHeight();
        float contentTop = getPaddingTop();
        // Vertical middle of the padded area, shared by the text baseline and logo centring.
        float contentMiddle   = contentTop + (viewHeight - getPaddingTop() - getPaddingBottom()) / 2f;
        // baseline = 视觉中心 y - textCenterOffset（offset 为负，baseline 下移使文字垂直居中）
        float textBaselineY   = contentMiddle - textCenterOffset;

        for (int i = 0; i < titles.size(); i++) {
            // cx: 该 tab 中心 x 坐标（CENTER align 下 drawText 以 cx 为文字中心）
            float cx = tabLefts[i] + tabWidths[i] / 2f;
            // dist: tab 中心到指示器整体中心的距离，除以 tab 宽度得到 selectProgress
            float indMid = (indicatorLeft + indicatorRight) / 2f;
            float dist = Math.abs(cx - indMid);
            // Progress falls linearly from 1 at the bar's centre to 0 one tab width away; for
            // example, a 200px tab whose centre is 50px from the bar's centre gives 0.75.
            float selectProgress = dist < tabWidths[i] ? 1f - dist / tabWidths[i] : 0f;

            // Colour and size blend by the same progress, so during a swipe the outgoing tab
            // shrinks and fades while the incoming one grows.
            textPaint.setColor(interpolateColor(normalColor, selectedColor, selectProgress));
            float textSize = normalTextSizeCurrent + (selectedTextSizeCurrent - normalTextSizeCurrent) * selectProgress;
            textPaint.setTextSize(textSize);
            // 接近选中态（progress > 0.6）时使用粗体
            if (boldSelected && selectProgress > 0.6f) {
                // The typeface is reapplied for every tab because the paint is shared, so a bold
                // face would otherwise carry into the next tab.
                FontManager.getInstance().applyBoldFont(textPaint);
            } else {
                FontManager.getInstance().applyFontToPaint(textPaint);
            }

            // 尝试绘制图标（优先使用图标资源）
            TabLogoConfig config = logoConfigs.get(i);
            boolean drewLogo = false;
            if (config != null) {
                Drawable logo;
                // Unlike text, logos switch state all at once: a tab counts as selected only when
                // it is the pager's current page and the swipe fraction is exactly 0.
                boolean selected = viewPager != null && viewPager.getCurrentItem() == i && positionOffset == 0f;
                // 选中态缺少选中图标时，用普通图标并着色为选中色
                boolean tintSelected = false;
                // 选中/未选中使用不同图标，fallback 时用另一种
                if (selected) {
                    logo = selectedLogos.get(i);
                    if (logo == null) {
                        logo = normalLogos.get(i);
                        tintSelected = true;
                    }
                } else {
                    logo = normalLogos.get(i);
                    if (logo == null) logo = selectedLogos.get(i);
                }
                if (logo != null) {
                    // mutate lets the tint and bounds changes below apply to this drawable's own
                    // state rather than to state shared with other drawables from the same source.
                    logo = logo.mutate();
                    if (tintSelected) {
                        logo.setTint(selectedColor);
                        logo.setTintMode(PorterDuff.Mode.SRC_IN);
                    } else {
                        // Clears any tint left by an earlier fallback to the selected state, since
                        // the same drawable object is reused across frames.
                        logo.setTintList(null);
                    }
                    // 按比例计算实际绘制尺寸
                    int intrinsicW = Math.max(1, logo.getIntrinsicWidth());
                    int intrinsicH = Math.max(1, logo.getIntrinsicHeight());
                    float targetH = config.logoHeight > 0 ? config.logoHeight : intrinsicH;
                    // Width follows the image's aspect ratio at the target height; a 300x100 image
                    // with logoHeight 40 gets 120 wide, and with logoWidth 90 it shrinks to 90x30.
                    float targetW = targetH * intrinsicW / intrinsicH;
                    // 如果设置了宽度限制，进行等比例缩放
                    if (config.logoWidth > 0 && targetW > config.logoWidth) {
                        targetH = intrinsicH * config.logoWidth / intrinsicW;
                        targetW = config.logoWidth;
                    }
                    int drawWidth = Math.max(1, Math.round(targetW));
                    int drawHeight = Math.max(1, Math.round(targetH));
                    // 计算绘制位置（居中并应用偏移）
                    int left = Math.round(cx - drawWidth / 2f);
                    int top = Math.round(contentMiddle - drawHeight / 2f + config.logoOffsetY);
                    logo.setBounds(left, top, left + drawWidth, top + drawHeight);
                    logo.draw(canvas);
                    drewLogo = true;
                }
            }

            // 无图标，绘制文字
            if (!drewLogo) {
                // Tabs that have a config but no loaded image yet also end up here and show their
                // title.
                canvas.drawText(titles.get(i), cx, textBaselineY, textPaint);
            }
        }

        // Balances the save made when clipping was set up.
        if (canScroll) canvas.restore();
    }

    /**
     * Every scroll, including scrollBy, flings and centering, passes through this clamp to the
     * range 0 to getMaxScrollX(), and an unchanged position is not passed on.
     */
    @Override
    public void scrollTo(int x, int y) {
        x = Math.max(0, Math.min(x, getMaxScrollX()));
        if (getScrollX() != x) super.scrollTo(x, y);
    }

    // -----------------------------------------------------------------------
    // ViewPager.OnPageChangeListener
    // -----------------------------------------------------------------------
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager reports the page on the left of the swipe, so while moving toward the left
        // neighbour this already points at that neighbour.
        this.selectedIndex = position;
        this.positionOffset = positionOffset;
        // While a selection animation runs it controls the bar, so only scrolling is updated here.
        if (!(selectAnimator != null && selectAnimator.isRunning()) && tabLefts != null && position < tabLefts.length) {
            float currentLeft = tabLefts[position];
            float currentRight = currentLeft + tabWidths[position];
            float targetLeft = currentLeft;
            float targetRight = currentRight;

            if (positionOffset > 0 && position < titles.size() - 1) {
                float nextLeft = tabLefts[position + 1];
                float nextRight = nextLeft + tabWidths[position + 1];
                // Both edges move linearly, so the bar stretches or shrinks between tabs of
                // different widths; for example, moving from 0–100 to 100–300 at offset 0.5 gives
                // 50–200.
                targetLeft = currentLeft + (nextLeft - currentLeft) * positionOffset;
                targetRight = currentRight + (nextRight - currentRight) * positionOffset;
            }

            indicatorLeft = targetLeft;
            indicatorRight = targetRight;
        }

        // 滚动 centerOnTab：自动将选中 tab 居中，到两端时停在边缘
        centerOnTab(positionOffset, position);
        invalidate();
    }

    /**
     * Animates the bar to the chosen page's tab; while that animation runs, onPageScrolled leaves
     * the bar alone and only scrolls the row.
     */
    @Override
    public void onPageSelected(int position) {

        if (tabLefts != null && position < tabLefts.length) {
            float targetLeft = tabLefts[position];
            float targetRight = targetLeft + tabWidths[position];
            animateIndicatorTo(targetLeft, targetRight);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A new drag on the pager stops any running bar animation, so onPageScrolled takes control
        // of the bar again.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            if (selectAnimator != null) {
                selectAnimator.cancel();
            }
            if (offsetAnimator != null) {
                offsetAnimator.cancel();
                indicatorOffset = 0f;
            }
        }
    }

    /**
     * 滚动内容，使当前 tab（滑动中为插值得到的位置）的中心落在视图中心。
     *
     * @param positionOffset 0→1 表示从当前 item 到下一个 item 的滑动进度
     * @param position       当前选中的 item 索引
     */
    private void centerOnTab(float positionOffset, int position) {
        // Skipped while the user is dragging this view, so pager callbacks do not fight a manual
        // scroll, and skipped before the first measure.
        if (tabLefts == null || dragging || getMeasuredWidth() == 0 || position >= tabLefts.length) return;

        // —— 当前选中 item 的中心 x ——
        float currentLeft = tabLefts[position];
        float currentCenterX = currentLeft + tabWidths[position] / 2f;

        // —— 下一个 item 的中心 x（末项无下一个，用当前中心代替）——
        float centerX;
        if (positionOffset > 0 && position < titles.size() - 1) {
            float nextCenterX = tabLefts[position + 1] + tabWidths[position + 1] / 2f;
            // For example, centres at 100 and 300 with offset 0.25 give 150; in a 720px view that
            // asks for scrollX -210, which scrollTo clamps to 0.
            centerX = currentCenterX + (nextCenterX - currentCenterX) * positionOffset;
        } else {
            centerX = currentCenterX;
        }

        // —— 居中滚动 ——
        // scrollX = centerX - halfView，使 centerX 落在 View 中心
        // scrollTo 内部会通过 getMaxScrollX() 自动 clamp，边缘自动停
        scrollTo((int) (centerX - getMeasuredWidth() / 2f), 0);
    }

    // -----------------------------------------------------------------------
    // Touch / Scroll
    // -----------------------------------------------------------------------
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker per gesture, obtained on first use and recycled on up or cancel.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float x = event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling, and returning true claims the gesture so the
                // following events arrive here.
                if (!scroller.isFinished()) scroller.abortAnimation();
                lastTouchX = x;
                dragging = false;
                return true;

            case MotionEvent.ACTION_MOVE:
                float dx = lastTouchX - x;
                // Once past touch slop the row follows the finger; dx is positive when the finger
                // moves left, which increases scrollX.
                if (!dragging && Math.abs(dx) > touchSlop) dragging = true;
                if (dragging) { scrollBy((int) dx, 0); lastTouchX = x; }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float vx = velocityTracker.getXVelocity();
                    if (Math.abs(vx) > minFlingVelocity) {
                        // Velocity is negated because the finger moves opposite to the scroll
                        // direction, and the fling is bounded to the scroll range.
                        scroller.fling(getScrollX(), 0, (int) -vx, 0, 0, getMaxScrollX(), 0, 0);
                        postInvalidateOnAnimation();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Converts the tap to content coordinates to hit-test the tabs; the first tab
                    // that contains it wins, and tapping the current page does nothing.
                    float contentX = x + getScrollX();
                    if (tabLefts != null) {
                        for (int i = 0; i < tabLefts.length; i++) {
                            if (contentX >= tabLefts[i] && contentX <= tabLefts[i] + tabWidths[i]) {
                                if (viewPager != null && viewPager.getCurrentItem() != i) {
                                    viewPager.setCurrentItem(i, true);
                                }
                                break;
                            }
                        }
                    }
                }
                // Reset on every up or cancel, whether or not it was a drag, so the next gesture
                // starts fresh.
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs during both flings and startScroll, and requests another frame until the scroller
        // finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    // -----------------------------------------------------------------------
    // Animation
    // -----------------------------------------------------------------------
    private void animateIndicatorTo(float left, float right) {
        // Starts from wherever the bar currently is, even in the middle of an animation, so
        // repeated selections chain smoothly.
        if (selectAnimator != null) selectAnimator.cancel();
        final float fromLeft = indicatorLeft;
        final float fromRight = indicatorRight;
        animating = false;

        // 动画时长：跨度越大用时越长，最短 180ms，最长 350ms
        float dist = Math.abs(left - fromLeft);
        // Adds 80ms for each average tab width the left edge travels on top of 180ms, capped at
        // 350ms; moving 240px with 120px average tabs takes 340ms, and 3 or more tabs reach the
        // cap.
        long duration = Math.min(Math.max(
                (long) (dist / Math.max(1f, contentWidth / titles.size()) * 80 + 180), 180L), 350L);
        selectAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        selectAnimator.setInterpolator(new DecelerateInterpolator(1.3f));
        selectAnimator.addUpdateListener(anim -> {
            float t = (float) anim.getAnimatedValue();
            // Both edges move on the same eased fraction.
            indicatorLeft = fromLeft + (left - fromLeft) * t;
            indicatorRight = fromRight + (right - fromRight) * t;
            invalidate();
        });
        selectAnimator.start();
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------
    private void setFont() {
        // A font failure is only logged, and the paint keeps its current typeface.
        try {
            textPaint.setTypeface(FontManager.getInstance().getTypeface());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blends each ARGB channel separately: ratio 0 gives color1 and ratio 1 gives color2. For
     * example, channel 0x99 blended toward 0x33 at 0.5 gives 0x66.
     */
    private static int interpolateColor(int color1, int color2, float ratio) {
        int a  = (color1 >> 24) & 0xFF, r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF,  b1 = color1 & 0xFF;
        int a2 = (color2 >> 24) & 0xFF, r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF,  b2 = color2 & 0xFF;
        return (a  + (int)((a2 - a)  * ratio)) << 24
                | (r1 + (int)((r2 - r1) * ratio)) << 16
                | (g1 + (int)((g2 - g1) * ratio)) << 8
                |  (b1 + (int)((b2 - b1) * ratio));
    }

    // 生命周期
    @Override
    protected void onAttachedToWindow() {
        // Removing before adding prevents a reattached view from registering twice.
        super.onAttachedToWindow();
        if (viewPager != null) { viewPager.removeOnPageChangeListener(this); viewPager.addOnPageChangeListener(this); }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pager listener, stops animations and forgets logo configs and images;
        // reattaching restores the listener, but logos must be set again.
        super.onDetachedFromWindow();
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        if (selectAnimator != null) selectAnimator.cancel();
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
            indicatorOffset = 0f;
        }
        logoConfigs.clear();
        normalLogos.clear();
        selectedLogos.clear();
    }

    // -----------------------------------------------------------------------
    // 计算单个 tab 的内容宽度（文字宽度或图标宽度加图标 padding，不含 tab 左右 padding）
    // -----------------------------------------------------------------------
    private float measureTabWidth(int index) {
        // Text widths depend on the paint's current text size, so callers set the size first; a
        // logo tab's width does not depend on text size.
        TabLogoConfig config = logoConfigs.get(index);
        if (config != null && config.logoWidth > 0) {
            return config.logoWidth + config.logoPaddingHorizontal * 2f;
        }
        return textPaint.measureText(titles.get(index));
    }
}
