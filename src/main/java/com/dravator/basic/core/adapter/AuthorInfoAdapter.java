/*
 * Binds AuthorInfo entries into item_author_info rows. Each row shows the name in the app font, an
 * optional sign, a two-line HTML-parsed description and a rounded head image. replaceList swaps in
 * a copy of the caller's list.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.comment.HtmlUtil;
import com.dravator.basic.dao.model.response.news.AuthorInfo;
import com.dravator.basic.dao.utils.FontManager;

import java.util.ArrayList;
import java.util.List;

public class AuthorInfoAdapter extends BaseQuickAdapter<AuthorInfo, XYBaseViewHolder> {

    public AuthorInfoAdapter() {
        super(R.layout.item_author_info);
    }

    public final void replaceList(List<AuthorInfo> list) {
        // A null list becomes an empty one; otherwise a new ArrayList is built, so later changes
        // to the caller's list do not alter the adapter's data.
        if (null == list) {
            setList(new ArrayList<>());
        } else {
            setList(new ArrayList<>(list));
        }
    }

    @Override
    public final void convert(XYBaseViewHolder holder, AuthorInfo item) {
        TextView tvAuthorName = holder.getTextView(R.id.tv_author_name);
        FontManager.getInstance().applyFontToView(tvAuthorName);
        tvAuthorName.setText(item.getName());
        // The sign view's visibility is set both ways on every bind, so a recycled row never keeps
        // a sign from another author.
        if (TextUtils.isEmpty(item.getSign())) {
            holder.setVisibility(R.id.tv_author_sign, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_author_sign, View.VISIBLE);
            holder.setText(R.id.tv_author_sign, item.getSign());
        }
        TextView tvDescription = holder.getTextView(R.id.tv_author_description);
        // The description is limited to exactly two lines before its HTML is parsed into styled
        // text.
        tvDescription.setLines(2);
        tvDescription.setText(HtmlUtil.parseHtml(item.getDescription()));
        ImageLoaderUtils.loadRoundedImage(3, holder.getContext(), holder.getImageView(R.id.iv_author_head), item.getHeadImg());
    }
}
