/*
 * Lists leaders with two layouts, both bound by LeaderItemHolder: the entity at position 0 of the
 * data uses item_max_leader (type 0), and every other entity uses item_other_leader (type 1).
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderItemHolder;

import java.util.List;

/**
 * 首长
 */
public class LeaderAdapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {


    public LeaderAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_max_leader, LeaderItemHolder.class);
        addItemType(1, R.layout.item_other_leader, LeaderItemHolder.class);
    }


    @Override
    public int getItemType(LeaderBean entity) {
        List<LeaderBean> list = getData();
        // indexOf matches by equals, so an entity equal to the first element also gets type 0. An
        // entity that is not found gives -1 and therefore type 1.
        int index = list.indexOf(entity);
        if (index == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public String getItemKey(LeaderBean entity) {
        return null;
    }
}
