package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Passes the list result to the view.
 */
class LiveAppointmentPresenter$1 implements Observer<NewsContentResult> {
   public final LiveAppointmentPresenter presenter;
   
   public LiveAppointmentPresenter$1(LiveAppointmentPresenter presenter) {
      this.presenter = presenter;
   }
   
   @Override
   public void onSubscribe(Disposable d) {
   
   }
   
   @Override
   public void onNext(NewsContentResult newsContentResult) {
      presenter.view.handleLiveResult(newsContentResult);
   }
   
   /**
    * On failure the view receives null, so handleLiveResult must treat null as the error case.
    */
   @Override
   public void onError(Throwable e) {
      e.printStackTrace();
      presenter.view.handleLiveResult(null);
   }
   
   @Override
   public void onComplete() {
   }
}
