/*
 * Loads the points rules text and shows it on a simple page with a back button. initData shows the
 * loading state, creates the presenter if none was set and sends one request with default
 * IntegralRuleParams. The answer switches the empty layout to the content, the no-data state or
 * the network-error state.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.user.IntegralRuleLogic;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.presenter.user.IntegralRulePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralRuleWrapper;
import com.dravator.basic.me.R;

//积分规则
@Route(path = "/me/activity/IntegralRuleActivity")
public class IntegralRuleActivity
        extends BaseActivity<IntegralRulePresenter>
        implements IntegralRuleWrapper.View {

    private ImageButton left_btn;
    private TextView title_tv;
    private TextView mTvContent;
    private EmptyLayout emptyLayout;

    @Override
    public int getContentView() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public void initData() {
        bindView(rootView);
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(this::onBackClick);
        title_tv.setText(getText(R.string.string_integral_rules));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The presenter is only built here when setPresenter has not already supplied one.
        if (presenter == null) {
            presenter = new IntegralRulePresenter(context, this);
        }
        IntegralRuleParams params = new IntegralRuleParams();
        presenter.sendRequest(params, IntegralRuleLogic.class);
    }

    private void bindView(View view) {
        left_btn = (ImageButton) view.findViewById(R.id.left_btn);
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void setPresenter(IntegralRuleWrapper.Presenter presenter) {
        // The cast requires an IntegralRulePresenter.
        this.presenter = (IntegralRulePresenter) presenter;
    }

    @Override
    public void handleIntegral(IntegralRuleResponse response) {
        // An empty or null description counts as no data. The early return keeps the layout from
        // being hidden over a blank text view.
        if (TextUtils.isEmpty(response.getRuleDescribe())) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mTvContent.setText(response.getRuleDescribe());
    }

    @Override
    public void handleError(boolean isLogic, String error, int errorCode, String errorMsg) {
        // Every failure is shown the same way, with a toast of errorMsg and the network-error
        // state, whichever request failed.
        HToast.show(errorMsg);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

}
