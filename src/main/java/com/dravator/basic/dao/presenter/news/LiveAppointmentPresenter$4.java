package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveAppointmentPresenter$4 implements Observer<NewsLiveMergeData> {
   public final LiveAppointmentPresenter presenter;
   
   public LiveAppointmentPresenter$4(LiveAppointmentPresenter presenter) {
      this.presenter = presenter;
   }
   
   @Override
   public void onSubscribe(Disposable d) {
   
   }
   
   @Override
   public void onNext(NewsLiveMergeData newsLiveMergeData) {
      // Runs once per zip emission, after all three state lists have arrived.
      presenter.view.handleLiveMergeResult(newsLiveMergeData);
   }
   
   @Override
   public void onError(Throwable e) {
      // Errors are only logged, and the view gets no callback.
      e.printStackTrace();
   }
   
   @Override
   public void onComplete() {
   }
}
