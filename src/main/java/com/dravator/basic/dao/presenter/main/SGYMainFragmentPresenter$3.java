package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.ServiceBeanResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns any Throwable into a single empty ServiceBeanResult instead of passing the error on.
 */
class SGYMainFragmentPresenter$3
  implements Function<Throwable, Observable<ServiceBeanResult>>
{
  @Override
  public Observable<ServiceBeanResult> apply(Throwable e)
  {
    return Observable.just(new ServiceBeanResult());
  }
}
