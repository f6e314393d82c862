/*
 * Defines a single view callback that receives a ReadAuditResponse; the presenter adds nothing to
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ReadAuditWrapper {
    interface View extends IBaseView<Presenter> {
        void handleReadAudit(ReadAuditResponse readAuditResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
