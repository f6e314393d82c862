// Stand-in for StackCardsView (beyondsw): one card of the stack, with how it may be swiped away.
package com.beyondsw.lib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCardItem {
    public boolean fastDismissAllowed = true;
    public int swipeDir = StackCardsView.SWIPE_ALL;
    public int dismissDir = StackCardsView.SWIPE_ALL;
    public int maxRotation = 8;
    protected Context mContext;

    public BaseCardItem(Context context) {
        mContext = context;
    }

    public abstract View getView(View convertView, ViewGroup parent);
}
