package com.dravator.basic.core.utils;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.LayoutToDrawableUtil;

import io.reactivex.Observer;

/**
 * Observer for loadHFWeatherIcon. The view becomes visible only after a non-null result and is
 * hidden on error.
 */
class WeatherUtil$2 implements Observer<com.dravator.basic.dao.model.response.main.WeatherHFData> {
   public final android.widget.ImageView imageView;

   public WeatherUtil$2(android.widget.ImageView imageView) {
    this.imageView = imageView;
   }

   @Override
   public final void onSubscribe(io.reactivex.disposables.Disposable d) {
   }

   @Override
   public final void onNext(com.dravator.basic.dao.model.response.main.WeatherHFData result) {
      if (result == null) {
         return;
      }

      // Made visible before the getNow() check, so a null now leaves any earlier image showing.
      this.imageView.setVisibility(android.view.View.VISIBLE);

      com.dravator.basic.dao.model.response.main.WeatherHFData.NowBean weatherData = result.getNow();

      if (weatherData != null) {
         Bitmap whetherBitmap = null;
         // Variants are tested in order and the first match wins. Variant 57 and 50 are checked
         // again below for sizing.
         if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant51() || com.dravator.basic.dao.utils.SiteUtil.isSiteVariant13() || com.dravator.basic.dao.utils.SiteUtil.isSiteVariant47() || com.dravator.basic.dao.utils.SiteUtil.isSiteVariant4()) {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createYwBitmap(this.imageView, weatherData);
         } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant50()) {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createIconBitmap(this.imageView, weatherData);
         } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant28()) {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createTempTextBitmap(this.imageView, weatherData);
         } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant57()) {
            whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createQinlaiBitmap(this.imageView, weatherData);
         } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant40() || com.dravator.basic.dao.utils.SiteUtil.isSiteVariant7()) {
            // weather text and temperature in one line, icon tinted with the theme color
            int color = AppThemeInstance.getInstance().getAppThemeColor();
            View layout = Utils.findActivity(this.imageView).getLayoutInflater()
                    .inflate(R.layout.layout_title_bar_whether_aq, null);
            TextView tv_temperature = (TextView) layout.findViewById(R.id.tv_temperature);
            ImageView iv_weather = (ImageView) layout.findViewById(R.id.iv_weather);
            tv_temperature.setText(weatherData.getText() + " "
                    + this.imageView.getContext().getString(R.string.temp_format, weatherData.getTemp()));
            Drawable drawable = com.dravator.basic.core.utils.WeatherUtil.getIconDrawable(this.imageView.getContext(), weatherData.getIcon());
            if (drawable != null) {
               drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
               iv_weather.setImageDrawable(drawable);
            }
            whetherBitmap = LayoutToDrawableUtil.convertViewToBitmap(layout);
         } else {
            if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant17()) {
               whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createWeatherBitmap(this.imageView, weatherData, true);
            } else {
               whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createWeatherBitmap(this.imageView, weatherData, false);
            }
         }
         // Base size is 26 for variant 57, 24 for variant 50, and 36 otherwise.
         int baseSize =
               com.dravator.basic.dao.utils.SiteUtil.isSiteVariant57() ? 26 : (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant50() ? 24 : 36);
         int height = com.blankj.utilcode.util.SizeUtils.dp2px(baseSize);
         // Keeps the bitmap's aspect ratio. Multiplying before dividing avoids truncation, e.g. a
         // 200x100 bitmap at height 72 gives width 144.
         int width = height * whetherBitmap.getWidth() / whetherBitmap.getHeight();
         android.view.ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
         layoutParams.width = width;
         layoutParams.height = height;
         this.imageView.setLayoutParams(layoutParams);
         this.imageView.setImageBitmap(whetherBitmap);
         // Spoken by screen readers, so it is built from the text and temperature, not the image.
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
