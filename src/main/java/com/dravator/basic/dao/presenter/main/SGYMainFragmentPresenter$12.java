package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.ServiceBeanResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * A function from a Throwable to an Observable of ServiceBeanResult.
 */
class SGYMainFragmentPresenter$12
  implements Function<Throwable, Observable<ServiceBeanResult>>
{
  @Override
  public Observable<ServiceBeanResult> apply(Throwable e)
  {
    throw null;
  }
}
