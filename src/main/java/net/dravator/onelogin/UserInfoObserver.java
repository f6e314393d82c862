/*
 * Handles the user-info response that follows a successful login. A non-null result is stored in
 * UserCache with the us value from the login step, reported for statistics and announced with a
 * LoginSuccessEvent, and then OneLoginView.afterLogin runs unless the lottery dialog is showing. A
 * null result or an error only closes the dialogs and the auth page.
 */
package net.dravator.onelogin;

import com.dravator.basic.core.utils.UarStatisticsUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class UserInfoObserver implements Observer<UserInfoBean> {
    public final UserInfoParams params;
    public final OneLoginView view;

    public UserInfoObserver(OneLoginView view, UserInfoParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            //保存用户信息
            userInfoBean.setUs(params.us);
            UserCache.getInstance().setUserInfo(userInfoBean);
            //更新uar
            UarStatisticsUtils.reportUserInfo();
            //发送登录成功消息
            EventBus.getDefault().post(new LoginSuccessEvent(userInfoBean.getId()));
            // While the lottery dialog is showing, afterLogin is left to LotteryDismissListener,
            // which runs it after the dialog closes.
            if (view.lotteryDialog != null && view.lotteryDialog.isShowing()) return;
            OneLoginView.afterLogin(view);
        } else {
            view.dismissDialogs();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        view.dismissDialogs();
    }

    @Override
    public void onComplete() {

    }
}
