/*
 * Shared logic for the two divider decorations: getItemOffsets reserves room and onDraw paints,
 * and both ask hasDivider and getSize the same questions for each adapter position, so reserved
 * space and drawn bounds match. Subclasses supply only geometry, through getDividerBound and
 * setItemOffsets, and read extra settings by casting builder to their own Builder. The decoration
 * keeps the Builder itself rather than copying its fields, so changing builder fields after build
 * shows up on the next layout or draw.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers between RecyclerView items, drawn in a colour or with a drawable, with per-position
 * size, colour, drawable and visibility. The last item gets a divider only with showLastDivider;
 * the first gets one before it only with showHeader.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Size in pixels when neither a size nor a drawable sets one.
     */
    public static final int DEFAULT_SIZE = 2;

    /**
     * Consulted last, after the last-item rule, so it can hide dividers but cannot show one on the
     * last item; the header divider ignores it.
     */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /**
     * Wins over the builder drawable for every position; returning null makes that position use
     * the paint colour, not mDrawable.
     */
    public interface DrawableProvider {
        Drawable getDrawable(int position, RecyclerView parent);
    }

    /**
     * Wins over both the fixed size and a drawable's intrinsic size.
     */
    public interface SizeProvider {
        int getDividerSize(int position);
    }

    /**
     * One colour for all positions, replacing mColor; used only where no drawable applies.
     */
    public interface ColorProvider {
        int getDividerColor();
    }

    public final Builder builder;
    public final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder builder) {
        this.builder = builder;
        paint.setStyle(Paint.Style.FILL);
    }

    /** Bounds of the divider after (header: before) the child. */
    protected abstract Rect getDividerBound(int size, View child, boolean before);

    /** Space the divider takes, set on outRect. */
    protected abstract void setItemOffsets(Rect outRect, int size, boolean before);

    /**
     * Size order: the provider first, then the drawable's larger intrinsic side if no size was
     * set, then mSize or DEFAULT_SIZE. Only a negative mSize counts as unset, so size(0) gives 0.
     * Example: a 1x20 drawable with mSize -1 gives 20, and with size(4) it gives 4.
     */
    protected int getSize(int position, RecyclerView parent) {
        if (builder.mSizeProvider != null) {
            return builder.mSizeProvider.getDividerSize(position);
        }
        Drawable drawable = getDrawable(position, parent);
        if (drawable != null && builder.mSize < 0) {
            return Math.max(drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
        }
        return builder.mSize < 0 ? DEFAULT_SIZE : builder.mSize;
    }

    private Drawable getDrawable(int position, RecyclerView parent) {
        if (builder.mDrawableProvider != null) {
            return builder.mDrawableProvider.getDrawable(position, parent);
        }
        return builder.mDrawable;
    }

    /**
     * NO_POSITION covers views that have no adapter position, such as views being removed. With a
     * count of 5, position 4 gets a divider only if mShowLastDivider is set.
     */
    private boolean hasDivider(int position, int count, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (position == count - 1 && !builder.mShowLastDivider) {
            return false;
        }
        return builder.mVisibilityProvider == null || !builder.mVisibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Inside-item dividers take no extra space; subclasses shift their bounds into the item
        // instead.
        if (builder.mPositionInsideItem) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Uses the state's item count, not the child count, so the last-item rule matches the
        // adapter's last position.
        int count = state.getItemCount();
        if (hasDivider(position, count, parent)) {
            setItemOffsets(outRect, getSize(position, parent), false);
        }
        // The header divider goes on the opposite side of the first item, independent of
        // hasDivider, so item 0 can carry both.
        if (position == 0 && builder.mShowHeader) {
            setItemOffsets(outRect, getSize(position, parent), true);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the child views draw, so dividers lie under item views; only attached
        // children are visited.
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, count, parent)) {
                draw(c, getDividerBound(getSize(position, parent), child, false), position, parent);
            }
            if (position == 0 && builder.mShowHeader) {
                draw(c, getDividerBound(getSize(position, parent), child, true), position, parent);
            }
        }
    }

    /**
     * A drawable fills the whole bound; without one, the bound is filled with the provider colour
     * or mColor.
     */
    private void draw(Canvas c, Rect bounds, int position, RecyclerView parent) {
        Drawable drawable = getDrawable(position, parent);
        if (drawable != null) {
            drawable.setBounds(bounds);
            drawable.draw(c);
        } else {
            paint.setColor(builder.mColorProvider != null ? builder.mColorProvider.getDividerColor() : builder.mColor);
            c.drawRect(bounds, paint);
        }
    }

    /**
     * Self-typed so chained setters return the subclass builder; the unchecked cast assumes T is
     * the runtime class.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        public final Context mContext;
        public final Resources mResources;
        public int mColor = Color.LTGRAY;
        public Drawable mDrawable;
        public int mSize = -1;
        public boolean mShowLastDivider;
        public boolean mShowHeader;
        public boolean mPositionInsideItem;
        public SizeProvider mSizeProvider;
        public ColorProvider mColorProvider;
        public DrawableProvider mDrawableProvider;
        public VisibilityProvider mVisibilityProvider;

        public Builder(Context context) {
            mContext = context;
            mResources = context.getResources();
        }

        /**
         * Takes an ARGB value; colorResId and setColorRes take a colour resource id.
         */
        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(mContext, colorId));
        }

        public T setColorRes(int colorId) {
            return colorResId(colorId);
        }

        public T drawable(int drawableId) {
            return drawable(ContextCompat.getDrawable(mContext, drawableId));
        }

        public T drawable(Drawable drawable) {
            mDrawable = drawable;
            return (T) this;
        }

        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(mResources.getDimensionPixelSize(sizeId));
        }

        public T setSizeRes(int sizeId) {
            return sizeResId(sizeId);
        }

        public T showLastDivider() {
            mShowLastDivider = true;
            return (T) this;
        }

        public T showFirstDivider() {
            return showHeader(true);
        }

        public T positionInsideItem(boolean positionInsideItem) {
            mPositionInsideItem = positionInsideItem;
            return (T) this;
        }

        /**
         * Takes a dimension resource id, unlike size(int), which takes pixels; setColor and
         * setDrawable likewise take resource ids.
         */
        public T setSize(int sizeId) {
            return sizeResId(sizeId);
        }

        public T setColor(int colorId) {
            return colorResId(colorId);
        }

        public T setDrawable(int drawableId) {
            return drawable(drawableId);
        }

        public T showFooter(boolean show) {
            mShowLastDivider = show;
            return (T) this;
        }

        public T showHeader(boolean show) {
            mShowHeader = show;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return (T) this;
        }
    }
}
