/*
 * Renders each reporter as a single name label in layout_news_detail_text_reporters, with 7dp of
 * horizontal padding. The text color depends on whether the reporter has a media id.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ScreenUtil;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import java.util.List;

public class NewsReporterTextAdapter extends BaseQuickAdapter<ReporterArrBean, BaseViewHolderKt> {
    public NewsReporterTextAdapter(List<ReporterArrBean> data) {
        super(R.layout.layout_news_detail_text_reporters, data);
    }

    @Override
    public final void convert(BaseViewHolderKt holder, ReporterArrBean item) {
        TextView textView = holder.getView(R.id.tv_reporter);
        // The padding is converted from dp on every bind, so the spacing scales with screen
        // density. Top and bottom padding stay 0.
        textView.setPadding(ScreenUtil.dp2px(7.0F), 0, ScreenUtil.dp2px(7.0F), 0);
        textView.setText(item.getReporterName());
        // Entries with a media id are styled by Routes. Others get the fixed black_40 color.
        if (!TextUtils.isEmpty(item.getReporterMediaId())) {
            Routes.applyThemeTextColor(textView);
        } else {
            textView.setTextColor(getContext().getColor(R.color.black_40));
        }
    }
}
