/*
 * Fetches current weather through Retrofit on the io scheduler and turns it into a bitmap shown in
 * an ImageView, with results delivered on the main thread. Each load method builds a request and
 * hands it to a nested observer. The observer picks a bitmap builder by site variant, sizes the
 * ImageView to a fixed dp height that keeps the bitmap's aspect ratio, and hides the view on
 * error. The builders inflate a title-bar layout through the activity found for the anchor view,
 * fill it, and convert it to a bitmap without attaching it; most of them share getIconDrawable and
 * tint with a theme color. A second request path signs its parameter map with MD5 and parses
 * forecast text into a condition string and a temperature range.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.model.params.main.HFWeatherParam;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.dao.utils.LayoutToDrawableUtil;
import com.dravator.basic.dao.utils.SiteUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds static entry points only; the per-request state, such as the target view or listener,
 * lives in the observer instances.
 */
public class WeatherUtil {

  /**
   * Callback for loadHFWeather, called on the main thread with a non-null response only;
   * HFWeatherObserver ignores errors, so the listener gets no call when the request fails.
   */
  public interface OnWeatherLoadedListener {
    void onWeatherLoaded(WeatherHFData result);
  }

  /**
   * When the configured city code is null or empty this returns without touching the view, so the
   * view keeps its earlier state. Otherwise NavWeatherObserver renders the icon and also writes
   * the response's fxLink into navBean.
   */
  public static void loadNavWeather(ImageView imageView, NavListBean navBean) {
    String jxxw = ConfigUtils.getWeatherCityCode();
    if (TextUtils.isEmpty(jxxw)) {
      return;
    }

    RetrofitManager.getInstance()
        .retrofit.create(MainService.class)
        .getWhetherDataByHF(new HFWeatherParam(jxxw).getMapNotNull())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NavWeatherObserver(imageView, navBean));
  }

  /**
   * Unlike loadNavWeather, the city code comes from the caller and is passed to HFWeatherParam
   * without an empty check. The raw response goes to the listener, and nothing is drawn here.
   */
  public static void loadHFWeather(String jxxw, OnWeatherLoadedListener listener) {
    RetrofitManager.getInstance()
        .retrofit.create(MainService.class)
        .getWhetherDataByHF(new HFWeatherParam(jxxw).getMapNotNull())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HFWeatherObserver(listener));
  }

  /**
   * The layout is chosen by site variant in HFWeatherIconObserver. The view is hidden on error.
   */
  public static void loadHFWeatherIcon(ImageView imageView, String jxxw) {
    // The view is made visible only in onNext, so a view the caller hid beforehand appears once a
    // non-null response arrives.
    RetrofitManager.getInstance()
        .retrofit.create(MainService.class)
        .getWhetherDataByHF(new HFWeatherParam(jxxw).getMapNotNull())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HFWeatherIconObserver(imageView));
  }

  /**
   * Builds the resource name "icon_" plus the code, with every '-' turned into '_', so a code
   * "a-b" is looked up as "icon_a_b". Returns null for a null or empty code; callers null-check
   * the result before using it.
   */
  public static Drawable getIconDrawable(Context cxt, String icon) {

    if (!TextUtils.isEmpty(icon)) {
      String iconName = "icon_";
      iconName += icon;
      // resource names cannot contain '-'
      if (icon.contains("-")) {
        iconName = iconName.replace("-", "_");
      }
      Drawable placeholderDrawable = ResourceUtil.getDrawableByName(cxt, iconName);
      return placeholderDrawable;
    }
    return null;
  }

  /**
   * Text color starts as the weather color, and the colorful-icon branch can override it. Colorful
   * mode is decided first by an explicit app config value, whether true or false, and only without
   * one by the site list. In colorful mode the icon is loaded by a name derived from the weather
   * text and is not tinted; otherwise the icon-code drawable is tinted with the weather color.
   */
  public static Bitmap createWeatherBitmap(View anchor, WeatherHFData.NowBean data, boolean isAdcodeAgility) {
    int color = AppThemeInstance.getInstance().getWeatherColor();

    LayoutInflater inflater = Utils.findActivity(anchor).getLayoutInflater();
    // Inflating with a null parent returns a detached view tree that is only turned into a bitmap,
    // never added to the screen.
    View layout = inflater.inflate(R.layout.layout_title_bar_whether, null);
    TextView tv_temperature = (TextView) layout.findViewById(R.id.tv_temperature);
    ImageView iv_weather = (ImageView) layout.findViewById(R.id.iv_weather);
    tv_temperature.setText(anchor.getContext().getString(R.string.temp_format, data.getTemp()));
    tv_temperature.setTextColor(color);
    // The setTextSize(float) overload uses sp, so this is 8sp for variant 57.
    if (SiteUtil.isSiteVariant57()) {
      tv_temperature.setTextSize(8);
    }
    // Variant 30 shows the icon only. It is also on the default colorful list below, so the
    // colorful icon is what remains visible.
    if (SiteUtil.isSiteVariant30()){
      tv_temperature.setVisibility(View.GONE);
    }
    List<String> appDomains = ConfigUtils.defaultDomains;
    boolean isUserColorfulIcon = false;
    // app config overrides the per-site default
    if (AppConfigHas.hasAppConfig("isUseColorfulWeatherIcon")) {
      // A config entry set to false turns colorful mode off even for the site variants listed
      // below.
      isUserColorfulIcon =
          AppConfigBoolean.getAppConfigBoolean("isUseColorfulWeatherIcon");
    } else if (SiteUtil.isSiteVariant17() || SiteUtil.isSiteVariant55() || SiteUtil.isSiteVariant32()
        || SiteUtil.isSiteVariant30() || SiteUtil.isSiteVariant22()) {
      isUserColorfulIcon = true;
    }

    if (isUserColorfulIcon) {
      int colorRes;
      // The festive theme wins over isAdcodeAgility: festive gives white text whatever the flag
      // says, otherwise the flag chooses white or black_80.
      if (AppThemeInstance.getInstance().isFestive()) {
        colorRes = R.color.white;
      } else {
        colorRes = isAdcodeAgility ? R.color.white : R.color.black_80;
      }
      tv_temperature.setTextColor(anchor.getContext().getColor(colorRes));
      // This 8sp size applies to variants 55 and 22 only in colorful mode; variant 57's size is
      // set earlier regardless of mode.
      if (SiteUtil.isSiteVariant55() || SiteUtil.isSiteVariant22()) {
        tv_temperature.setTextSize(8);
      }
      if (SiteUtil.isSiteVariant22()){
        // Runs after the colorRes color, so variant 22 gets white text even when not festive and
        // isAdcodeAgility is false.
        tv_temperature.setTextColor(anchor.getContext().getColor(R.color.white));
      }
      // The image name comes from the weather text, not the icon code, and ".png" is appended
      // before the lookup by name.
      String imageName = ConfigUtils.getWeatherIconName(data.getText());
      DynamicUtil.setImageResourceByName(iv_weather, (imageName.concat(".png")));
    } else {
      Drawable drawable = getIconDrawable(anchor.getContext(), data.getIcon());
      if (drawable != null) {
        // SRC_ATOP keeps the drawable's alpha and replaces its color, giving a one-color shape in
        // the weather color.
        drawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
        iv_weather.setImageDrawable(drawable);
      }
    }

    return LayoutToDrawableUtil.convertViewToBitmap(layout);
  }

  /**
   * Draws icon, temperature and condition text, tinting only the icon, and with the app theme
   * color rather than the weather color. Both text views keep the color set by the layout.
   */
  public static Bitmap createTempTextBitmap(ImageView anchor, WeatherHFData.NowBean data) {
    int color = AppThemeInstance.getInstance().getAppThemeColor();

    LayoutInflater inflater = Utils.findActivity(anchor).getLayoutInflater();
    View layout = inflater.inflate(R.layout.layout_title_bar_whether_jxxw, null);
    TextView tv_temp_txt = (TextView) layout.findViewById(R.id.tv_temp_txt);
    TextView tv_temperature = (TextView) layout.findViewById(R.id.tv_temperature);
    ImageView iv_weather = (ImageView) layout.findViewById(R.id.iv_weather);
    // The tint is set on the view as well as on the drawable below, so the view is tinted even
    // when getIconDrawable returns null and no drawable is set.
    iv_weather.setColorFilter(color);

    tv_temperature.setText(anchor.getContext().getString(R.string.temp_format, data.getTemp()));
    tv_temp_txt.setText(data.getText());

    Drawable drawable = getIconDrawable(anchor.getContext(), data.getIcon());
    if (drawable != null) {
      drawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
      iv_weather.setImageDrawable(drawable);
    }

    return LayoutToDrawableUtil.convertViewToBitmap(layout);
  }

  /**
   * Adds a title chosen by site variant. Variants not matched keep the layout's own title text,
   * but the theme color is still applied to the title, temperature and icon.
   */
  public static Bitmap createYwBitmap(View anchor, WeatherHFData.NowBean data) {
    int color = AppThemeInstance.getInstance().getAppThemeColor();

    LayoutInflater inflater = Utils.findActivity(anchor).getLayoutInflater();
    View layout = inflater.inflate(R.layout.layout_title_bar_whether_yw, null);
    TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
    TextView tv_temperature = (TextView) layout.findViewById(R.id.tv_temperature);
    ImageView iv_weather = (ImageView) layout.findViewById(R.id.iv_weather);

    if (SiteUtil.isSiteVariant47()) {
      tv_title.setText(anchor.getContext().getString(R.string.san_men));
    } else if (SiteUtil.isSiteVariant51()) {
      tv_title.setText(anchor.getContext().getString(R.string.yi_wu));
    } else if (SiteUtil.isSiteVariant9()){
      tv_title.setText(anchor.getContext().getString(R.string.eerduosi));
    } else if (SiteUtil.isSiteVariant13()){
      tv_title.setText(anchor.getContext().getString(R.string.fu_nan));
    } else if (SiteUtil.isSiteVariant4()){
      tv_title.setText(anchor.getContext().getString(R.string.app_name));
    }

    tv_title.setTextColor(color);

    tv_temperature.setText(anchor.getContext().getString(R.string.temp_format, data.getTemp()));
    tv_temperature.setTextColor(color);

    Drawable drawable = getIconDrawable(anchor.getContext(), data.getIcon());
    if (drawable != null) {
      drawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
      iv_weather.setImageDrawable(drawable);
    }

    return LayoutToDrawableUtil.convertViewToBitmap(layout);
  }

  /**
   * Icon only: the other views of the reused layout keep their layout defaults. The drawable
   * itself is not tinted; ImageView.setColorFilter(int) applies the color with SRC_ATOP, and -1 is
   * 0xFFFFFFFF, opaque white, so the icon renders white.
   */
  public static Bitmap createIconBitmap(ImageView anchor, WeatherHFData.NowBean data) {
    LayoutInflater inflater = Utils.findActivity(anchor).getLayoutInflater();
    View layout = inflater.inflate(R.layout.layout_title_bar_whether_jxxw, null);
    ImageView iv_weather = (ImageView) layout.findViewById(R.id.iv_weather);
    iv_weather.setColorFilter(-1);
    Drawable drawable = getIconDrawable(anchor.getContext(), data.getIcon());
    if (drawable != null) {
      iv_weather.setImageDrawable(drawable);
    }
    return LayoutToDrawableUtil.convertViewToBitmap(layout);
  }

  /**
   * Returns early when no city code is configured. Otherwise it builds a fixed parameter map,
   * signs it and sends it to a different endpoint whose response type is handled by
   * XcWeatherObserver.
   */
  public static void loadXcWeather(ImageView imageView) {
    String adcode = ConfigUtils.getWeatherCityCode();
    if (TextUtils.isEmpty(adcode)) {
      return;
    }

    HashMap<String, String> params = new HashMap<>();
    params.put("appkey", "YOUR_APP_KEY");
    params.put("areacode", "58555");
    params.put("datatype", "fcst");
    // A 14-digit local-time stamp in the device's default time zone, fixed at call time and
    // included in the signed string.
    params.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())));

    ArrayList<String> keyList = new ArrayList<>(params.keySet());
    // Sorting makes the signed string independent of HashMap order: appkey, areacode, datatype,
    // timestamp.
    Collections.sort(keyList);

    // signature: MD5 of the sorted key=value pairs joined by '&', followed by the secret
    StringBuilder signatureBuilder = new StringBuilder();
    for (String key : keyList) {
      signatureBuilder.append(key)
          .append("=")
          .append(params.get(key))
          .append("&");
    }

    // substring drops the trailing '&', which is safe because the map always has four entries
    // here. The secret is appended with no separator, for example
    // "appkey=K&areacode=A&datatype=fcst&timestamp=T" followed directly by the secret.
    String signatureStr = signatureBuilder.substring(0, signatureBuilder.length() - 1) + "YOUR_SIGN_SECRET";
    String signature = MD5Utils.md5(signatureStr);
    // Added after the string is built, so the signature is not part of what it signs.
    params.put("signature", signature);

    RetrofitManager.getInstance()
        .retrofit.create(MainService.class)
        .getWhetherDataByXC(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new XcWeatherObserver(imageView));
  }

  /**
   * Shows wd as given and picks an icon by keyword, where the first match wins. The snow family is
   * checked before rain because 雨夹雪 contains both 雪 and 雨. Fog, sandstorm, dust, 阴, 多云 and 晴
   * follow. Null, empty or unmatched text gives w44.
   */
  public static Bitmap createXcBitmap(String whetherStr, View view, String wd) {

    LayoutInflater inflater = Utils.findActivity(view).getLayoutInflater();
    View layout = inflater.inflate(R.layout.layout_title_bar_whether_xc, null);
    TextView tv_whether_temp = (TextView) layout.findViewById(R.id.tv_whether_temp);
    ImageView iv_whether_icon = (ImageView) layout.findViewById(R.id.iv_whether_icon);

    tv_whether_temp.setText(wd);
    int iconId;
    if (TextUtils.isEmpty(whetherStr)) {
      iconId = R.drawable.w44;
    } else {
      if (whetherStr.contains("雪")) {
        // The mixed form is checked before the intensity words so it keeps its own icon.
        if (whetherStr.contains("雨夹雪")) {
          iconId = R.drawable.w6;
        } else {
          // Heavier intensities are checked first, so "小雪转中雪" contains 中雪 before 小雪 is tried and
          // maps to w15.
          if (whetherStr.contains("暴雪")) {
            iconId = R.drawable.w17;
          } else if (whetherStr.contains("大雪")) {
            iconId = R.drawable.w16;
          } else if (whetherStr.contains("中雪")) {
            iconId = R.drawable.w15;
          } else if (whetherStr.contains("小雪")) {
            iconId = R.drawable.w14;
          } else if (whetherStr.contains("阵雪")) {
            iconId = R.drawable.w13;
          } else {
            // Snow text with no known intensity shares w15 with 中雪.
            iconId = R.drawable.w15;
          }
        }
      } else if (whetherStr.contains("雨")) {
        // Thunder is checked first because 雷阵雨 also contains 阵雨, which would otherwise pick w3.
        if (whetherStr.contains("雷阵雨") || whetherStr.contains("雷雨")) {
          iconId = R.drawable.w4;
        } else {
          // Heavier rain is checked first, so "小雨转中雨" maps to w8.
          if (whetherStr.contains("暴雨")) {
            iconId = R.drawable.w10;
          } else if (whetherStr.contains("大雨")) {
            iconId = R.drawable.w9;
          } else if (whetherStr.contains("中雨")) {
            iconId = R.drawable.w8;
          } else if (whetherStr.contains("小雨")) {
            iconId = R.drawable.w7;
          } else if (whetherStr.contains("阵雨")) {
            iconId = R.drawable.w3;
          } else if (whetherStr.contains("冻雨")) {
            iconId = R.drawable.w19;
          } else {
            // Rain text with no known intensity shares w8 with 中雨.
            iconId = R.drawable.w8;
          }
        }
      } else if (whetherStr.contains("雾")) {
        iconId = R.drawable.w18;
      } else if (whetherStr.contains("沙尘暴")) {
        iconId = R.drawable.w20;
      } else if (whetherStr.contains("浮尘") || whetherStr.contains("尘卷风")) {
        iconId = R.drawable.w29;
      } else if (whetherStr.contains("阴")) {
        iconId = R.drawable.w2;
      } else if (whetherStr.contains("多云")) {
        iconId = R.drawable.w1;
      } else if (whetherStr.contains("晴")) {
        iconId = R.drawable.w0;
      } else {
        iconId = R.drawable.w44;
      }
    }

    iv_whether_icon.setImageResource(iconId);

    return LayoutToDrawableUtil.convertViewToBitmap(layout);
  }

  /**
   * Only the icon is tinted, with the theme color; the temperature keeps the layout's text color.
   */
  public static Bitmap createQinlaiBitmap(View anchor, WeatherHFData.NowBean data) {
    int color = AppThemeInstance.getInstance().getAppThemeColor();

    LayoutInflater inflater = Utils.findActivity(anchor).getLayoutInflater();
    View layout = inflater.inflate(R.layout.layout_title_bar_whether_qinlai, null);
    TextView tv_whether_temp = layout.findViewById(R.id.tv_whether_temp);
    ImageView iv_whether_icon = layout.findViewById(R.id.iv_whether_icon);

    tv_whether_temp.setText(anchor.getContext().getString(R.string.temp_format, data.getTemp()));

    Drawable drawable = getIconDrawable(anchor.getContext(), data.getIcon());
    if (drawable != null) {
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      iv_whether_icon.setImageDrawable(drawable);
    }

    return LayoutToDrawableUtil.convertViewToBitmap(layout);
  }

  static class WeatherDataObserver implements Observer<com.dravator.basic.dao.model.response.main.WeatherData> {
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

  /**
   * Renders the response into the held view, or hides the view when the request fails.
   */
  static class HFWeatherIconObserver implements Observer<com.dravator.basic.dao.model.response.main.WeatherHFData> {
     public final android.widget.ImageView imageView;

     public HFWeatherIconObserver(android.widget.ImageView imageView) {
      this.imageView = imageView;
     }

     @Override
     public final void onSubscribe(io.reactivex.disposables.Disposable d) {
     }

     @Override
     public final void onNext(com.dravator.basic.dao.model.response.main.WeatherHFData result) {
        // A null result leaves the view untouched; it is neither shown nor hidden.
        if (result == null) {
           return;
        }

        // Shown before now is checked, so a response without now leaves the view visible with its
        // earlier image and size.
        this.imageView.setVisibility(android.view.View.VISIBLE);

        com.dravator.basic.dao.model.response.main.WeatherHFData.NowBean weatherData = result.getNow();

        if (weatherData != null) {
           Bitmap whetherBitmap = null;
           // The checks run in order and the first matching variant decides the builder; sites
           // matching none fall to createWeatherBitmap.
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
              // Condition text, a space, then the formatted temperature, all in one text view.
              tv_temperature.setText(weatherData.getText() + " "
                      + this.imageView.getContext().getString(R.string.temp_format, weatherData.getTemp()));
              Drawable drawable = com.dravator.basic.core.utils.WeatherUtil.getIconDrawable(this.imageView.getContext(), weatherData.getIcon());
              if (drawable != null) {
                 drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                 iv_weather.setImageDrawable(drawable);
              }
              whetherBitmap = LayoutToDrawableUtil.convertViewToBitmap(layout);
           } else {
              // Only variant 17 passes true, which gives white temperature text in colorful mode
              // when the theme is not festive.
              if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant17()) {
                 whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createWeatherBitmap(this.imageView, weatherData, true);
              } else {
                 whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createWeatherBitmap(this.imageView, weatherData, false);
              }
           }
           // The height is fixed in dp and the width follows the bitmap's ratio. For example, 36dp
           // at density 3 is 108px, and a 200x80 bitmap gives 108*200/80 = 270px. Multiplying
           // before dividing keeps precision that integer division would lose.
           int baseSize =
                 com.dravator.basic.dao.utils.SiteUtil.isSiteVariant57() ? 26 : (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant50() ? 24 : 36);
           int height = com.blankj.utilcode.util.SizeUtils.dp2px(baseSize);
           int width = height * whetherBitmap.getWidth() / whetherBitmap.getHeight();
           // The existing layout params are changed in place and set again so the view lays out
           // with the new size.
           android.view.ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
           layoutParams.width = width;
           layoutParams.height = height;
           this.imageView.setLayoutParams(layoutParams);
           this.imageView.setImageBitmap(whetherBitmap);
           // Gives screen readers the condition text and the temperature.
           this.imageView.setContentDescription(
                   "天气 " + weatherData.getText() + " 温度 " + weatherData.getTemp() + "摄氏度");
        }
     }

     @Override
     public final void onError(Throwable e) {
        // On failure the view is hidden and no retry follows.
        this.imageView.setVisibility(android.view.View.GONE);
     }

     @Override
     public final void onComplete() {
     }
  }

  /**
   * Forwards a non-null response to the listener and does nothing on error or completion.
   */
  static class HFWeatherObserver implements Observer<com.dravator.basic.dao.model.response.main.WeatherHFData> {
     public final WeatherUtil.OnWeatherLoadedListener listener;

     public HFWeatherObserver(WeatherUtil.OnWeatherLoadedListener onWeatherLoadedListener) {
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

  /**
   * Same rendering as HFWeatherIconObserver except there is no separate layout for variants 40 and 7. It
   * also copies fxLink into navBean's name.
   */
  static class NavWeatherObserver implements Observer<com.dravator.basic.dao.model.response.main.WeatherHFData> {
     public final android.widget.ImageView imageView;
     /**
      * May be null, in which case only the view is updated.
      */
     public final NavListBean navBean;

     public NavWeatherObserver(android.widget.ImageView imageView, NavListBean navBean) {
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

        this.imageView.setVisibility(android.view.View.VISIBLE);
        if (this.navBean != null) {
           // Written before the now check, so the name is set even when the response has no
           // current conditions.
           this.navBean.setName(result.getFxLink());
        }
        com.dravator.basic.dao.model.response.main.WeatherHFData.NowBean weatherData = result.getNow();

        if (weatherData != null) {
           Bitmap whetherBitmap = null;
           // Same order as HFWeatherIconObserver, but variants 40 and 7 fall through to
           // createWeatherBitmap with false.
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
           // Sizes must stay in line with HFWeatherIconObserver: 26 for variant 57, 24 for variant 50,
           // otherwise 36.
           int baseSize = 36;
           if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant57()) {
              baseSize = 26;
           } else if (com.dravator.basic.dao.utils.SiteUtil.isSiteVariant50()) {
              baseSize = 24;
           }
           int height = com.blankj.utilcode.util.SizeUtils.dp2px(baseSize);
           // Same aspect-ratio sizing as HFWeatherIconObserver.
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

  /**
   * Shows the forecast of the first entry with type 2, drawn by createXcBitmap, and hides the view
   * in every other case.
   */
  static class XcWeatherObserver implements Observer<com.dravator.basic.dao.model.response.main.WeatherTCData> {
     public final android.widget.ImageView imageView;

     public XcWeatherObserver(android.widget.ImageView imageView) {
      this.imageView = imageView;
     }

     @Override
     public final void onSubscribe(io.reactivex.disposables.Disposable d) {
     }

     @Override
     public final void onNext(com.dravator.basic.dao.model.response.main.WeatherTCData result) {
        // Code 0 is treated as success; any other code hides the view.
        if (result.getCode() == 0) {
           for (com.dravator.basic.dao.model.response.main.WeatherTCData.DataDTO dataDTO : result.getData()) {
              // Only the first type-2 entry is used, because the return below ends the loop after
              // it. When no entry has type 2, the loop ends and the view is hidden.
              if (dataDTO.getFcst_type() == 2) {
                 String fcst_text = dataDTO.getFcst_text();
                 if (!android.text.TextUtils.isEmpty(fcst_text)) {
                    try {
                       // weather part lies between the first colon and the first semicolon
                       int firstColon = fcst_text.indexOf("：");
                       // The full-width colon is tried first, then the ASCII one.
                       if (firstColon == -1) {
                          firstColon = fcst_text.indexOf(":");
                       }
                       // The full-width semicolon is tried first, then the ASCII one, then the end
                       // of the text.
                       int firstSemicolon = fcst_text.indexOf("；");
                       if (firstSemicolon == -1) {
                          firstSemicolon = fcst_text.indexOf(";");
                          if (firstSemicolon == -1) {
                             firstSemicolon = fcst_text.length();
                          }
                       }
                       String whetherStr = "";
                       if (firstColon != -1) {
                          // For example, "今天：多云，15～22；明天…" gives "多云，15～22". If the first
                          // semicolon comes before the first colon, substring throws and the catch
                          // hides the view.
                          whetherStr = fcst_text.substring(firstColon + 1, firstSemicolon);
                       } else {
                          // Without any colon, only the full-width semicolon splits the text here;
                          // split returns the whole text when it is absent.
                          whetherStr = fcst_text.split("；")[0];
                       }
                       // the last comma-separated part is the temperature range
                       String[] split = whetherStr.split("，");
                       // When there is no full-width comma, split returns the whole string, so the
                       // range is the entire weather text.
                       String temperatureRange = split[split.length - 1];
                       // Both tilde forms become "/", so "15～22" is shown as "15/22", while the
                       // full whetherStr drives the icon choice.
                       Bitmap whetherBitmap = com.dravator.basic.core.utils.WeatherUtil.createXcBitmap(whetherStr, this.imageView, temperatureRange.replace("～", "/").replace("~", "/"));
                       // A fixed 36dp height, the same default height the HF observers use.
                       int height = com.blankj.utilcode.util.SizeUtils.dp2px(36.0F);
                       int width = height * whetherBitmap.getWidth() / whetherBitmap.getHeight();
                       android.view.ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
                       layoutParams.width = width;
                       layoutParams.height = height;
                       this.imageView.setLayoutParams(layoutParams);
                       this.imageView.setImageBitmap(whetherBitmap);
                       // A color of 0 is fully transparent, so the SRC_ATOP filter leaves the
                       // pixels unchanged and replaces any tint set on the view before.
                       this.imageView.setColorFilter(0);
                    } catch (Exception e) {
                       // Any failure while parsing or drawing hides the view instead of leaving a
                       // partial image.
                       e.printStackTrace();
                       e.getMessage();
                       this.imageView.setVisibility(android.view.View.GONE);
                    }

                 } else {
                    // Empty forecast text hides the view.
                    this.imageView.setVisibility(android.view.View.GONE);
                 }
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
        // Network or parse errors hide the view.
        this.imageView.setVisibility(android.view.View.GONE);
     }

     @Override
     public final void onComplete() {
     }
  }
}
