/*
 * Click handler for photo thumbnails in a row. Each click opens the photo detail route with every
 * picture in the list joined by commas and a starting index taken from the type. It then performs
 * a click on the row's root view, so the row's own click handling also runs.
 */
package com.dravator.basic.news.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.news.R;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener{
    /**
     * Sets the starting index: types 0 and 1 open at index 0, 2 at 1, 3 at 2, 4 at 3, and any
     * other value at 0. For types 1 to 4 the index is the type minus one.
     */
    public final int type;
    public final ArrayList list;
    public final BaseViewHolder holder;

    public PhotoClickListener(ArrayList list, BaseViewHolder holder,int type) {
        this.type = type;
        this.list = list;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (type){
            case 0:
                // Example: with a list of three URLs and type 3, the route receives one
                // comma-joined string and index 2, so the viewer starts on the third picture.
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", ARouterUtils.joinWithComma(list))
                        .withInt("photo_index", 0)
                        .navigation();
                // After navigation, this click runs whatever listener the holder's root view
                // carries.
                holder.getView(R.id.root).performClick();
                break;
            case 1:
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", ARouterUtils.joinWithComma(list))
                        .withInt("photo_index", 0)
                        .navigation();
                holder.getView(R.id.root).performClick();
                break;
            case 2:
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", ARouterUtils.joinWithComma(list))
                        .withInt("photo_index", 1)
                        .navigation();
                holder.getView(R.id.root).performClick();
                break;
            case 3:
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", ARouterUtils.joinWithComma(list))
                        .withInt("photo_index", 2)
                        .navigation();
                holder.getView(R.id.root).performClick();
                break;
            case 4:
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", ARouterUtils.joinWithComma(list))
                        .withInt("photo_index", 3)
                        .navigation();
                holder.getView(R.id.root).performClick();
                break;
                default:
                    ARouter.getInstance().build("/news/photoDetail")
                            .withString("picString", ARouterUtils.joinWithComma(list))
                            .withInt("photo_index", 0)
                            .navigation();
                    holder.getView(R.id.root).performClick();
                    break;
        }
    }
}
