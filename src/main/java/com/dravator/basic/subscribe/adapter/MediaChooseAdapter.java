/*
 * Lists MediaIdListBean entries, each row showing a logo, a name with a trailing flag icon, a VIP
 * badge and a selected state. Entries with a media id and a createWay other than 1 get the media
 * flag, and all others get the personal flag. Each bind scans the entry's service list for code
 * PAIPAI to derive a rule value, which defaults to 1. It then attaches a ListClickDispatcher built
 * from the adapter, the entry, that value and the code 14.
 */
package com.dravator.basic.subscribe.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener3.ListClickDispatcher;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.MediaChooseActivity;

import java.util.List;

public class MediaChooseAdapter extends RecyclerView.Adapter {
    public MediaChooseActivity chooseActivity;
    public final List<MediaIdListBean> items;
    /**
     * Serves as the context for both the inflater and the logo loader.
     */
    public final MediaChooseActivity mediaChooseActivity;
    public final LayoutInflater inflater;

    public interface OnItemClickListener {
        void onItemClick(String id, String name, int type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView chooseIcon;
        public final ImageView headImage;
        public final TextView nameView;
        public final ImageView vipLogo;

        public ViewHolder(View view) {
            super(view);
            this.headImage = (ImageView) view.findViewById(R.id.iv_media_head);
            this.chooseIcon = (ImageView) view.findViewById(R.id.iv_media_choose);
            this.vipLogo = (ImageView) view.findViewById(R.id.doctor_v_logo);
            this.nameView = (TextView) view.findViewById(R.id.tv_media_name);
        }
    }

    public MediaChooseAdapter(MediaChooseActivity activity, List<MediaIdListBean> list) {
        this.mediaChooseActivity = activity;
        this.items = list;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getItemCount() {
        List<MediaIdListBean> list = this.items;
        // A null list counts as empty, so the RecyclerView asks for no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MediaIdListBean mediaIdListBean = this.items.get(position);
        ImageLoaderUtils.loadImageWithRadius(3, this.mediaChooseActivity, holder.headImage, mediaIdListBean.getLogo(), R.drawable.ic_circle_replace);
        if (!TextUtils.isEmpty(mediaIdListBean.getName())) {
            holder.nameView.setText(mediaIdListBean.getName());
        } else {
            // The name is cleared rather than left as it was, because a recycled holder would
            // otherwise keep the previous row's name.
            holder.nameView.setText("");
        }
        Drawable drawable;
        // Example: mediaId "m1" with createWay 2 gets ic_media_flag; "m1" with createWay 1, or an
        // empty mediaId, gets ic_personal_flag.
        if (!TextUtils.isEmpty(mediaIdListBean.getMediaId()) && mediaIdListBean.getCreateWay() != 1) {
            drawable = holder.nameView.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            drawable = holder.nameView.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // Kept when there is no service list, no PAIPAI service, or an empty rule list.
        int ruleValue = 1;
        // Both branches here and in the selection check below set state explicitly, so a recycled
        // holder never keeps another row's badge or selection.
        if (mediaIdListBean.getIsVipAuthentication() == 1) {
            holder.vipLogo.setVisibility(View.VISIBLE);
        } else {
            holder.vipLogo.setVisibility(View.GONE);
        }
        if (mediaIdListBean.getSelect() == 1) {
            holder.chooseIcon.setSelected(true);
        } else {
            holder.chooseIcon.setSelected(false);
        }
        // Take the last rule value of the PAIPAI service, if present
        if (mediaIdListBean.getServiceList() != null) {
            // Only the first service with code PAIPAI is read, because the break stops the scan
            // there. Its rules overwrite ruleValue one by one, so rules with values 3 then 5 give
            // 5.
            for (int serviceIndex = 0; serviceIndex < mediaIdListBean.getServiceList().size(); serviceIndex++) {
                if (TextUtils.equals(mediaIdListBean.getServiceList().get(serviceIndex).getCode(), "PAIPAI")) {
                    List<RuleBean> rule = mediaIdListBean.getServiceList().get(serviceIndex).getRule();
                    for (int ruleIndex = 0; ruleIndex < rule.size(); ruleIndex++) {
                        ruleValue = rule.get(ruleIndex).getValue();
                    }
                    break;
                }
            }
        }
        // The listener is rebuilt on every bind, so it always carries this row's entry and derived
        // rule value.
        holder.itemView.setOnClickListener(new ListClickDispatcher(this, mediaIdListBean, ruleValue, 14));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(this.inflater.inflate(R.layout.item_media_choose, viewGroup, false));
    }
}
