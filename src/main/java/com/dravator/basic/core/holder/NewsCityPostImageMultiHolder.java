package com.dravator.basic.core.holder;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.city.PostFileBean;

import java.util.ArrayList;
import java.util.List;

/** City post row with several images: a tapped image opens the post's images in the photo viewer. */
public class NewsCityPostImageMultiHolder {

    public static void onImageItemClick(List<?> files, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<String> urls = new ArrayList<>();
        for (Object file : files) {
            urls.add(((PostFileBean) file).getPath_s());
        }
        ARouter.getInstance()
                .build("/news/photoDetail")
                .withString("picString", String.join(",", urls))
                .withInt("photo_index", position).navigation();
    }
}
