/*
 * Lists answer beans in a single row style. The constructor maps type 0 to the answer layout and
 * holder, getItemType always returns 0 to select it, and each row's key is the bean's id.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.AnswerHolder;

public class AnswerAdapter extends MultiItemRecyclerAdapter<AnswerBean, XYBaseViewHolder> {

    public AnswerAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_answer, AnswerHolder.class);
    }

    @Override
    public final int getItemType(AnswerBean answerBean) {
        return 0;
    }

    @Override
    public final String getItemKey(AnswerBean answerBean) {
        // The id is returned unchanged, so rows whose bean has a null id get a null key.
        return answerBean.getId();
    }
}
