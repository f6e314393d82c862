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
 * Builds title-bar weather images and fetches the data for them. Every loader observes on the main
 * thread because its observer changes views.
 */
public class WeatherUtil {

  /**
   * Used by loadHFWeather. It gets only non-null results and is never called on error.
   */
  public interface OnWeatherLoadedListener {
    void onWeatherLoaded(WeatherHFData result);
  }

  /**
   * Shows the configured city's weather in imageView and copies the response link into navBean's
   * name. Does nothing when no city code is configured.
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
        .subscribe(new WeatherUtil$4(imageView, navBean));
  }

  /**
   * Unlike loadNavWeather, this does not check jxxw for emptiness before sending the request.
   */
  public static void loadHFWeather(String jxxw, OnWeatherLoadedListener listener) {
    RetrofitManager.getInstance()
        .retrofit.create(MainService.class)
        .getWhetherDataByHF(new HFWeatherParam(jxxw).getMapNotNull())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WeatherUtil$3(listener));
  }

  /**
   * The layout is chosen by site variant in WeatherUtil$2. The view is hidden on error.
   */
  public static void loadHFWeatherIcon(ImageView imageView, String jxxw) {
    RetrofitManager.getInstance()
        .retrofit.create(MainService.class)
        .getWhetherDataByHF(new HFWeatherParam(jxxw).getMapNotNull())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WeatherUtil$2(imageView));
  }

  /**
   * Maps an icon code to a drawable named "icon_" + code, e.g. "100-n" -> "icon_100_n". Returns
   * null for a null or empty code.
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
   * Renders temperature and icon into a bitmap. isAdcodeAgility matters only for colorful icons
   * outside festive mode: white text if true, black_80 if false.
   */
  public static Bitmap createWeatherBitmap(View anchor, WeatherHFData.NowBean data, boolean isAdcodeAgility) {
    int color = AppThemeInstance.getInstance().getWeatherColor();

    // Inflated without a parent, so the root's XML layout params are dropped and the size comes
    // from convertViewToBitmap.
    LayoutInflater inflater = Utils.findActivity(anchor).getLayoutInflater();
    View layout = inflater.inflate(R.layout.layout_title_bar_whether, null);
    TextView tv_temperature = (TextView) layout.findViewById(R.id.tv_temperature);
    ImageView iv_weather = (ImageView) layout.findViewById(R.id.iv_weather);
    tv_temperature.setText(anchor.getContext().getString(R.string.temp_format, data.getTemp()));
    tv_temperature.setTextColor(color);
    if (SiteUtil.isSiteVariant57()) {
      tv_temperature.setTextSize(8);
    }
    // Variant 30 shows the icon only.
    if (SiteUtil.isSiteVariant30()){
      tv_temperature.setVisibility(View.GONE);
    }
    List<String> appDomains = ConfigUtils.defaultDomains;
    boolean isUserColorfulIcon = false;
    // app config overrides the per-site default
    if (AppConfigHas.hasAppConfig("isUseColorfulWeatherIcon")) {
      isUserColorfulIcon =
          AppConfigBoolean.getAppConfigBoolean("isUseColorfulWeatherIcon");
    } else if (SiteUtil.isSiteVariant17() || SiteUtil.isSiteVariant55() || SiteUtil.isSiteVariant32()
        || SiteUtil.isSiteVariant30() || SiteUtil.isSiteVariant22()) {
      isUserColorfulIcon = true;
    }

    // The variant 22 white is set after the colorRes choice, so it wins over both festive and
    // agility colors.
    if (isUserColorfulIcon) {
      int colorRes;
      if (AppThemeInstance.getInstance().isFestive()) {
        colorRes = R.color.white;
      } else {
        colorRes = isAdcodeAgility ? R.color.white : R.color.black_80;
      }
      tv_temperature.setTextColor(anchor.getContext().getColor(colorRes));
      if (SiteUtil.isSiteVariant55() || SiteUtil.isSiteVariant22()) {
        tv_temperature.setTextSize(8);
      }
      if (SiteUtil.isSiteVariant22()){
        tv_temperature.setTextColor(anchor.getContext().getColor(R.color.white));
      }
      // Colorful icons are looked up by weather text, not icon code, as "<name>.png".
      String imageName = ConfigUtils.getWeatherIconName(data.getText());
      DynamicUtil.setImageResourceByName(iv_weather, (imageName.concat(".png")));
    } else {
      // SRC_ATOP keeps the icon's shape and alpha and replaces its color. With no drawable, the
      // layout's own image stays.
      Drawable drawable = getIconDrawable(anchor.getContext(), data.getIcon());
      if (drawable != null) {
        drawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
        iv_weather.setImageDrawable(drawable);
      }
    }

    return LayoutToDrawableUtil.convertViewToBitmap(layout);
  }

  /**
   * Temperature, weather text and an icon tinted with the app theme color.
   */
  public static Bitmap createTempTextBitmap(ImageView anchor, WeatherHFData.NowBean data) {
    int color = AppThemeInstance.getInstance().getAppThemeColor();

    LayoutInflater inflater = Utils.findActivity(anchor).getLayoutInflater();
    View layout = inflater.inflate(R.layout.layout_title_bar_whether_jxxw, null);
    TextView tv_temp_txt = (TextView) layout.findViewById(R.id.tv_temp_txt);
    TextView tv_temperature = (TextView) layout.findViewById(R.id.tv_temperature);
    ImageView iv_weather = (ImageView) layout.findViewById(R.id.iv_weather);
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
   * The title depends on the site variant. Other variants keep the title text from the layout.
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
   * Icon only. -1 is 0xFFFFFFFF, opaque white, so the view tints the icon white.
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
   * The city code only decides whether a request is made. The request always sends the fixed area
   * code below.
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
    // 14 digits to the second, in the device's time zone.
    params.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())));

    // Keys are sorted so the signature does not depend on HashMap order. "signature" is added
    // after signing, so it is not part of the signed text.
    ArrayList<String> keyList = new ArrayList<>(params.keySet());
    Collections.sort(keyList);

    // signature: MD5 of the sorted key=value pairs joined by '&', followed by the secret
    StringBuilder signatureBuilder = new StringBuilder();
    for (String key : keyList) {
      signatureBuilder.append(key)
          .append("=")
          .append(params.get(key))
          .append("&");
    }

    // substring drops the trailing '&', e.g. "a=1&b=2&" becomes "a=1&b=2" before the secret is
    // appended.
    String signatureStr = signatureBuilder.substring(0, signatureBuilder.length() - 1) + "YOUR_SIGN_SECRET";
    String signature = MD5Utils.md5(signatureStr);
    params.put("signature", signature);

    RetrofitManager.getInstance()
        .retrofit.create(MainService.class)
        .getWhetherDataByXC(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WeatherUtil$5(imageView));
  }

  /**
   * Picks the icon by testing the weather text for keywords, and the first match wins. wd is shown
   * exactly as given. Empty text gets w44, the same icon as unmatched text.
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
      // Snow is tested before rain because "雨夹雪" contains both characters and must land here.
      // Heavier kinds come first, so text naming two intensities gets the heavier icon.
      if (whetherStr.contains("雪")) {
        if (whetherStr.contains("雨夹雪")) {
          iconId = R.drawable.w6;
        } else {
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
            iconId = R.drawable.w15;
          }
        }
      } else if (whetherStr.contains("雨")) {
        // Thunder is tested first because "雷阵雨" also contains "阵雨".
        if (whetherStr.contains("雷阵雨") || whetherStr.contains("雷雨")) {
          iconId = R.drawable.w4;
        } else {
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
   * Temperature plus an icon tinted with the theme color. The text keeps its layout color.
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

}
