/*
 * Declares the callbacks a publishing screen gets back: media config, OSS config, upload and
 * create results, each as its own response type. The presenter side adds nothing to
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PublishPaipaiWrapper {
    /**
     * All six callbacks are abstract, so an implementing view must define every one of them.
     */
    interface View extends IBaseView<Presenter> {
        void handleMediaConfigResult(MediaUploadResponse mediaConfigResponse);
        void handleUploadShot(CommonResponse2 response);
        void handleMediaUploadFile(InputFileResponse response);
        void handleOSSConfigResult(OSSConfigBean result);
        void handlePublishPaiPai(CommonResponse response);
        void handleCreatALPaipai(CreatPaipaiResponse response);

    }
    interface Presenter extends IBasePresenter {}
}
