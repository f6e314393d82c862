package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.live.DoAdvanceResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveAppointmentPresenter$2 implements Observer<DoAdvanceResult> {
   public final LiveAppointmentPresenter presenter;
   public final int position;
   
   public LiveAppointmentPresenter$2(LiveAppointmentPresenter presenter, int position) {
      this.presenter = presenter;
      this.position = position;
   }
   
   @Override
   public void onSubscribe(Disposable d) {
   
   }
   
   @Override
   public void onNext(DoAdvanceResult doAdvanceResult) {
      // Any other status is ignored, and so are transport errors below. The view hears of position
      // only on success.
      if (doAdvanceResult.status == 200) {
         presenter.view.handleDoAdvance(position);
      }
   }
   
   @Override
   public void onError(Throwable e) {
      e.printStackTrace();
   }
   
   @Override
   public void onComplete() {
   }
}
