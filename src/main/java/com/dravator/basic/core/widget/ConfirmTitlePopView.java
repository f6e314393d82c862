/*
 * A popup whose protected constructor inflates pop_title_confirm as its content, passing zero
 * width and height to BasePopupWindow. Its nested click listener tells the left button from the
 * right by view id.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmTitlePopView extends BasePopupWindow {

    protected ConfirmTitlePopView() {
        super((Context) null, 0, 0);
        setContentView(createPopupById(R.layout.pop_title_confirm));
    }

    @Override
    public final void onViewCreated(View contentView) {
        throw null;
    }

    public interface OnConfirmClickListener {
    }

    static class ButtonClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            if (v.getId() != R.id.tv_left) {
                if (v.getId() == R.id.tv_right) {
                    throw null;
                }
                return;
            }
            throw null;
        }
    }
}
