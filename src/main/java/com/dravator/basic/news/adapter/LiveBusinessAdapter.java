/*
 * Binds each goods item to item_live_business: its picture through ImageLoaderUtils, then its
 * name, shop, price and former price as text. The adapter starts with no data, and rows appear
 * once a list is set on it.
 */
package com.dravator.basic.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.live.LiveBusinessData;
import com.dravator.basic.news.R;

/** Goods rows of the live shop sheet: picture, name, shop, price and former price. */
public class LiveBusinessAdapter extends BaseQuickAdapter<LiveBusinessData, BaseViewHolderKt> {
    public LiveBusinessAdapter() {
        super(R.layout.item_live_business);
    }

    @Override
    protected void convert(BaseViewHolderKt holder, LiveBusinessData item) {
        ImageLoaderUtils.loadImage(0, getContext(), holder.getView(R.id.iv_pic), item.getPic());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_shop, item.getShop());
        // Prices are shown as the bean gives them, with no formatting here.
        holder.setText(R.id.tv_prize, item.getPrize());
        holder.setText(R.id.tv_prize_fake, item.getPrizeFake());
    }
}
