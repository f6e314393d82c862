/*
 * Handles the leader config response. It writes the show-more and show-style values into static
 * LeaderUtils fields, then either starts the home leader card request or tells the view there are
 * no cards by passing null. Errors and a null response take that same null path.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.LeaderUtils;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class NewsFragmentPresenterLeaderConfigObserver
  implements Observer<LeaderConfigResponse>
{
  public final NewsFragmentPresenter presenter;
  
  public NewsFragmentPresenterLeaderConfigObserver(NewsFragmentPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public void onError(Throwable e)
  {
    e.printStackTrace();
    this.presenter.view.handleLeaderCardData(null);
  }
  
  @Override
  public void onNext(LeaderConfigResponse response)
  {
    if (response != null)
    {
      // These static fields are written before the enable check, so they change even when showing
      // is turned off.
      LeaderUtils.isLeader = response.isShowMore();
      LeaderUtils.leaderLevel = response.getShowStyle();
      // The card request starts only when showing is enabled, and its result reaches
      // NewsFragmentPresenterLeaderCardObserver on the main thread.
      if (response.isShowEnable()) {
        // request the leader cards shown on the home page
        RetrofitManager.getInstance().retrofit.create(MainService.class).getHomeLeaderJson()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindUntilDestroy(this.presenter.view, this.presenter.fragment))
            .subscribe(new NewsFragmentPresenterLeaderCardObserver(this.presenter));
      } else {
        // With showing disabled, no card request is made, and the view gets null just as it does
        // on error.
        this.presenter.view.handleLeaderCardData(null);
      }
    }
    else
    {
      this.presenter.view.handleLeaderCardData(null);
    }
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
