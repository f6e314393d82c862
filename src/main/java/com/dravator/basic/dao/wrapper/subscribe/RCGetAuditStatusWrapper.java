/*
 * Declares view callbacks for an audit flow, each taking its own bean: the audit status, the list
 * of apply records and the media details.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RCGetAuditStatusWrapper {

    interface View extends IBaseView<Presenter> {

        void handleGetAuditStatus(AuditStatusBean auditStatusBean);

        void handleApplyRecord(ApplyRecordListBean applyRecordListBean);

        void handleMediaDetail(MediaDetailBean mediaDetailBean);

    }

    /**
     * Adds nothing beyond IBasePresenter.
     */
    interface Presenter extends IBasePresenter {

    }
}
