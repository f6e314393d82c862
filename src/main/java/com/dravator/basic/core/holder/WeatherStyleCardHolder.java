/*
 * Binds a news-list row that shows up to three tabbed panels (morning brief, weather and traffic
 * restriction), picked by each item's dynamic card type, with one panel shown at a time. bindData
 * filters the card's items and resets the three fixed title and container slots. It then inflates
 * one layout per item and styles each slot through setSelect, using the selectIdx field that tab
 * clicks change in onWeatherClick. The weather panel asks for the device location, and
 * onLocationResult passes the resolved or fallback city code to handleWeather, which fetches live
 * weather off the main thread and fills the panel on it. Closing the card records its id in the
 * presenter's shared removed set and drops the item from the adapter.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.DateUtil;
import com.dravator.basic.dao.location.GetLocation;
import com.dravator.basic.dao.model.response.news.GDWeatherRsp;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.dao.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

/**
 * 卡片样式holder：早报、天气、限行三个标签页
 */
public class WeatherStyleCardHolder extends RecyclerViewHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Index of the selected tab, kept on the holder so it survives rebinding. bindData resets it
     * to 0 when it falls outside the filtered list, for example a value of 2 when only two items
     * remain.
     */
    int selectIdx = 0;

    public WeatherStyleCardHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Hides the whole row when the card has no items, was closed earlier (its id is in
     * removedCardIds), or has no item with showData 1. Otherwise it fills one slot per remaining
     * item, in list order.
     */
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean o, int idx) {
        final StyleCardBean styleCardBean = o.getStyleCardBean();
        if (styleCardBean != null) {
            ImageView ivClose = holder.getImageView(R.id.iv_close);
            // The close button appears only when showCloseBtn is exactly 1; any other value hides
            // it.
            if (styleCardBean.getShowCloseBtn() == 1) {
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.GONE);
            }

            List<PhotoCarouselCardBean> photoCarouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
            if (photoCarouselCardBeans == null || photoCarouselCardBeans.isEmpty() || NewsFragmentPresenter.removedCardIds.contains(styleCardBean.getId())) {
                holder.getView(R.id.rl_item_root).setVisibility(View.GONE);
                return;
            } else {
                // Only items with showData == 1 are shown. Filtering runs after the emptiness
                // check, so a card left with no items is hidden just below.
                photoCarouselCardBeans = photoCarouselCardBeans.stream()
                        .filter(WeatherStyleCardHolder::isVisibleCard)
                        .collect(Collectors.toList());
            }
            if (photoCarouselCardBeans.isEmpty()) {
                holder.getView(R.id.rl_item_root).setVisibility(View.GONE);
                return;
            }
            if (selectIdx >= photoCarouselCardBeans.size()) {
                selectIdx = 0;
            }
            holder.getView(R.id.rl_item_root).setVisibility(View.VISIBLE);
            holder.setClickListener(R.id.iv_close, v -> removeCard(this, styleCardBean, o, v));
            // All three slots are cleared and hidden first, so a recycled row keeps no title or
            // panel from its previous binding, and slots beyond the item count stay hidden.
            for (int i = 0; i < 3; i++) {
                getTvName(holder, i).setVisibility(View.GONE);
                getViewContainer(holder, i).removeAllViews();
                getViewContainer(holder, i).setVisibility(View.GONE);
            }
            for (int i = 0; i < photoCarouselCardBeans.size(); i++) {
                final PhotoCarouselCardBean photoCarouselCardBean = photoCarouselCardBeans.get(i);
                ViewGroup rlContainer = getViewContainer(holder, i);
                rlContainer.removeAllViews();
                final TextView tvTitle = getTvName(holder, i);
                // The tag carries the slot index that onWeatherClick reads back as the new
                // selection.
                tvTitle.setTag(i);
                // A separate final copy is needed because the list variable is reassigned above,
                // and the lambda may only capture effectively final locals.
                List<PhotoCarouselCardBean> finalPhotoCarouselCardBeans = photoCarouselCardBeans;
                tvTitle.setOnClickListener(v -> onWeatherClick(this, tvTitle, finalPhotoCarouselCardBeans, holder, v));
                int dynamicCardType = photoCarouselCardBean.getDynamicCardType();
                // Type 1 renders the morning brief and type 2 the weather panel; every other value
                // renders the traffic-restriction layout. The brief and restriction layouts are
                // both filled by handleNews.
                if (dynamicCardType == 1) {
                    tvTitle.setText("早报");
                    tvTitle.setVisibility(View.VISIBLE);
                    View viewNews = LayoutInflater.from(holder.getContext()).inflate(R.layout.layout_jy_zaobao, null);
                    handleNews(viewNews, photoCarouselCardBean);
                    rlContainer.addView(viewNews);
                } else if (dynamicCardType == 2) {
                    tvTitle.setText("天气");
                    tvTitle.setVisibility(View.VISIBLE);
                    View view = LayoutInflater.from(holder.getContext()).inflate(R.layout.layout_jy_weather, null);
                    // 天气卡片点击不做处理
                    view.setOnClickListener(WeatherStyleCardHolder::onWeatherCardClick);
                    rlContainer.addView(view);
                    // Each bind of a weather item starts a new location request, and the panel
                    // text is filled only once the callback reaches handleWeather.
                    getLocation(this.getAdapter().getContext(), view, "我们需要获取您的位置信息，用于为您提供所在城市的实时天气。位置仅用于天气查询，不会存储或共享");
                } else {
                    tvTitle.setText("限行");
                    tvTitle.setVisibility(View.VISIBLE);
                    View viewNews = LayoutInflater.from(holder.getContext()).inflate(R.layout.layout_jy_xianxing, null);
                    handleNews(viewNews, photoCarouselCardBean);
                    rlContainer.addView(viewNews);
                }
                // Called for each item as it is built, so after the loop every shown slot carries
                // its selected or unselected style.
                setSelect(holder, i);
                // With a single item and isShowTitle not equal to 1, the title is hidden and the
                // single-channel background is used. setSelect has just made the title visible, so
                // this hide must come after it.
                if (photoCarouselCardBeans.size() == 1 && styleCardBean.getIsShowTitle() != 1) {
                    //仅一条  并且不显示title  设置背景
                    tvTitle.setVisibility(View.GONE);
                    rlContainer.setBackground(holder.getContext().getDrawable(R.drawable.bg_card_single_channel_content_selected));
                } else {
                    rlContainer.setBackground(holder.getContext().getDrawable(R.drawable.bg_card_channel_content_selected));
                }

            }

        }
    }

    /**
     * Maps a slot index to its container: 0 to the first, 1 to the center, and any other index,
     * including 3 or more, to the end container.
     */
    private ViewGroup getViewContainer(XYBaseViewHolder holder, int i) {
        ViewGroup rlContainer;
        if (i == 0) {
            rlContainer = holder.getFrameLayout(R.id.fl_first);
        } else if (i == 1) {
            rlContainer = holder.getFrameLayout(R.id.fl_center);
        } else {
            rlContainer = holder.getFrameLayout(R.id.fl_end);
        }
        return rlContainer;
    }

    /**
     * Uses the same index mapping as getViewContainer, applied to the tab titles.
     */
    private TextView getTvName(XYBaseViewHolder holder, int i) {
        TextView tvTitle;
        if (i == 0) {
            tvTitle = holder.getTextView(R.id.tv_first);
        } else if (i == 1) {
            tvTitle = holder.getTextView(R.id.tv_center);
        } else {
            tvTitle = holder.getTextView(R.id.tv_end);
        }
        return tvTitle;
    }

    /**
     * Only the selected slot's container stays VISIBLE. The others become INVISIBLE, which keeps
     * their space in the layout instead of collapsing it as GONE would. The selected title is
     * black and bold on the selected background; the others use the 60% black colour and the plain
     * background.
     */
    private void setSelect(XYBaseViewHolder holder, int i) {
        Context mContext = holder.mContext;
        TextView tvTitle = getTvName(holder, i);
        ViewGroup rlContainer = getViewContainer(holder, i);


        tvTitle.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.VISIBLE);


        if (i == selectIdx) {
            rlContainer.setVisibility(View.VISIBLE);

            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setBackground(mContext.getDrawable(R.drawable.bg_card_channel_title_selected));
        } else {
            rlContainer.setVisibility(View.INVISIBLE);

            tvTitle.setTextColor(mContext.getColor(R.color.black_60));
            tvTitle.setTypeface(Typeface.DEFAULT);
            tvTitle.setBackground(mContext.getDrawable(R.drawable.bg_card_channel_title));

        }


    }

    private void getLocation(Context context, View view, String msg) {
        // The result is routed to onLocationResult together with this holder and the weather view
        // it must fill.
        GetLocation.requestLocation(context, "", msg, (lat, lon, addressInfo) -> onLocationResult(this, view, lat, lon, addressInfo));
    }

    /**
     * Filter used by bindData: an item counts as visible only when its showData is exactly 1.
     */
    public static boolean isVisibleCard(PhotoCarouselCardBean item) {
        return item.getShowData() == 1;
    }

    public static void removeCard(WeatherStyleCardHolder cardHolder, StyleCardBean styleCardBean, NewsItemBean o, View v) {
        // The id is recorded before removal, so any later bind of the same card, even in another
        // holder, hides it at the removedCardIds check.
        NewsFragmentPresenter.removedCardIds.add(styleCardBean.getId());
        cardHolder.getAdapter().remove(o);
    }

    public static void onWeatherClick(WeatherStyleCardHolder cardHolder, TextView tvTitle, List beans, XYBaseViewHolder holder, View v) {
        // The tag is the boxed Integer set in bindData, so this cast unboxes the clicked slot
        // index. Every slot for the list is then restyled against the new selection.
        cardHolder.selectIdx = (int) v.getTag();
        for (int j = 0; j < beans.size(); j++) {
            cardHolder.setSelect(holder, j);
        }
    }

    /** The weather card takes its own clicks, so they do not reach the row. */
    public static void onWeatherCardClick(View v) {
    }

    /**
     * Returns the Kotlin Unit type so it can serve as the body of the location callback. A null
     * result or a blank address code falls back to the fixed default code.
     */
    public static Unit onLocationResult(WeatherStyleCardHolder holder, View view, Double lat, Double lon, AddressInfo addressInfo) {
        if (addressInfo == null || TextUtils.isEmpty(addressInfo.getAddressCode())) {
            // 定位失败时使用默认城市编码
            holder.handleWeather(view, "130100");
        } else {
            holder.handleWeather(view, addressInfo.getAddressCode());
        }
        return null;
    }

    /**
     * Does nothing when the item has no news bean, leaving the inflated layout unfilled and
     * without a click handler. Otherwise the summary is preferred over the title when it is
     * non-empty, the time stays empty when there is no publish time, and a click opens the news
     * through ARouterUtils.
     */
    private void handleNews(View view, PhotoCarouselCardBean photoCarouselCardBean) {
        NewsItemBean newsItemBean = photoCarouselCardBean.getNewsItemBean();
        if (newsItemBean != null) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvSource = view.findViewById(R.id.tv_source);
            String zaobao = newsItemBean.getSummary();
            tvTitle.setText(TextUtils.isEmpty(zaobao) ? newsItemBean.getTitle() : zaobao);
            String publishTime = newsItemBean.getPublishTime();
            String time = TextUtils.isEmpty(publishTime) ? "" : getFullTime(publishTime);
            tvTime.setText(time);
            tvSource.setText(newsItemBean.getSourceName());
            view.setOnClickListener(v -> ARouterUtils.openNews(view.getContext(), newsItemBean, null));
        }
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" form and returns the date in Chinese format plus the
     * weekday, joined by a full-width bar. Calendar DAY_OF_WEEK runs from 1 for Sunday to 7 for
     * Saturday, so i - 1 indexes the array from 星期天; a Monday gives 2, which maps to index 1, 星期一.
     */
    private static String getFullTime(String publishTime) {
        Date date = DateUtil.parse2(publishTime, "yyyy-MM-dd HH:mm:ss");
        String format = DateUtil.format2("yyyy年MM月dd日", date);
        String[] weekOfDays = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int i = c.get(Calendar.DAY_OF_WEEK);
        String week = weekOfDays[i - 1];
        return format + "｜" + week;

    }

    /**
     * The views are looked up before the request starts so the observer below can close over them.
     */
    private void handleWeather(View view, String code) {
        TextView tvLocation = view.findViewById(R.id.tv_location);
        TextView tvTemperature = view.findViewById(R.id.tv_temperature);
        TextView tvWeather = view.findViewById(R.id.tv_weather);
        TextView tvHumidity = view.findViewById(R.id.tv_humidity);
        TextView tvWindSpeed = view.findViewById(R.id.tv_wind_speed);
        ImageView ivWeatherBg = view.findViewById(R.id.iv_weather);

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the TextViews may be touched. The city code is appended as the city query
        // parameter.
        RetrofitManager.getInstance().noBaseUrlRetrofit.create(NewsService.class)
                .requestGDWeather("https://restapi.amap.com/v3/weather/weatherInfo?key=YOUR_AMAP_KEY&city=" + code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(tvLocation.getContext()))
                .subscribe(new Observer<GDWeatherRsp>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GDWeatherRsp gdWeatherRsp) {
                        // Only the first live entry is used. With no entries, the temperature,
                        // weather, humidity and wind fields stay empty, and the location falls
                        // back to a prompt asking the user to enable location.
                        if (gdWeatherRsp != null) {
                            List<GDWeatherRsp.Live> lives = gdWeatherRsp.getLives();
                            String locationStr = null;
                            String temperatureStr = "";
                            String weatherStr = "";
                            String humidityStr = "";
                            String windspeedStr = "";
                            String winddirectionStr = "";
                            if (lives != null && !lives.isEmpty()) {
                                GDWeatherRsp.Live live = lives.get(0);
                                locationStr = live.getCity();
                                temperatureStr = live.getTemperature();
                                weatherStr = live.getWeather();
                                humidityStr = live.getHumidity();
                                windspeedStr = live.getWindpower();
                                winddirectionStr = live.getWinddirection();
                            }
                            if (locationStr == null) {
                                locationStr = "请开启定位，获取天气信息";
                            }
                            tvLocation.setText(locationStr);
                            tvTemperature.setText(temperatureStr);
                            tvWeather.setText("℃ " + weatherStr);
                            tvHumidity.setText("湿度 " + humidityStr + "%");
                            tvWindSpeed.setText(String.join("",
                                    "风速 ", winddirectionStr, "风", windspeedStr, "级 "));
                            String bgDrawableName = "icon_weather_bg_weizhi";
                            List defaultDomains = ConfigUtils.defaultDomains;
                            // Branch order settles overlaps. Any 多云, 阴 or 云 wins first. 晴, or one
                            // of the exact calm-wind words, gives sun. 雪 together with 雨 gives
                            // yujiaxue, so 雨夹雪 is caught before the plain rain branch. 龙卷风 is kept
                            // out of the wind branch and lands on shachen. Text that matches no
                            // branch keeps the weizhi background.
                            if (weatherStr != null) {
                                if (weatherStr.contains("多云") || weatherStr.contains("阴") || weatherStr.contains("云")) {
                                    bgDrawableName = "icon_weather_bg_duoyun";
                                } else if (weatherStr.contains("晴") || "有风".equals(weatherStr) || "平静".equals(weatherStr) || "微风".equals(weatherStr) || "和风".equals(weatherStr) || "清风".equals(weatherStr)) {
                                    bgDrawableName = "icon_weather_bg_sun";
                                } else if (weatherStr.contains("雪")) {
                                    if (weatherStr.contains("雨")) {
                                        bgDrawableName = "icon_weather_bg_yujiaxue";
                                    } else {
                                        bgDrawableName = "icon_weather_bg_xue";
                                    }
                                } else if (weatherStr.contains("雨")) {
                                    bgDrawableName = "icon_weather_bg_rain";
                                } else if (weatherStr.contains("风") && !weatherStr.contains("龙卷风")) {
                                    bgDrawableName = "icon_weather_bg_wind";
                                } else if (weatherStr.contains("霾")) {
                                    bgDrawableName = "icon_weather_bg_haze";
                                } else if (weatherStr.contains("尘") || weatherStr.contains("沙") || weatherStr.contains("龙卷风")) {
                                    bgDrawableName = "icon_weather_bg_shachen";
                                } else if (weatherStr.contains("雾")) {
                                    bgDrawableName = "icon_weather_bg_dawu";
                                } else if (weatherStr.contains("热")) {
                                    bgDrawableName = "icon_weather_bg_gaowen";
                                } else if (weatherStr.contains("冷")) {
                                    bgDrawableName = "icon_weather_bg_diwen";
                                }

                            }
                            // The ".png" suffix is added to the chosen name before DynamicUtil
                            // resolves it for the image view.
                            String sourceName = String.join("", bgDrawableName, ".png");
                            DynamicUtil.setImageResourceByName(ivWeatherBg, sourceName);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, so the panel keeps whatever it showed before
                        // the request.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
