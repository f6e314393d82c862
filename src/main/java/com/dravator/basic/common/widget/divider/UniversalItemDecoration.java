/*
 * Turns per-position spacing from subclasses into item offsets and paints the gaps. getItemOffsets
 * asks getDecoration for a child, applies the result, tags the view with its adapter position and
 * caches the decoration under that position. onDraw later reads each child's tag back to find its
 * cached decoration and fills the four strips around it, so it relies on getItemOffsets having run
 * for every visible child.
 */
package com.dravator.basic.common.widget.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keyed by adapter position; entries are overwritten when a position is laid out again, and a
     * null decoration is stored as well.
     */
    public final HashMap<Integer, Decoration> decorations = new HashMap<>();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        view.setTag(position);
        Decoration decoration = getDecoration(position, parent);
        if (decoration != null) {
            // A null decoration leaves outRect as the superclass set it.
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
        decorations.put(position, decoration);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        final int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View view = parent.getChildAt(index);
            String tagIndex = view.getTag().toString();
            int positionIndex = 0;
            try {
                // A tag that does not parse falls back to position 0.
                positionIndex = Integer.parseInt(tagIndex);
            } catch (Exception e) {
            }
            Decoration decoration = decorations.get(positionIndex);
            if (decoration == null) continue;

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int top = view.getTop() - layoutParams.topMargin;
            final int bottom = view.getBottom() + layoutParams.bottomMargin;
            final int left = view.getLeft() - layoutParams.leftMargin;
            final int right = view.getRight() + layoutParams.rightMargin;
            // The bottom and top strips span the view's width plus both side offsets, so they
            // cover the corners; the side strips span only the view's height.
            decoration.draw(canvas, left - decoration.left, bottom, right + decoration.right, bottom + decoration.bottom);
            decoration.draw(canvas, left - decoration.left, top - decoration.top, right + decoration.right, top);
            decoration.draw(canvas, left - decoration.left, top, left, bottom);
            decoration.draw(canvas, right, top, right + decoration.right, bottom);
        }
    }


    public abstract ColorDecoration getDecoration(int position, RecyclerView parent);

    /**
     * Pixel offsets on each side of the item, used both for the item offsets and for the strips
     * drawn around it.
     */
    public abstract static class Decoration {
        public int left, top, right, bottom;

        public abstract void draw(Canvas canvas, int left, int top, int right, int bottom);
    }

    public static class ColorDecoration extends Decoration {
        public final Paint paint;

        public ColorDecoration() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public final void draw(Canvas canvas, int left, int top, int right, int bottom) {
            // Fills with a fully transparent colour, so the gap shows whatever lies beneath.
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
