// Stand-in for StackCardsView (beyondsw): a stack of cards from an adapter; the top card is dragged and, past a distance in an allowed direction, swiped away.
package com.beyondsw.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StackCardsView extends FrameLayout {
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 1 << 1;
    public static final int SWIPE_UP = 1 << 2;
    public static final int SWIPE_DOWN = 1 << 3;
    public static final int SWIPE_ALL = SWIPE_LEFT | SWIPE_RIGHT | SWIPE_UP | SWIPE_DOWN;

    private static final int MAX_VISIBLE = 3;

    public interface OnCardSwipedListener {
        void onCardDismiss(int direction);

        void onCardScrolled(View view, float progress, int direction);
    }

    public abstract static class Adapter {
        private final List<StackCardsView> views = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public int getSwipeDirection(int position) {
            return SWIPE_ALL;
        }

        public int getDismissDirection(int position) {
            return SWIPE_ALL;
        }

        /**
         * Never consulted in this stub, so a quick fling does not dismiss a card as it can in the
         * library; only drag distance counts.
         */
        public boolean isFastDismissAllowed(int position) {
            return true;
        }

        public int getMaxRotation(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (StackCardsView view : views) {
                view.fillCards();
            }
        }
    }

    private Adapter adapter;
    private final List<OnCardSwipedListener> listeners = new ArrayList<>();
    private float downX, downY;

    public StackCardsView(Context context) {
        super(context);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        fillCards();
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnCardSwipedListener(OnCardSwipedListener listener) {
        listeners.remove(listener);
    }

    void fillCards() {
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        // the first card is the top one, so it is added last
        for (int i = count - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            card.setScaleX(1f - 0.05f * i);
            card.setScaleY(1f - 0.05f * i);
            card.setTranslationY(24f * i);
            addViewInLayout(card, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        }
        requestLayout();
        invalidate();
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getX() - downX, ev.getY() - downY) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        if (top == null || adapter == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        int direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT) : (dy < 0 ? SWIPE_UP : SWIPE_DOWN);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if ((adapter.getSwipeDirection(0) & direction) != 0) {
                    top.setTranslationX(dx);
                    top.setTranslationY(dy);
                    top.setRotation(adapter.getMaxRotation(0) * Math.max(-1f, Math.min(1f, dx / getWidth())));
                    float progress = Math.min(1f, (float) Math.hypot(dx, dy) / (getWidth() / 2f));
                    for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
                        listener.onCardScrolled(top, progress, direction);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = Math.hypot(dx, dy) > getWidth() / 3f;
                if (far && (adapter.getDismissDirection(0) & direction) != 0) {
                    // The card is dropped at once; the library animates it flying off before
                    // removal.
                    removeViewInLayout(top);
                    requestLayout();
                    for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
                        listener.onCardDismiss(direction);
                    }
                } else {
                    top.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                }
                return true;
            default:
                return false;
        }
    }
}
