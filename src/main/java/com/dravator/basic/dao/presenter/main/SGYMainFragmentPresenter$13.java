package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * A function from a BaseResponse to an Observable of ServiceBeanResult.
 */
class SGYMainFragmentPresenter$13
  implements Function<BaseResponse, Observable<ServiceBeanResult>>
{
  @Override
  public Observable<ServiceBeanResult> apply(BaseResponse response)
  {
    throw null;
  }
}
