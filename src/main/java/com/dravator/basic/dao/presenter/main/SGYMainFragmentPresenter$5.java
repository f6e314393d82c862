package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.ChannelBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of ChannelBean. onSubscribe keeps no Disposable and onComplete does nothing.
 */
class SGYMainFragmentPresenter$5
  implements Observer<ChannelBean>
{
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e)
  {
    throw null;
  }
  
  @Override
  public void onNext(ChannelBean bean)
  {
    throw null;
  }
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
