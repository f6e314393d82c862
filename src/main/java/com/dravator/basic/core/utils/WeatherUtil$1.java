package com.dravator.basic.core.utils;

import io.reactivex.Observer;

/**
 * Reads data only when status is 1000 and the forecast list is non-empty, and then only its first
 * entry.
 */
class WeatherUtil$1 implements Observer<com.dravator.basic.dao.model.response.main.WeatherData> {
   @Override
   public final void onSubscribe(io.reactivex.disposables.Disposable d) {
   }

   @Override
   public final void onNext(com.dravator.basic.dao.model.response.main.WeatherData result) {
      if (result.getStatus() == 1000) {
         com.dravator.basic.dao.model.response.main.WeatherData.DataDTO data = result.getData();
         if (data != null && !data.getForecast().isEmpty()) {
            com.dravator.basic.dao.model.response.main.WeatherData.DataDTO.ForecastDTO forecastRes = (com.dravator.basic.dao.model.response.main.WeatherData.DataDTO.ForecastDTO) data.getForecast().get(0);
         }
      }
      throw null;
   }

   @Override
   public final void onError(Throwable e) {
      throw null;
   }

   @Override
   public final void onComplete() {
   }
}
