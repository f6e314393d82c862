/*
 * Declares a view for account data with three result callbacks, each taking a distinct response
 * type, and two no-argument callbacks for the loading and error states. All five are abstract, so
 * every view must implement them.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MyAccountWrapper {

    interface View extends IBaseView<Presenter> {
        void handleMyAccount(AccountDetailResponse accountDetailResponse);

        void handleQueryMyAccount(MyAccountResponse myAccountResponse);

        void handlePaySet(PaySetResponse paySetResponse);

        void showAccountLoading();

        void showAccountError();
    }

    interface Presenter extends IBasePresenter {

    }
}
