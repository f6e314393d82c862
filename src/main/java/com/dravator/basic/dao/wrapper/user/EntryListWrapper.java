/*
 * Declares a view that receives the cloud entry application list result through one abstract
 * callback, typed to this interface's own Presenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 云入驻申请记录列表
 */

public interface EntryListWrapper {

    interface View extends IBaseView<EntryListWrapper.Presenter> {

        void handleEntryListResult(CloudEntryListResult cloudEntryListResult);

    }

    interface Presenter extends IBasePresenter {

    }
}
