/*
 * Waits for the news version check, then loads channel data with the refresh, banner, top and
 * cache flags captured when the observer was made. Either outcome leads to one loadChannelData
 * call, so channel loading goes on even when the version request fails. Only a successful response
 * replaces the presenter's versionResponse.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.main.NewsVersionResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NewsFragmentPresenterNewsVersionObserver
  implements Observer<NewsVersionResponse>
{
  public final NewsFragmentPresenter presenter;
  /**
   * The flags are stored at construction so they reach loadChannelData unchanged once the
   * asynchronous version check ends.
   */
  public final boolean refresh;
  public final boolean withBanner;
  public final boolean withTop;
  public final boolean withCache;
  
  public NewsFragmentPresenterNewsVersionObserver(NewsFragmentPresenter presenter, boolean refresh, boolean withBanner, boolean withTop, boolean withCache)
  {
    this.presenter = presenter;
    this.refresh = refresh;
    this.withBanner = withBanner;
    this.withTop = withTop;
    this.withCache = withCache;
  }
  
  @Override
  public void onError(Throwable e)
  {
    // On failure, versionResponse keeps its previous value.
    presenter.loadChannelData(refresh, withBanner, withTop, withCache);
  }
  
  @Override
  public void onNext(NewsVersionResponse response)
  {
    // The response is stored before loadChannelData runs, so it is already in place during that call.
    presenter.versionResponse = response;
    presenter.loadChannelData(refresh, withBanner, withTop, withCache);
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
