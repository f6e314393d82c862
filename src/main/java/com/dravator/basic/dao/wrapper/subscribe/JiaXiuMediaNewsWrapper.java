/*
 * Contract for paged media news and subscription toggles. Each presenter request takes a mediaId,
 * and the list requests also take a page number. The view gets either a raw List or a plain String
 * response.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface JiaXiuMediaNewsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsList(List list);

        void handleAddSubscribe(String response);

        void handleDelSubscribe(String response);
    }

    interface Presenter extends IBasePresenter {
        void requestNewsList(int page, String mediaId);

        void requestMoreNewsList(int page, String mediaId);

        void requestAddSubscribe(String mediaId);

        void requestDelSubscribe(String mediaId);
    }
}
