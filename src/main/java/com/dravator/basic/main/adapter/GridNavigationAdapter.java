/*
 * Plain RecyclerView adapter for a grid of channel chips, each drawn on a HexagonDrawable
 * background. The selected position is painted filled in the app theme color with white text.
 * Every other chip gets a white fill, a 1 dp theme-colored edge and theme-colored text. Callers
 * change selectedPosition and rebind to move the highlight. Each item's click goes to a
 * MediaClickListener built with the item's bind-time position.
 */
package com.dravator.basic.main.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.widget.media.MediaClickListener;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.HexagonDrawable;
import com.dravator.basic.main.widget.MultiItemClickListener;

import java.util.List;

public class GridNavigationAdapter extends RecyclerView.Adapter<GridNavigationAdapter.ViewHolder> {
    public final List<ChannelBean> channels;
    /**
     * Defaults to the first chip. It is only read during binding, so changing it has no visible
     * effect until the affected items are rebound.
     */
    public int selectedPosition = 0;
    public MultiItemClickListener channelSelectListener;

    public GridNavigationAdapter(List<ChannelBean> channels) {this.channels = channels;}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_channel_navigation, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChannelBean channelBean = channels.get(position);
        // Virtual channels show their virtual name instead of the regular name.
        holder.nameView.setText(channelBean.isVirtual() ? channelBean.getVirtualName()
            : channelBean.getName());
        // The theme color is read on every bind, so a theme change shows on the next rebind.
        int appThemeColor = AppThemeInstance.getInstance().getAppThemeColor();
        if (position == selectedPosition) {
            // Both branches set the background and the text color, so a recycled view never keeps
            // the other state's look.
            holder.nameView
                .setBackground(new HexagonDrawable(SizeUtils.dp2px(14f), appThemeColor, 0, 0));
            holder.nameView.setTextColor(Color.WHITE);
        } else {
            holder.nameView.setBackground(
                new HexagonDrawable(SizeUtils.dp2px(14f), Color.WHITE, appThemeColor,
                    SizeUtils.dp2px(1f)));

            holder.nameView.setTextColor(appThemeColor);
        }
        // The listener holds the position captured at this bind.
        holder.itemView.setOnClickListener(
            new MediaClickListener(position, 2, this));
    }

    @Override
    public int getItemCount() {
        // A null channel list counts as zero items.
        return channels == null ? 0 : channels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_channel_name);
        }
    }

    public interface OnItemClickListener {
    }
}
