package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewPoliticWrapper {
    /**
     * Typed on PoliticListWrapper.Presenter, not on the Presenter declared further down in this
     * file.
     */
    interface View extends IBaseView<PoliticListWrapper.Presenter> {
        void showPolitic();
        void showPoliticDetail();
    }

    interface Presenter extends IBasePresenter {
    }
}
