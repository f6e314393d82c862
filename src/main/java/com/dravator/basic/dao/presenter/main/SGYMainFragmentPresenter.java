package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.SGYMainFragmentWrapper;

public class SGYMainFragmentPresenter
  extends BasePresenter<SGYMainFragmentWrapper.View>
  implements SGYMainFragmentWrapper.Presenter
{
  public SGYMainFragmentPresenter(Context context, SGYMainFragmentWrapper.View view)
  {
    super(context, view);
    if (SiteUtil.isSiteVariant37()) {
      SiteUtil.isSiteVariant43();
    }
  }
  
  @Override
  public void handleError(boolean isError, String message, int code, String extra) {}
  
  /**
   * This class has no fields and serves as the element type observed by
   * SGYMainFragmentPresenter$1.
   */
  public static class HomeMergeData {}
}
