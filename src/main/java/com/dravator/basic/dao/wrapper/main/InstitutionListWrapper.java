/*
 * Defines a view with two abstract callbacks that take raw Lists, one for institutions and one for
 * organs, with untyped elements.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface InstitutionListWrapper {

    interface View extends IBaseView<Presenter> {

        void handleInstitutionListResult(List data);

        void handleOrganListResult(List data);

    }

    interface Presenter extends IBasePresenter {

    }



}
