/*
 * Defines a view told, without any data, when comments are to be shown and when a comment has been
 * submitted.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NeighborCommentWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

        void showNeighborComments();

        void showCommentSubmitted();

    }

}
