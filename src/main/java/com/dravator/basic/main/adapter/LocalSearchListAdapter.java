/*
 * Shows search results as an icon plus a name. When keyword is set and appears in the lower-cased
 * name, its first occurrence is wrapped in a font tag coloured with the app theme colour, and the
 * text is rendered as HTML.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseSearchBean;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

/**
 * 本地搜索结果展示
 */

public class LocalSearchListAdapter extends BaseQuickAdapter<BaseSearchBean, BaseViewHolder> {
    public String keyword;
    //搜索结果高亮标签，颜色取应用主题色
    public String highlightTag = "<font color='{appColor}'>";

    {
        // The theme colour int is turned to hex and its first two characters, the alpha byte, are
        // dropped; 0xFF3366CC gives "#3366cc". This runs once per adapter instance, so later theme
        // changes are not picked up.
        highlightTag = highlightTag.replace("{appColor}", "#" + Integer.toHexString(AppThemeInstance.getInstance().getAppThemeColor())
                .substring(2));
    }

    public LocalSearchListAdapter(Context context) {
        this(context, R.layout.list_item_substation);
    }

    public LocalSearchListAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseSearchBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        ImageView imageView = helper.getView(R.id.iv_img);

        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        builder.errPic = R.drawable.vc_default_image_1_1;
        builder.imgUrl = item.getIcon();
        builder.into(imageView);

        String name = item.getName();
        // keyword must already be lower case to match, since only the name is lower-cased before
        // the search.
        if (keyword != null && !"".equals(keyword)) {
            String lowerCaseName = name.toLowerCase();
            if (lowerCaseName.contains(keyword)) {
                int index = lowerCaseName.indexOf(keyword);
                int length = keyword.length();
                // Each of the three pieces is HTML-escaped, so markup in the name shows as text;
                // only the first occurrence is highlighted.
                name = new StringBuilder()
                        .append(TextUtils.htmlEncode(name.substring(0, index)))
                        .append(highlightTag)
                        .append(TextUtils.htmlEncode(name.substring(index, index + length)))
                        .append("</font>")
                        .append(TextUtils.htmlEncode(name.substring(index + length)))
                        .toString();
                textView.setText(Html.fromHtml(name));
            } else {
                textView.setText(name);
            }
        } else {
            textView.setText(name);
        }

    }

}
