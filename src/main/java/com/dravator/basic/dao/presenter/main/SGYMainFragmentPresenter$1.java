package com.dravator.basic.dao.presenter.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of HomeMergeData. onSubscribe keeps no Disposable and onComplete does nothing.
 */
class SGYMainFragmentPresenter$1
  implements Observer<SGYMainFragmentPresenter.HomeMergeData>
{
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e)
  {
    e.printStackTrace();
    throw null;
  }
  
  @Override
  public void onNext(SGYMainFragmentPresenter.HomeMergeData data)
  {
    throw null;
  }
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
