/*
 * A nine-grid image adapter whose onItemsUpdated callback, given an index and the image list,
 * opens the photo detail route. The route receives all image paths and the starting index.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.core.widget.NineGridViewAdapter;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List imageInfo) {
        this.imageList = imageInfo;
        DisplayUtil.getScreenWidth(context);
    }

    @Override
    public final void onItemsUpdated(int index, List infos) {
        Postcard postcard = Routes.build("/news/photoDetail");
        String urlStr = "";
        // The paths are joined with commas and the trailing comma is cut off. For example, paths a
        // and b give "a,b". The list must not be empty, because substring(0, -1) throws.
        for (ImageInfo item : (List<ImageInfo>) infos) {
            urlStr = urlStr + item.getPath() + ",";
        }
        String resultStr = urlStr.substring(0, urlStr.length() - 1);
        // The route gets the joined paths, the start index, and a bottom-number flag set to true.
        postcard.withString("picString", resultStr).withInt("photo_index", index).withBoolean("isBottomNumShow", true).navigation();
    }
}
