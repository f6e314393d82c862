/*
 * Shows each string of a list as a text row, all at the text size given to the constructor.
 */
package com.dravator.basic.core.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;

public class CountdownContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final int textSize;

    public CountdownContentAdapter(int textSize) {
        super(R.layout.item_activity_countdown_content);
        this.textSize = textSize;
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        TextView content = helper.getView(R.id.tv_countdown_content);
        // The one-argument setTextSize uses sp units, so a textSize of 14 gives 14sp.
        content.setTextSize(textSize);
        content.setText(item);
    }

}
