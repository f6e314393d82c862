package com.dravator.basic.main.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.dravator.basic.core.utils.WeatherUtil;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.main.R;

/**
 * 天气数据加载监听器
 */
class QinLaiNavigationFragment$1 implements WeatherUtil.OnWeatherLoadedListener {

    public final QinLaiNavigationFragment fragment;

    public QinLaiNavigationFragment$1(QinLaiNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWeatherLoaded(WeatherHFData weatherRoot) {
        WeatherHFData.NowBean hefNow = weatherRoot.getNow();
        if (hefNow != null) {
            // The temperature goes through the temp_format string resource so the unit text stays
            // localised.
            fragment.tvTemp.setText(QinLaiNavigationFragment.contextOf(fragment).getString(R.string.temp_format, hefNow.getTemp()));

            Drawable icon = WeatherUtil.getIconDrawable(fragment.getContext(), hefNow.getIcon());
            if (icon != null) {
                // SRC_ATOP tints the icon white but keeps its alpha shape.
                icon.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);
                fragment.ivWeather.setImageDrawable(icon);
            }
        }
    }
}
