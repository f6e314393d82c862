/*
 * Header for search results that lists programs matching a keyword and has a "more" button. The
 * adapter gets the keyword when it is created. Item clicks and the more button go to listeners
 * built with this view and a numeric action code.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.adapter.SearchProgramAdapter;

import java.util.List;

public class SearchProgramHeadView extends LinearLayout {
    public final RecyclerView recyclerView;
    public final String keyword;
    public SearchProgramAdapter adapter;

    public SearchProgramHeadView(Context context, String keyword) {
        super(context);
        this.keyword = keyword;
        View.inflate(context, R.layout.item_search_vod_header, this);
        recyclerView = findViewById(R.id.program_recyclerview);
        adapter = new SearchProgramAdapter(keyword);
        adapter.setOnItemClickListener(new MultiItemClickListener(3, this));
        recyclerView.setAdapter(adapter);
        TextView tvMore = findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new WidgetActionClickListener(4, this));
    }

    public void setListData(List<VodProgramBean> list) {
        // The adapter field is public and may be nulled from outside; this path builds a new one
        // with the stored keyword but attaches no item click listener.
        if (null == adapter) {
            adapter = new SearchProgramAdapter(keyword);
            recyclerView.setAdapter(adapter);
        }
        // Hands the given list to the adapter.
        adapter.setList(list);
    }
}
