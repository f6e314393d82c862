/*
 * Shows up to nine image cells. setAdapter builds one NineGridViewWrapper per picture, starts a
 * Glide load into each and wires its tap to the adapter; onMeasure then sizes the cells and
 * onLayout places them row by row. A single picture takes the full width, or two thirds of it when
 * firstLevel is true, and its height follows singleImageRatio. With more pictures every cell is a
 * square one third of the width less two gaps, arranged in two columns for exactly four pictures
 * and in three otherwise.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

/**
 * Up to nine pictures in a grid (three a row, four as two by two); one picture keeps its own ratio
 * (two thirds wide in a first-level list).
 * A tap hands the index and the pictures to the adapter.
 */
public class NineGridView extends ViewGroup {
    public interface ImageLoader {
    }

    public NineGridViewAdapter adapter;
    public boolean firstLevel = true;
    public boolean rounded;
    public float singleImageRatio = 1f;
    /**
     * Gap in pixels between cells, used both across and down.
     */
    public int spacing = SizeUtils.dp2px(4);

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    /**
     * rounded must be set before this call because the Glide options are built here; changing it
     * later has no effect until setAdapter runs again.
     */
    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List images = adapter.imageList;
        // Pictures past the ninth get no cell, and a null list gives an empty grid that measures 0
        // high.
        int count = images == null ? 0 : Math.min(images.size(), 9);
        RequestOptions options = rounded
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4)))
                : new RequestOptions().centerCrop();
        for (int i = 0; i < count; i++) {
            NineGridViewWrapper cell = NineGridViewAdapter.createImageWrapper(getContext(), true);
            // Captured per cell so that each tap reports its own position together with the whole
            // list.
            final int index = i;
            cell.setOnClickListener(v -> adapter.onItemsUpdated(index, images));
            addView(cell);
            Glide.with(getContext()).load(((ImageInfo) images.get(i)).getPath()).apply(options).into(cell);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        // Four pictures form a two by two grid. Five pictures, for example, give 3 columns.
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            // Example: width 300 in a first-level list gives cellW 200, and a ratio of 1.5 gives
            // cellH 133. A ratio of 0 or below is treated as 1, which makes the cell square.
            int cellW = firstLevel ? width * 2 / 3 : width;
            int cellH = (int) (cellW / (singleImageRatio > 0 ? singleImageRatio : 1f));
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellH, MeasureSpec.EXACTLY));
            height = cellH;
        } else if (count > 1) {
            // The cell size always assumes three columns, also for the two-column grid of four.
            // Example: width 300 and spacing 12 give a cell of (300 - 24) / 3 = 92.
            int cell = (width - spacing * 2) / 3;
            int rows = (count + columns() - 1) / columns();
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            // Example: five pictures with cell 92 and spacing 12 take 2 rows, so the height is 2 *
            // 92 + 12 = 196.
            height = rows * cell + (rows - 1) * spacing;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int w = getChildAt(i).getMeasuredWidth();
            int h = getChildAt(i).getMeasuredHeight();
            // Cells are placed from the top-left with no padding. For example, index 4 in a
            // three-column grid lands at column 1, row 1, so both left and top are w + spacing.
            int left = (i % columns) * (w + spacing);
            int top = (i / columns) * (h + spacing);
            getChildAt(i).layout(left, top, left + w, top + h);
        }
    }
}
