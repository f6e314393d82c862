/*
 * Routes the results of two asynchronous loaders back to the login screen through the presenter's
 * view. The channel type is fixed when the callback is built. onChannelLoaded uses that type to
 * choose which view handler gets the channel list. onActivityDetailLoaded passes both sign-in
 * objects through unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.utils.ActivitySignInUtil;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

public final class LoginDataCallback implements ChannelUtil.OnChannelLoadedListener, ActivitySignInUtil.OnActivityDetailLoadedListener {

    public final int channelType;
    public final LoginPresenter presenter;

    public LoginDataCallback(LoginPresenter presenter, int channelType) {
        this.channelType = channelType;
        this.presenter = presenter;
    }

    @Override
    public void onActivityDetailLoaded(SignInActivityResponse signInActivityResponse, ActivitySignInRuleBean activitySignInRuleBean) {
        // Reads presenter.view without a null check, so this callback expects the view to still be
        // attached when the activity detail arrives.
        presenter.view.handleSignInActivity(signInActivityResponse, activitySignInRuleBean);
    }

    @Override
    public void onChannelLoaded(ChannelListResult result) {
        // Type 0 goes to handleCommonData, 1 to handleAqSlideData and 2 to handleHeaderData. Any
        // other value, negatives included, falls to handleServiceData.
        switch (channelType) {
            case 0: {
                IBaseView view = presenter.view;
                // The view is read when the result arrives and skipped if null, so a result that
                // comes after the view is gone is dropped. The cast assumes the attached view
                // implements LoginWrapper.View.
                if (view != null) {
                    ((LoginWrapper.View) view).handleCommonData(result);
                }
                break;
            }
            case 1: {
                IBaseView view = presenter.view;
                if (view != null) {
                    ((LoginWrapper.View) view).handleAqSlideData(result);
                }
                break;
            }
            case 2: {
                IBaseView view = presenter.view;
                if (view != null) {
                    ((LoginWrapper.View) view).handleHeaderData(result);
                }
                break;
            }
            default: {
                IBaseView view = presenter.view;
                if (view != null) {
                    ((LoginWrapper.View) view).handleServiceData(result);
                }
                break;
            }
        }
    }
}
