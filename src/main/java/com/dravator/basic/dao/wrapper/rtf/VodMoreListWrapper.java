package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Both presenter loads, one with VodMoreListParams and one with ChoiceListParams, face a single
 * view callback typed to ChoiceListResult.
 */
public interface VodMoreListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleChoiceListResult(ChoiceListResult choiceListResult);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The view declares no result type specific to this call.
         */
        void loadVodMoreList(VodMoreListParams vodMoreListParams);

        void loadVodChoiceList(ChoiceListParams paramsVodList);
    }
}
