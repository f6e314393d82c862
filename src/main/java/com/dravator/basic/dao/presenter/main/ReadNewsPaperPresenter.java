/*
 * Fetches the latest newspaper period and hands the typed result or any error to the view.
 * loadLastPaperPeriod starts a request that carries no parameters. The response later comes back
 * through onSuccess, tagged with the name of the logic that produced it, and only the matching
 * response is passed on.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.paper.RequestLastPaperPeriodLogic;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;

public class ReadNewsPaperPresenter
  extends BasePresenter<ReadNewsPaperWrapper.View>
  implements ReadNewsPaperWrapper.Presenter
{
  public ReadNewsPaperPresenter(Context context, ReadNewsPaperWrapper.View view)
  {
    super(context, view);
  }
  
  @Override
  public void handleError(boolean isError, String message, int code, String extra)
  {
    view.handleError(isError, message, code, extra);
  }
  
  @Override
  public void loadLastPaperPeriod()
  {
    sendEmptyRequest(RequestLastPaperPeriodLogic.class);
  }
  
  @Override
  public void onSuccess(String logicName, BaseResponse response, Parcelable params)
  {
    // Compares against the fully qualified name of the logic class, so a response from any other
    // logic is ignored.
    if (RequestLastPaperPeriodLogic.class.getName().equals(logicName)) {
      // The cast assumes this logic always answers with a PaperLastPeriodResult; any other
      // response type would throw ClassCastException here.
      view.handlePaperLastPeriod((PaperLastPeriodResult)response);
    }
  }
}
