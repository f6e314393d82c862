/*
 * Shows a header image above a horizontally scrolling strip of reporter items that setData fills.
 * All three constructors lead into the last one, which inflates the layout into this frame, loads
 * the image by file name and sets up the list with a transparent divider between items. One
 * adapter is created per view and kept for that view's lifetime.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.adapter.DGReporterAdapter;
import com.dravator.basic.dao.model.response.news.DGReporterBean;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.List;

public class DGReporterView extends FrameLayout {

    public final Context context;
    public final DGReporterAdapter adapter;

    public DGReporterView(@NonNull Context context) {
        this(context, null);
    }

    public DGReporterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DGReporterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.adapter = new DGReporterAdapter(context);
        // With attachToRoot set to true, the layout is added as this frame's child, so the
        // returned view is the frame itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_dg_reporters, this, true);
        ImageView iv_image = itemView.findViewById(R.id.iv_image);
        DynamicUtil.setImageResourceByName(iv_image,"icon_dg_reporter.png");


        RecyclerView rv_reporters = itemView.findViewById(R.id.rv_reporters);
        rv_reporters.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        VerticalDividerItemDecoration.Builder Builder = new VerticalDividerItemDecoration.Builder(context);
        Builder.colorResId(R.color.trans);
        Builder.sizeResId(R.dimen.dimen10);
        Builder.showLastDivider();
        Builder.positionInsideItem(true);
        rv_reporters.addItemDecoration(Builder.build());
        // Item taps are caught by an empty handler, so they do nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
        });
        rv_reporters.setAdapter(adapter);

    }

    public void setData(List<DGReporterBean> beans) {
            // Null or empty input is ignored and the items already shown stay; a non-empty list is
            // handed to the adapter.
            if (beans == null || beans.isEmpty()) return;
            adapter.setList(beans);
    }
}
