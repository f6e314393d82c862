package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Turns any Throwable into a stream of one empty NewsContentResult, so a value is emitted
 * downstream instead of the error.
 */
class SGYMainFragmentPresenter$2
  implements Function<Throwable, ObservableSource<? extends NewsContentResult>>
{
  @Override
  public ObservableSource<? extends NewsContentResult> apply(Throwable e)
  {
    return Observable.just(new NewsContentResult());
  }
}
