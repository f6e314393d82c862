/*
 * Shows a horizontal, scrollable row of reporters under a header image loaded by file name. The
 * constructor inflates the layout, wires a HZReporterAdapter to the RecyclerView and routes item
 * clicks through a CallbackDispatcher. setData later fills the adapter.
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

import com.dravator.basic.core.adapter.HZReporterAdapter;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.List;

public class HZReporterView extends FrameLayout {

    public final Context context;

    /**
     * Created in the constructor before it is attached, so setData can be called right after
     * construction.
     */
    public final HZReporterAdapter adapter;

    public HZReporterView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * A null or empty list is ignored and leaves the previous entries on screen. Otherwise the
     * adapter's spanCount is set to the number of reporters before the full refresh.
     */
    public void setData(List<ReporterArrBean> data) {
        if (data != null && !data.isEmpty()) {
            adapter.setList(data);
            adapter.spanCount = data.size();
            adapter.notifyDataSetChanged();
        }
    }

    public HZReporterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HZReporterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dg_reporters, this, true);
        ImageView dgReporterImg = view.findViewById(R.id.iv_image);
        DynamicUtil.setImageResourceByName(dgReporterImg, "icon_dg_reporter.png");
        adapter = new HZReporterAdapter(context);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_reporters);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A transparent divider of dimen10 width is drawn before the first item, between items and
        // after the last, acting as even horizontal padding.
        VerticalDividerItemDecoration.Builder builder1 = new VerticalDividerItemDecoration.Builder(context);
        builder1.colorResId(R.color.trans);
        builder1.sizeResId(R.dimen.dimen10);
        builder1.showFirstDivider();
        builder1.showLastDivider();
        rv.addItemDecoration(builder1.build());
        adapter.setOnItemClickListener(new CallbackDispatcher(11, this));
        rv.setAdapter(adapter);

    }
}
