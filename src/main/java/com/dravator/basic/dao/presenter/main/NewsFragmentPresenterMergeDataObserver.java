/*
 * Delivers the merged banner and news-list results to the presenter's view, then starts a
 * follow-up chain that turns the list into live-program request parameters. The banner is pushed
 * only when showBanner was set at construction, while the list result is always pushed, even when
 * null. The follow-up maps on the io scheduler, observes on the main thread and ends in
 * NewsFragmentPresenterLiveProgramParamsObserver.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

class NewsFragmentPresenterMergeDataObserver
  implements Observer<NewsFragmentPresenter.NewsMergeData>
{
  public final NewsFragmentPresenter presenter;
  public final boolean showBanner;
  
  public NewsFragmentPresenterMergeDataObserver(NewsFragmentPresenter presenter, boolean showBanner)
  {
    this.presenter = presenter;
    this.showBanner = showBanner;
  }
  
  @Override
  public void onError(Throwable e)
  {
    // On a failed merge the view still gets an empty NewsContentResult, so its list handling runs
    // and no follow-up request is started.
    e.printStackTrace();
    this.presenter.view.handleNewsListResult(new NewsContentResult());
  }
  
  @Override
  public void onNext(NewsFragmentPresenter.NewsMergeData data)
  {
    if (showBanner)
    {
      this.presenter.view.handleBannerResult(data.otherResult);
    }
    this.presenter.view.handleNewsListResult(data.listResult);
    NewsContentResult result = data.listResult;
    if (result != null)
    {
      List<NewsItemBean> list = result.getList();
      // A null list becomes an empty one because Observable.just rejects null, and the mapping
      // step then receives a list in every case.
      if (list == null) {
        list = new ArrayList<>();
      }
      // map the list items to live program request params
      Observable.just(list).map(new NewsFragmentPresenterLiveProgramParamsBuilder()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewsFragmentPresenterLiveProgramParamsObserver(this.presenter));
    }
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
