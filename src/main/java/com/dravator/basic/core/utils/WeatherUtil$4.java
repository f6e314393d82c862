package com.dravator.basic.core.utils;

import android.graphics.Bitmap;

import com.dravator.basic.dao.model.response.config.NavListBean;

import io.reactivex.Observer;

/**
 * Same rendering as WeatherUtil$2 except there is no separate layout for variants 40 and 7. It
 * also copies fxLink into navBean's name.
 */
class WeatherUtil$4 implements Observer<com.dravator.basic.dao.model.response.main.WeatherHFData> {
   public final android.widget.ImageView imageView;
   public final NavListBean navBean;

   public WeatherUtil$4(android.widget.ImageView imageView, NavListBean navBean) {
    this.imageView = imageView;
    this.navBean = navBean;
   }

   @Override
   public final void onSubscribe(io.reactivex.disposables.Disposable d) {
   }

   @Override
   public final void onNext(com.dravator.basic.dao.model.response.main.WeatherHFData result) {
      if (result == null) {
         return;
      }

      // Shown before the getNow() check, so a null now leaves the previous image.
      this.imageView.setVisibility(android.view.View.VISIBLE);
      // navBean is optional. Its name is updated even when now is null.
      if (this.navBean != null) {
         this.navBean.setName(result.getFxLink());
      }
      com.dravator.basic.dao.model.response.main.WeatherHFData.NowBean weatherData = result.getNow();

      if (weatherData != null) {
         Bitmap whetherBitmap = null;
         if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant51() || com.dravator.basic.dao.utils.SiteUtil.isSiteVariant13() || com.dravator.basic.dao.utils.SiteUtil.isSiteVariant47() || com.dravator.basic.dao.utils.SiteUtil.isSiteVariant4()) {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createYwBitmap(this.imageView, weatherData);
         } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant50()) {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createIconBitmap(this.imageView, weatherData);
         } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant28()) {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createTempTextBitmap(this.imageView, weatherData);
         } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant57()) {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createQinlaiBitmap(this.imageView, weatherData);
         } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant17()) {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createWeatherBitmap(this.imageView, weatherData, true);
         } else {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createWeatherBitmap(this.imageView, weatherData, false);
         }
         // Sizes must stay in line with WeatherUtil$2: 26 for variant 57, 24 for variant 50,
         // otherwise 36.
         int baseSize = 36;
         if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant57()) {
            baseSize = 26;
         } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant50()) {
            baseSize = 24;
         }
         int height = com.blankj.utilcode.util.SizeUtils.dp2px(baseSize);
         // Width follows the bitmap's aspect ratio at the fixed height.
         int width = height * whetherBitmap.getWidth() / whetherBitmap.getHeight();
         android.view.ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
         layoutParams.width = width;
         layoutParams.height = height;
         this.imageView.setLayoutParams(layoutParams);
         this.imageView.setImageBitmap(whetherBitmap);
         this.imageView.setContentDescription(
                 "天气 " + weatherData.getText() + " 温度 " + weatherData.getTemp() + "摄氏度");
      }
   }

   @Override
   public final void onError(Throwable e) {
      this.imageView.setVisibility(android.view.View.GONE);
   }

   @Override
   public final void onComplete() {
   }
}
