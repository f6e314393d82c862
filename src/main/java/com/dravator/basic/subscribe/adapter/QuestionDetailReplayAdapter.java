/*
 * Shows question detail entries in a multi-type recycler list. Each entry gets a one-, two- or
 * three-picture row layout and holder, chosen by how many files it carries. The constructor
 * registers the three types, getItemType maps each item to one of those keys, and getItemKey gives
 * the item id as its identity.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.QuestionDetailOnePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailThreePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailTwoPicHolder;

public class QuestionDetailReplayAdapter extends MultiItemRecyclerAdapter<QueryQuestionDetailResponse, XYBaseViewHolder> {


    /**
     * Public and set by callers; its initial value is 0.
     */
    public int defaultItemType;

    public QuestionDetailReplayAdapter(Context context) {
        super(context);
        // item types 205, 206, 207: one, two and three pictures
        addItemType(205, R.layout.item_qa_one_pic, QuestionDetailOnePicHolder.class);
        addItemType(206, R.layout.item_qa_two_pic, QuestionDetailTwoPicHolder.class);
        addItemType(207, R.layout.item_qa_three_pic, QuestionDetailThreePicHolder.class);
    }

    @Override
    public final String getItemKey(QueryQuestionDetailResponse item) {
        return item.getId();
    }

    @Override
    public final int getItemType(QueryQuestionDetailResponse item) {
        // Entries of type 0 skip the picture count and take whatever defaultItemType holds.
        if (item.getType() == 0) {
            return defaultItemType;
        }
        if (item.getFiles() != null) {
            // Sizes 2 and 3 pick the matching layout. Size 1, 0 or anything above 3 falls back to
            // the one-picture type 205, as does a null file list below. For example, four files
            // map to 205.
            switch (item.getFiles().size()) {
                case 1:
                default:
                    return 205;
                case 2:
                    return 206;
                case 3:
                    return 207;
            }
        }
        return 205;
    }


}
