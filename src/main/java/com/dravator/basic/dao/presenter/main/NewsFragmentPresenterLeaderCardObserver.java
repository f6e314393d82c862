/*
 * Sends leader card data to the presenter's view. A bean with a non-empty list is marked statusOK,
 * passed on, and increments presenter.leaderCardCount. A null bean, a missing or empty list, or an
 * error all pass null to the view.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NewsFragmentPresenterLeaderCardObserver
  implements Observer<LeaderHomeCardBean>
{
  public final NewsFragmentPresenter presenter;
  
  public NewsFragmentPresenterLeaderCardObserver(NewsFragmentPresenter presenter)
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
  public void onNext(LeaderHomeCardBean bean)
  {
    if ((bean != null) && (bean.getList() != null) && (!bean.getList().isEmpty()))
    {
      bean.statusOK();
      this.presenter.view.handleLeaderCardData(bean);
      // The counter grows by one for each non-empty emission, and never on the null paths.
      presenter.leaderCardCount++;
    }
    else
    {
      presenter.view.handleLeaderCardData(null);
    }
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onSubscribe(Disposable disposable) {}
}
