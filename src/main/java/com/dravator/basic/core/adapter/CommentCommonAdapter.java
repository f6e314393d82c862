/*
 * Registers ten comment row types, each pairing a layout with a holder class, but renders every
 * row with the single code held in itemType, so one list shows one kind of row. A full bind goes
 * through onBindViewHolder(holder, position). A non-empty payload list takes a partial rebind that
 * only refreshes the praise count, text colour and icon. Payload 1 reads the item as a CommentBean
 * and payload 2 as an MNewsCommentResponse, so the payload must match the class of the items in
 * the list.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MNewsCommentChildHolder;
import com.dravator.basic.core.holder.MNewsCommentDetailHolder;
import com.dravator.basic.core.holder.MNewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentChildHolder;
import com.dravator.basic.core.holder.NewsCommentDetailHolder;
import com.dravator.basic.core.holder.NewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.holder.NewsMCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.List;

public class CommentCommonAdapter<T> extends MultiItemRecyclerAdapter {

    /**
     * Returned for every item by getItemType and getItemKey, so it must hold one of the codes
     * registered in the constructor before the list binds; the default 0 is not among them.
     */
    public int itemType;
    public boolean mediaMode;
    public OnNormalChildClickListener normalChildClickListener;
    public OnMediaChildClickListener mediaChildClickListener;

    /**
     * Child-comment callbacks for media items: a click passes the position and comment, a press
     * passes only the comment.
     */
    public interface OnMediaChildClickListener {

        void onChildClick(int position, MNewsCommentResponse mMsg);

        void onChildPress(MNewsCommentResponse mMsg);

    }

    /**
     * Same callbacks as the media interface, carrying CommentBean items instead.
     */
    public interface OnNormalChildClickListener {
        void onChildClick(int position, CommentBean mMsg);

        void onChildPress(CommentBean mMsg);

    }

    public CommentCommonAdapter(Context ctx) {
        super(ctx);
        // Codes 11–15 are the CommentBean holders and 21–25 their media counterparts; 11/13 and
        // 21/23 share one layout and differ only in holder class.
        addItemType(11, R.layout.item_news_comment, NewsCommentHolder.class);
        addItemType(12, R.layout.item_news_child_comment_coll, NewsCommentChildHolder.class);
        addItemType(13, R.layout.item_news_comment, NewsCommentDetailHolder.class);
        addItemType(14, R.layout.item_news_pop_comment, NewsCommentPopHolder.class);
        addItemType(15, R.layout.item_news_child_comment, NewsCommentPopChildHolder.class);

        addItemType(21, R.layout.item_news_comment, MNewsCommentHolder.class);
        addItemType(22, R.layout.item_news_child_comment_coll, MNewsCommentChildHolder.class);
        addItemType(23, R.layout.item_news_comment, MNewsCommentDetailHolder.class);
        addItemType(24, R.layout.item_news_pop_comment, NewsMCommentPopHolder.class);
        addItemType(25, R.layout.item_news_child_comment, NewsMCommentPopChildHolder.class);
    }

    public final void setMediaMode(int mode) {
        // Only mode 1 turns media mode on; any other value, such as 0 or 2, turns it off.
        this.mediaMode = mode == 1;
    }

    @Override
    public final int getItemType(Object o) {
        return itemType;
    }

    @Override
    public final String getItemKey(Object item) {
        // The key is the type code as text, so itemType 21 gives "21" for every item.
        return String.valueOf(itemType);
    }



    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Both overloads cast to XYBaseViewHolder, so any holder reaching them must extend it or
        // the cast throws ClassCastException.
        bindViewHolderPayloads(position, (XYBaseViewHolder) holder, payloads);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List payloads) {
        bindViewHolderPayloads(position, (XYBaseViewHolder) holder, payloads);
    }


    @Override
    public final void bindViewHolderPayloads(int position, XYBaseViewHolder holder, List payloads) {
        // No payload means a full bind, and the return keeps the partial branch from also running.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Only the first payload is read, and it must be an Integer; values other than 1 or 2 fall
        // through the switch and change nothing.
        int payload = (int) payloads.get(0);
        int themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        @DrawableRes int praiseDrawableId;
        Drawable praiseDrawable;
        switch (payload) {
            case 1:
                TextView tvPraise = holder.findViewById(R.id.tv_comment_praise);
                CommentBean bean = (CommentBean) getItem(position);
                tvPraise.setText(StringUtils.toStringOrDefault(bean.getPraiseNum(), ""));
                // isPraise 0 shows the plain icon and black_comment text; any other value, for
                // example 1, shows the selected icon tinted with the theme colour through
                // SRC_ATOP, with theme-coloured text.
                if (bean.getIsPraise() == 0) {
                    praiseDrawableId = R.drawable.ic_news_praise_xs;
                    praiseDrawable = holder.getContext().getDrawable(praiseDrawableId);
                    tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
                } else {
                    praiseDrawableId = R.drawable.ic_news_praise_selected_xs;
                    praiseDrawable = holder.getContext().getDrawable(praiseDrawableId);
                    // getDrawable can return null, so the tint is skipped in that case and the
                    // text is left with no left icon.
                    if (praiseDrawable != null) {
                        praiseDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                    }
                    tvPraise.setTextColor(themeColor);
                }
                // Intrinsic bounds place the icon at its own size to the left of the count.
                tvPraise.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, null, null, null);
                break;
            case 2:
                // Same steps as case 1, reading the praise fields from a media comment.
                TextView tvMedialPraise = holder.findViewById(R.id.tv_comment_praise);
                MNewsCommentResponse item = (MNewsCommentResponse) getItem(position);
                tvMedialPraise.setText(StringUtils.toStringOrDefault(item.getPraiseNum(), ""));
                if (item.getIsPraise() == 0) {
                    praiseDrawableId = R.drawable.ic_news_praise_xs;
                    praiseDrawable = holder.getContext().getDrawable(praiseDrawableId);
                    tvMedialPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
                } else {
                    praiseDrawableId = R.drawable.ic_news_praise_selected_xs;
                    praiseDrawable = holder.getContext().getDrawable(praiseDrawableId);
                    if (praiseDrawable != null) {
                        praiseDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                    }
                    tvMedialPraise.setTextColor(themeColor);
                }
                tvMedialPraise.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, null, null, null);
                break;
        }
    }
}
