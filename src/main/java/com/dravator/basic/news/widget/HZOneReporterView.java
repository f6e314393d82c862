/*
 * Builds a single reporter card for the video detail page. It shows a header image loaded by file
 * name, the reporter's name, an HTML description, a rounded avatar and an outlined button whose
 * clicks go to a FragmentClickDispatcher. All content is bound once in the constructor, and no
 * method rebinds it.
 */
package com.dravator.basic.news.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.me.fragment.FragmentClickDispatcher;
import com.dravator.basic.news.R;
import com.dravator.basic.news.detail.VideoDetailActivity;

public class HZOneReporterView extends FrameLayout {


    public HZOneReporterView(VideoDetailActivity context, ReporterArrBean data) {
        super(context,null,0);
        this.activity = context;
        this.bean = data;
        // Attached to this view during inflation, so the returned view is this view itself and no
        // addView is needed.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_hz_one_reporter, this, true);
        ImageView dgReporterImg = inflate.findViewById(R.id.iv_image);
        DynamicUtil.setImageResourceByName(dgReporterImg, "icon_dg_reporter.png");
        TextView tvName = inflate.findViewById(R.id.tv_name);
        TextView tvDesc = inflate.findViewById(R.id.tv_description);
        tvName.setText(data.getReporterName());
        // Only a null description hides the text; an empty string leaves the view visible with no
        // text. The description is parsed as HTML in compact mode.
        if (data.getReporterMediaDescription() != null) {
            Spanned spanned = Html.fromHtml(data.getReporterMediaDescription(),Html.FROM_HTML_MODE_COMPACT);
            tvDesc.setText(spanned);
        } else {
            tvDesc.setVisibility(GONE);
        }
        ImageView ivAvatar = inflate.findViewById(R.id.iv_avatar);
        ImageLoaderUtils.loadImageWithRadius(3, context, ivAvatar, data.getReporterHeadImg(), 42.0F);
        View tvReport = inflate.findViewById(R.id.tv_report);
        // The button outline is built in code, with a 0.5 dp stroke and 15 dp corners, rather than
        // taken from a drawable resource.
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(SizeUtils.dp2px(0.5F), Color.parseColor("#FFFD7878"));
        gd.setCornerRadius((int)DeviceUtils.dp2px(15));
        tvReport.setBackground(gd);
        tvReport.setOnClickListener(new FragmentClickDispatcher(21, this));

    }

    public final VideoDetailActivity activity;

    public final ReporterArrBean bean;
}
