/*
 * A BasePopupWindow that sets the view_gift_input_count layout as its content in its constructor
 * and checks clicks for the send button id.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

public class GiftInputCountView extends BasePopupWindow implements View.OnClickListener {

    public interface IClickListener {
    }

    protected GiftInputCountView() {
        super((Context) null, 0, 0);
        setContentView(createPopupById(R.layout.view_gift_input_count));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            throw null;
        }
    }
}
