package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.main.SixShuangResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of SixShuangResult. onSubscribe keeps no Disposable and onComplete does nothing.
 */
class SGYMainFragmentPresenter$4
  implements Observer<SixShuangResult>
{
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e)
  {
    throw null;
  }
  
  @Override
  public void onNext(SixShuangResult result)
  {
    throw null;
  }
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
