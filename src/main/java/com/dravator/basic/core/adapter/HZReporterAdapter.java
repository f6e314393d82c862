/*
 * Binds reporter cards in a grid. Each item is sized to an equal share of the screen width and
 * shows the name, an HTML description in a fixed-height box, a rounded head image and a badge with
 * an outlined rounded background. The caller sets spanCount, and it drives the item width.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

public class HZReporterAdapter extends BaseQuickAdapter<ReporterArrBean, BaseViewHolderKt> {
    public int spanCount;
    public final Context context;

    public HZReporterAdapter(Context context) {
        super(R.layout.layout_item_hz_reporter);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolderKt helper, ReporterArrBean item) {
        // Width is the screen width minus 28dp, split evenly. Example: 1080px with 28dp as 84px
        // and spanCount 3 gives 332px. spanCount starts at 0, so it must be set positive before
        // items bind.
        int width = (int) (DeviceUtils.getScreenWidth(context) - DeviceUtils.dp2px(28)) / spanCount;
        ViewGroup.LayoutParams layoutParams = helper.getItemView().getLayoutParams();
        layoutParams.width = width;
        helper.getItemView().setLayoutParams(layoutParams);
        helper.setText(R.id.tv_name, item.getReporterName());
        TextView tv_type = helper.getView(R.id.tv_type);
        // A null description clears the text, so a reused row does not keep the previous
        // reporter's description.
        if (item.getReporterMediaDescription() != null) {
            tv_type.setText(Html.fromHtml(item.getReporterMediaDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_type.setText("");
        }
        /***  两行占位 */
        int height = (int) (tv_type.getLineHeight() * 2.5);
        // The box is 2.5 line heights tall whatever the text length; a 40px line height gives
        // 100px.
        ViewGroup.LayoutParams layoutParams2 = tv_type.getLayoutParams();
        layoutParams2.height = height;
        tv_type.setLayoutParams(layoutParams2);

        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoaderUtils.loadImageWithRadius(3, helper.getItemView().getContext(), imageView, item.getReporterHeadImg(), 42);

        View _View = helper.getView(R.id.tv_logo);
        GradientDrawable gd = new GradientDrawable();// 创建drawable
        // The badge border is 0.5dp wide and its corners 15dp; a new drawable is built on each
        // bind.
        gd.setStroke(SizeUtils.dp2px(0.5f), Color.parseColor("#FFFD7878"));
        gd.setCornerRadius((int) DeviceUtils.dp2px(15));
        _View.setBackground(gd);
    }
}
