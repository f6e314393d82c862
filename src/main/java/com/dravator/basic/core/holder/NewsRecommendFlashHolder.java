package com.dravator.basic.core.holder;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

/** Flash card: a tapped flash news opens its detail; the card's title and more open its more-content page. */
public class NewsRecommendFlashHolder {

    public static void onFlashItemClick(List list, int position, XYBaseViewHolder holder, View view) {
        if (list != null && position >= 0 && position < list.size()) {
            ARouterUtils.openNewsDetail(view.getContext(), (NewsItemBean) list.get(position), null);
        }
    }

    /** The tapped view carries its news as tag. */
    public static void onFlashItemClick(View view) {
        if (view.getTag() instanceof NewsItemBean) {
            ARouterUtils.openNewsDetail(view.getContext(), (NewsItemBean) view.getTag(), null);
        }
    }

    public static void openMore(StyleCardBean bean) {
        ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", bean).navigation();
    }
}
