/*
 * Receives the live-program request parameters built from a news list and hands them to the
 * presenter, which sends the request through NewsLiveProgramLogic. Completion, errors and
 * subscription are ignored, so a failed mapping step produces neither a request nor any signal to
 * the view.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NewsFragmentPresenterLiveProgramParamsObserver
  implements Observer<NewsLiveProgramParams>
{
  public final NewsFragmentPresenter presenter;
  
  public NewsFragmentPresenterLiveProgramParamsObserver(NewsFragmentPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable e) {}
  
  @Override
  public void onNext(NewsLiveProgramParams params)
  {
    // only request live programs when there are channels to ask for
    if (!TextUtils.isEmpty(params.getChannelIds())) {
      this.presenter.sendRequest(params, NewsLiveProgramLogic.class);
    }
  }
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
