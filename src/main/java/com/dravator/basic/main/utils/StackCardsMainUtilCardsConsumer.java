/*
 * Receives a news result from an RxJava stream and, when it succeeded and holds at least one card,
 * hands rootView and the card list to StackCardsMainUtil to add the special-recommend view.
 */
package com.dravator.basic.main.utils;

import android.widget.RelativeLayout;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.functions.Consumer;

import java.util.List;

/** The specially-recommended cards of the home tab: shown when the channel has any. */
public final class StackCardsMainUtilCardsConsumer implements Consumer<NewsContentResult> {
    public final RelativeLayout rootView;

    public StackCardsMainUtilCardsConsumer(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public void accept(NewsContentResult result) {
        // A null or failed result adds nothing, and so does a null or empty list.
        if (result == null || !result.isSuccess()) {
            return;
        }
        List<NewsItemBean> cards = result.getList();
        if (cards != null && !cards.isEmpty()) {
            StackCardsMainUtil.INSTANCE.addSpecialRecommendView(rootView, cards);
        }
    }
}
