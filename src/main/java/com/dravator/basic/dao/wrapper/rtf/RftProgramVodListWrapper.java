/*
 * Presenter calls load program lists, snippet lists, comments and a generic list, and add or
 * delete comments.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftProgramVodListWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Program lists and snippet lists arrive as the same VodProgramListResult type through
         * separate callbacks.
         */
        void handleVodProgramList(VodProgramListResult result);
        void handleVodProgramSnippetList(VodProgramListResult result);
        void handleVodProgramCommentList(RftProgramCommentResult result);
        void handleAddProgramComment(BaseResponse result);
        /**
         * Default with an empty body, so implementers that never show deletions may skip it; only
         * the comment id is passed.
         */
        default void handleDelVodProgramComment(int commentId){};
        /**
         * Also an empty default, letting implementers ignore single snippet data.
         */
        default  void handleVodSnippetData(VodProgramBean data){}
    }

    interface Presenter extends IBasePresenter {
        void loadVodProgramList(VodProgramListParams params);
        void addVodComment2(RftProgramAddCommentParams params);
        /**
         * Takes a raw id and token rather than a params object, unlike the other loads here.
         */
        void deleteVodComment(int id, String token);
        void loadVodComments(VodIdParams params);
        void loadVodSnippetList(VodSnippetListParams params);
        /**
         * Accepts the general BaseListParam, not one of the rtf-specific params types.
         */
        void loadVodList(BaseListParam vodList);

    }
}
