package com.dravator.basic.core.utils;

import io.reactivex.Observer;

/**
 * Null results and errors are dropped silently, so the listener may never be called.
 */
class WeatherUtil$3 implements Observer<com.dravator.basic.dao.model.response.main.WeatherHFData> {
   public final WeatherUtil.OnWeatherLoadedListener listener;

   public WeatherUtil$3(WeatherUtil.OnWeatherLoadedListener onWeatherLoadedListener) {
    this.listener = onWeatherLoadedListener;
   }

   @Override
   public final void onSubscribe(io.reactivex.disposables.Disposable d) {
   }

   @Override
   public final void onNext(com.dravator.basic.dao.model.response.main.WeatherHFData result) {
      if (result == null) {
         return;
      }
      this.listener.onWeatherLoaded(result);
   }

   @Override
   public final void onError(Throwable e) {
   }

   @Override
   public final void onComplete() {
   }
}
