/*
 * Declares a vote screen with the same two-step shape as the survey contract: a server timestamp
 * request and a vote detail request, each with its own view callback. Nothing here enforces an
 * order between them.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface VoteDetailWrapper {
    interface View extends IBaseView<Presenter> {

        void handleVoteTimeStamp(TimeStampResult timeStampResult);

        void handleVoteDetailResult(VoteDetailResult voteDetailResult);
    }

    interface Presenter extends IBasePresenter {

        void loadVoteTimeStamp();

        /**
         * Takes VoteDetailParams, while loadVoteTimeStamp takes no arguments.
         */
        void loadVoteDetail(VoteDetailParams voteDetailParams);
    }

}
