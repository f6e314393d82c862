package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of NewsContentResult. onSubscribe keeps no Disposable and completion is ignored.
 */
class SGYMainFragmentPresenter$10
  implements Observer<NewsContentResult>
{
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e)
  {
    throw null;
  }
  
  @Override
  public void onNext(NewsContentResult result)
  {
    throw null;
  }
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
