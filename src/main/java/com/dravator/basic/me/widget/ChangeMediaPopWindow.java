/*
 * A dropdown popup that lists the user's media accounts from the cached user info so that one can
 * be picked. The constructor inflates the layout, sizes the popup to its content and fills a
 * vertical RecyclerView through a media adapter. It then hands item clicks to a dispatcher that
 * also receives this popup and the caller's OnClick.
 */
package com.dravator.basic.me.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.RecyclerViewItemDivider;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher;
import com.dravator.basic.me.R;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

import java.util.List;

/**
 * 切换媒体号
 */

public class ChangeMediaPopWindow extends PopupWindow {
    /**
     * The caller's callback for a picked account, which is also passed to the click dispatcher.
     */
    public final OnClick clickListener;
    public final MediaCommonAdapter adapter;

    public ChangeMediaPopWindow(final Activity context, final OnClick click) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_change_media_me, null, false);
        setContentView(inflate);

        this.clickListener = click;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the popup both focusable and outside-touchable, a tap outside it closes it, and the
        // fully transparent background shows only the inflated layout.
        setFocusable(true);
        setOutsideTouchable(true);//外部touch事件
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        adapter = new MediaCommonAdapter(context);
        adapter.itemType = 501;
        RecyclerView recycler_view = inflate.findViewById(R.id.rv_change_media);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.addItemDecoration(new RecyclerViewItemDivider(context,R.drawable.shape_divider));
        recycler_view.setAdapter(adapter);
        // With a null or empty media list the adapter stays empty, but the click dispatcher is
        // still attached.
        if (UserCache.getInstance().getUserInfo().getMediaList() != null && UserCache.getInstance().getUserInfo().getMediaList().size() > 0) {
            List<MediaIdListBean> mediaList = UserCache.getInstance().getUserInfo().getMediaList();
            for (int i = 0; i < mediaList.size(); i++) {
                MediaIdListBean mediaIdListBean = mediaList.get(i);
                // The entry whose media id equals the user's current media id gets select 1 and
                // every other entry gets 0, so only entries with the current id show as chosen.
                if (TextUtils.equals(mediaIdListBean.getMediaId(), UserCache.getInstance().getUserInfo().getMediaId())) {
                    mediaIdListBean.setSelect(1);
                } else {
                    mediaIdListBean.setSelect(0);
                }
            }
            adapter.replaceData(mediaList, true);
        }
        adapter.onItemClickListener = new UserCallbackDispatcher(7, this, click);
    }

    public interface OnClick {
        void onMediaSelected(MediaIdListBean bean);
    }
}
