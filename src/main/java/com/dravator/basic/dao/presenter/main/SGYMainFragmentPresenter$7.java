package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.ChannelListResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of ChannelListResult. onSubscribe keeps no Disposable and onComplete does nothing.
 */
class SGYMainFragmentPresenter$7
  implements Observer<ChannelListResult>
{
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e)
  {
    throw null;
  }
  
  @Override
  public void onNext(ChannelListResult result)
  {
    throw null;
  }
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
