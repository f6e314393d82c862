package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.live.DoAdvanceResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveAppointmentPresenter$3 implements Observer<DoAdvanceResult> {
   public final LiveAppointmentPresenter presenter;
   public final int position;
   
   public LiveAppointmentPresenter$3(LiveAppointmentPresenter presenter, int position) {
      this.presenter = presenter;
      this.position = position;
   }
   
   @Override
   public void onSubscribe(Disposable d) {
   
   }
   
   @Override
   public void onNext(DoAdvanceResult doAdvanceResult) {
      // The view is told on any response, whatever its content. Only a transport error, which is
      // just logged, skips the callback.
      presenter.view.handleCancelAdvance(position);
   }
   
   @Override
   public void onError(Throwable e) {
      e.printStackTrace();
   }
   
   @Override
   public void onComplete() {
   }
}
