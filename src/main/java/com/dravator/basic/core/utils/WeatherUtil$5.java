package com.dravator.basic.core.utils;

import android.graphics.Bitmap;

import io.reactivex.Observer;

/**
 * Renders the XC forecast from the first entry with fcst_type 2 only. The view is hidden for a
 * non-zero code, no such entry, empty text, a parse failure or an error.
 */
class WeatherUtil$5 implements Observer<com.dravator.basic.dao.model.response.main.WeatherTCData> {
   public final android.widget.ImageView imageView;

   public WeatherUtil$5(android.widget.ImageView imageView) {
    this.imageView = imageView;
   }

   @Override
   public final void onSubscribe(io.reactivex.disposables.Disposable d) {
   }

   @Override
   public final void onNext(com.dravator.basic.dao.model.response.main.WeatherTCData result) {
      if (result.getCode() == 0) {
         for (com.dravator.basic.dao.model.response.main.WeatherTCData.DataDTO dataDTO : result.getData()) {
            if (dataDTO.getFcst_type() == 2) {
               String fcst_text = dataDTO.getFcst_text();
               if (!android.text.TextUtils.isEmpty(fcst_text)) {
                  try {
                     // weather part lies between the first colon and the first semicolon
                     int firstColon = fcst_text.indexOf("：");
                     // Full-width punctuation is tried first and ASCII second. With no semicolon
                     // at all, the weather part runs to the end of the text.
                     if (firstColon == -1) {
                        firstColon = fcst_text.indexOf(":");
                     }
                     int firstSemicolon = fcst_text.indexOf("；");
                     if (firstSemicolon == -1) {
                        firstSemicolon = fcst_text.indexOf(";");
                        if (firstSemicolon == -1) {
                           firstSemicolon = fcst_text.length();
                        }
                     }
                     String whetherStr = "";
                     // e.g. "X：晴，15～25℃；..." gives "晴，15～25℃", and the last part becomes "15/25℃"
                     // below.
                     if (firstColon != -1) {
                        whetherStr = fcst_text.substring(firstColon + 1, firstSemicolon);
                     } else {
                        // Without a colon the text is cut only at a full-width semicolon.
                        whetherStr = fcst_text.split("；")[0];
                     }
                     // the last comma-separated part is the temperature range
                     String[] split = whetherStr.split("，");
                     String regex = split[split.length - 1];
                     // Both full-width and ASCII tildes become "/".
                     Bitmap whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createXcBitmap(whetherStr, this.imageView, regex.replace("～", "/").replace("~", "/"));
                     int height = com.blankj.utilcode.util.SizeUtils.dp2px(36.0F);
                     int width = height * whetherBitmap.getWidth() / whetherBitmap.getHeight();
                     android.view.ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
                     layoutParams.width = width;
                     layoutParams.height = height;
                     this.imageView.setLayoutParams(layoutParams);
                     this.imageView.setImageBitmap(whetherBitmap);
                     // A fully transparent SRC_ATOP tint leaves the icon's own colors.
                     this.imageView.setColorFilter(0);
                  } catch (Exception e) {
                     e.printStackTrace();
                     e.getMessage();
                     this.imageView.setVisibility(android.view.View.GONE);
                  }

               } else {
                  this.imageView.setVisibility(android.view.View.GONE);
               }
               // Stops at the first type-2 entry, whatever the outcome.
               return;
            }
         }
         this.imageView.setVisibility(android.view.View.GONE);
      } else {
         this.imageView.setVisibility(android.view.View.GONE);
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
