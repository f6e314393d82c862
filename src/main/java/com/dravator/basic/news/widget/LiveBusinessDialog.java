/*
 * Bottom sheet that lists product entries and opens a product's page when its row is tapped.
 * initWidget colours the title from a theme colour string resource and attaches a
 * LiveBusinessAdapter to the RecyclerView. It then fills the adapter with two LiveBusinessData
 * items that are built in code. A row tap reads that row's item and passes its URL to
 * ARouterUtils.openWebUrl.
 */
package com.dravator.basic.news.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseBottomSheetDialog;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.live.LiveBusinessData;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveBusinessAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveBusinessDialog extends BaseBottomSheetDialog {
    @Override
    public final int getScreenHeight() {
        return 0;
    }

    @Override
    public final int getBackgroundColorId() {
        return R.color.white;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_live_business;
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        // Color.parseColor throws IllegalArgumentException unless the string resource holds a
        // colour such as "#RRGGBB".
        tvTitle.setTextColor(Color.parseColor(getString(R.string.o2o_theme_color)));

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LiveBusinessAdapter adapter = new LiveBusinessAdapter();
        // The handler reads from the outer adapter rather than adapter1, but they are the same
        // object. position indexes the list most recently given to setList.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LiveBusinessData data = adapter.getItem(position);
            // The URL is passed on as stored, with no null or empty check here.
            ARouterUtils.openWebUrl(context, data.getUrl());
        });
        recyclerView.setAdapter(adapter);


        // Each entry gets a name, shop, URL, picture and two price values. The prices are strings,
        // for example "0.01" and "10", so no numeric parsing happens here.
        LiveBusinessData data = new LiveBusinessData();
        data.setName("今日特惠文具");
        data.setShop("示例商铺（东门店）");
        data.setUrl("https://store.example/statics/cloud-application-o2o-user-h5/pages/goods/goodsDetail/goodsDetail?goodsId=2318&goodsSn=10230323150800002&isShare=2&shareAppId=YOUR_SHARE_APP_ID");
        data.setPic("https://images.example/goods/6a2121cb35884317a919314031b925c0/2023/03/23/29aee62bc3c84eb5a244a31784ad0158.jpg");
        data.setPrize("0.01");
        data.setPrizeFake("10");
        LiveBusinessData data1 = new LiveBusinessData();
        data1.setName("成人票一张（节假日通用）");
        data1.setShop("示例景区");
        data1.setUrl("https://store.example/statics/cloud-application-o2o-user-h5/pages/goods/goodsDetail/goodsDetail?goodsId=1669&goodsSn=10230112141800003&isShare=2&shareAppId=YOUR_SHARE_APP_ID");
        data1.setPic("https://images.example/goods/f3c152fadc3a407fa0b494a3cc5c2a56/2023/01/12/f4f5b0ecaedc4467b4259e0aa6e8319d.jpg");
        data1.setPrize("9.0");
        data1.setPrizeFake("30");
        // List order is display order: data goes at position 0 and data1 at position 1, which is
        // also the position the click handler receives.
        List<LiveBusinessData> dataList = new ArrayList<>();
        dataList.add(data);
        dataList.add(data1);
        adapter.setList(dataList);
    }

}
