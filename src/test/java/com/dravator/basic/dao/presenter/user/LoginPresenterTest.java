package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPresenterTest {

    static class RecordingView implements LoginWrapper.View {
        final List<Object> results = new ArrayList<>();
        Map permissions;

        @Override
        public void handleLoginResult(LoginResult loginResult) {
            results.add(loginResult);
        }

        @Override
        public void handleUserInfo(UserInfoBean userInfoBean) {
            results.add(userInfoBean);
        }

        @Override
        public void handleUserPermission(ChannelListResult channelListResult, Map map) {
            results.add(channelListResult);
            permissions = map;
        }

        @Override
        public void setPresenter(LoginWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        }
    }

    @Test
    public void loginAndUserResultsReachTheirHandlersAndPrivilegedChannelsNeedRights() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingView view = new RecordingView();
        LoginPresenter presenter = new LoginPresenter(app, view);
        LoginResult byPassword = new LoginResult();
        LoginResult byCode = new LoginResult();
        UserInfoBean user = new UserInfoBean();

        presenter.onSuccess(LoginLogic.class.getName(), byPassword, null);
        presenter.onSuccess(LoginByCodeLogic.class.getName(), byCode, null);
        presenter.onSuccess(UserInfoLogic.class.getName(), user, null);
        presenter.onSuccess("some.other.Logic", new LoginResult(), null);
        assertEquals("the three logics' results reach the view; another logic's doesn't", 3, view.results.size());

        // Without a permission service the live and assistant channels are not granted.
        ChannelListResult channels = new ChannelListResult();
        presenter.requestChannelList(channels, true, true);
        assertEquals(Boolean.FALSE, view.permissions.get("liveUser"));
        assertEquals(Boolean.FALSE, view.permissions.get("rbacUser"));
        presenter.destroy();
    }
}
