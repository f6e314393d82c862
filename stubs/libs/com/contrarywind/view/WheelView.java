// Stand-in for WheelView: a vertical wheel of items, dragged or flung, settling on the centre item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Keeps only the wheel's core setters. The library's labels, gravity and divider styles have no
 * counterpart here.
 */
public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private float offsetY;
    private int selectedItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        setTextSize(20);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offsetY += distanceY;
                clampOffset();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(0, (int) offsetY, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void clampOffset() {
        if (cyclic || count() == 0) return;
        float h = itemHeight();
        offsetY = Math.max(-selectedItem * h, Math.min((count() - 1 - selectedItem) * h, offsetY));
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int shift = (int) Math.floor(offsetY / h + 0.5f);
        float remainder = offsetY - shift * h;
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedItem + shift + i;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            String text = textAt(index);
            // Rows are drawn flat and evenly spaced, the centre row in one colour and the rest in
            // another, with no shrinking or fading. The library's wheel draws its rows curved like
            // a drum.
            Paint paint = i == 0 ? paintCenter : paintOuter;
            float y = centerY + i * h - remainder;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintDivider);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintDivider);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            clampOffset();
            if (!cyclic && scroller.getCurrY() != (int) offsetY) scroller.forceFinished(true);
            postInvalidateOnAnimation();
            if (scroller.isFinished()) settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * Jumps straight to the nearest row and zeroes the offset. The library's wheel animates that
     * last stretch of travel.
     */
    private void settle() {
        int n = count();
        if (n == 0) return;
        int shift = Math.round(offsetY / itemHeight());
        int index = selectedItem + shift;
        selectedItem = cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
        offsetY = 0;
        invalidate();
        onItemSelected();
    }

    public final void onItemSelected() {
        // Posted with no delay here. The library posts the selection callback after a short delay.
        if (onItemSelectedListener != null) post(() -> onItemSelectedListener.onItemSelected(getCurrentItem()));
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selectedItem = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        selectedItem = Math.max(0, Math.min(Math.max(0, count() - 1), currentItem));
        offsetY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return selectedItem;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
        requestLayout();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenter.setColor(textColorCenter);
    }

    public void setTextColorOut(int textColorOut) {
        paintOuter.setColor(textColorOut);
    }

    public final void setTypeface(Typeface font) {
        paintOuter.setTypeface(font);
        paintCenter.setTypeface(font);
    }
}
