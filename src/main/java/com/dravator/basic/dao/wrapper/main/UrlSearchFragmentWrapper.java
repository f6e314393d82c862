/*
 * Declares a contract in which the presenter loads channel contents from
 * GetChannelAllContentsParams and the view receives them as a NewsContentResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface UrlSearchFragmentWrapper {
    interface Presenter extends IBasePresenter{

        void loadUrlChannelContents(GetChannelAllContentsParams params);
    }

    interface View extends IBaseView<Presenter>{

        /**
         * Has the same name and signature as the channel contents handler in
         * SearchNewsFragmentWrapper, so one class could satisfy both views with a single method.
         */
        void handleChannelAllContentsResult(NewsContentResult newsContentResult);
    }
}
