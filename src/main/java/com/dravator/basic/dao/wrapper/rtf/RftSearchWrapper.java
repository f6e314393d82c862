/*
 * The presenter runs a search from RTFSearchParams, and the view receives matches as a
 * ChoiceListResult, the same result type other list screens use.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftSearchWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSearchProgramList(ChoiceListResult searchResult);
    }

    interface Presenter extends IBasePresenter {
        void searchPrograms(RTFSearchParams searchParams);
    }
}
