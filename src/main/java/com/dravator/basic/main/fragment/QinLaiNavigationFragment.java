/*
 * Shows a navigation page with a countdown ring, a weather readout and a set of channel entries.
 * initData asks ChannelUtil for the channel list with code "daohangye". The result is handed to a
 * QinLaiChannelListener, and bindChannels then spreads the channels over two banner images and a
 * two-column grid. Any tap on a banner or grid item ends the countdown before the channel is
 * opened through ARouterUtils. The static countdownFinished flag records that the countdown has
 * ended and notifies finishListener just once. On screens whose smallest width is at least 600dp,
 * the content block is narrowed, both when the widget is first built and after a configuration
 * change.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.core.utils.WeatherUtil;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GuideChannelAdapter;
import com.dravator.basic.main.launch.SplashMainAction;
import com.dravator.basic.main.widget.CountdownRing;

import java.util.ArrayList;
import java.util.List;

public class QinLaiNavigationFragment extends BaseFragment {

    /**
     * Called once, when the countdown first ends, so the launch flow can go on; it stays null when
     * the no-argument constructor is used.
     */
    public SplashMainAction finishListener;
    /**
     * Static, so it is shared by every instance. Once it is true, later instances never show or
     * start the ring, and finishCountdown does nothing.
     */
    public static boolean countdownFinished = false;

    public CountdownRing countdownRing;
    public RecyclerView recyclerChannels;
    public ImageView ivTopRight;
    public ImageView ivBottom;
    public ImageView ivWeather;
    public TextView tvTemp;

    public QinLaiNavigationFragment() {
        super();
    }

    public QinLaiNavigationFragment(SplashMainAction finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_qinlai_navigation;
    }


    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ChannelListParams params = new ChannelListParams();
        params.setUseCache(true);
        params.setCode("daohangye");
        ChannelUtil.loadChannelList(context, params, new QinLaiChannelListener(this));
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        View rootView = this.rootView;
        countdownRing = rootView.findViewById(R.id.countdown);
        recyclerChannels = rootView.findViewById(R.id.recycler_view);
        ivTopRight = rootView.findViewById(R.id.iv_top_right);
        ivBottom = rootView.findViewById(R.id.iv_bottom);
        ivWeather = rootView.findViewById(R.id.iv_weather);
        tvTemp = rootView.findViewById(R.id.tv_temp_txt);

        // the hub ClickRouter(21) does nothing: taps on the container are consumed
        rootView.findViewById(R.id.container).setOnClickListener(v -> { });

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTopRight.getLayoutParams();
        // The top margin is the status bar height plus 40dp, so the image sits below the bar. For
        // example, a 63px bar plus 40dp at density 3 (120px) gives 183px.
        layoutParams.topMargin = (int) (SystemBarUtils.getStatusBarHeight(context) + DeviceUtils.dp2px(40));
        ivTopRight.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) countdownRing.getLayoutParams();
        layoutParams2.topMargin = (int) (SystemBarUtils.getStatusBarHeight(context) + DeviceUtils.dp2px(10));
        countdownRing.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) ivWeather.getLayoutParams();
        layoutParams3.topMargin = (int) (SystemBarUtils.getStatusBarHeight(context) + DeviceUtils.dp2px(38));
        ivWeather.setLayoutParams(layoutParams3);

        RelativeLayout linearLayout = rootView.findViewById(R.id.rl_content);
        if (linearLayout != null) {
            // On tablets (smallest width 600dp or more) the content takes 5/8 of the screen width,
            // for example 1600px gives 1000px; otherwise it fills the parent.
            if (context.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
                int width = (DeviceUtils.getScreenWidth(context) * 5) / 8;
                ViewGroup.LayoutParams layoutParams4 = linearLayout.getLayoutParams();
                layoutParams4.width = width;
                linearLayout.setLayoutParams(layoutParams4);
            } else {
                ViewGroup.LayoutParams layoutParams4 = linearLayout.getLayoutParams();
                layoutParams4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearLayout.setLayoutParams(layoutParams4);
            }
        }

        //根据城市ID调用接口获取当前天气对应的图标和温度
        WeatherUtil.loadHFWeather("101091101", new WeatherListener(this));

        // 设置倒计时
        if (!countdownFinished) {
            // The ring is shown and started only while the shared flag is still false; a
            // QinLaiChannelListener is registered to handle the end of the countdown.
            countdownRing.setVisibility(View.VISIBLE);
            countdownRing.startCountdown();
            countdownRing.setOnCountdownFinishListener(new QinLaiChannelListener(this));
        }
    }

    // 供同包的监听器读取 context
    public static Context contextOf(QinLaiNavigationFragment fragment) {
        return fragment.context;
    }

    /**
     * Static entry point for the listeners in this package. It ends the countdown first, so
     * finishListener fires before the channel opens.
     */
    public static void navigateToChannel(QinLaiNavigationFragment fragment, ChannelBean channel) {
        fragment.finishCountdown();
        ARouterUtils.openChannel(fragment.context, channel);
    }

    /**
     * Same sequence as navigateToChannel, but called on the instance.
     */
    public final void openChannel(ChannelBean channel) {
        finishCountdown();
        ARouterUtils.openChannel(context, channel);
    }

    public final void openBannerChannel(ChannelBean channel) {
        finishCountdown();
        ARouterUtils.openChannel(context, channel);
    }

    /**
     * Maps the list onto the views. Item 0 becomes the top-right banner. With 2 items, item 1 goes
     * into the grid and the bottom banner is hidden. With 3 or more, the last item becomes the
     * bottom banner and the middle items fill the grid; for example, with 5 items index 0 is on
     * top, index 4 is at the bottom and indexes 1 to 3 are in the grid. With a null or empty list
     * nothing changes, and with a single item the grid is left unset.
     */
    public final void bindChannels(ChannelListResult result) {
        if (result == null) {
            return;
        }
        List<ChannelBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        int size = list.size();
        // 第一张
        ChannelBean bannerChannel = list.get(0);
        Glide.with(context)
                .load(bannerChannel.getThumb())
                .placeholder(R.drawable.vc_default_image_empty)
                .into(ivTopRight);
        ivTopRight.setOnClickListener(new QinLaiNavClickListener(this, bannerChannel, 0));
        if (size > 1) {
            List<ChannelBean> channels = new ArrayList<>();
            if (size == 2) {
                ivBottom.setVisibility(View.GONE);
                channels.add(list.get(1));
            } else {
                // 第二张
                ivBottom.setVisibility(View.VISIBLE);
                // The last item, not the second, backs the bottom image; the items between it and
                // the first item go to the grid, via subList(1, size - 1).
                ChannelBean bannerChannel2 = list.get(size - 1);
                Glide.with(context)
                        .load(bannerChannel2.getThumb())
                        .placeholder(R.drawable.vc_default_image_empty)
                        .into(ivBottom);
                ivBottom.setOnClickListener(new QinLaiNavClickListener(this, bannerChannel2, 1));
                // 更多
                channels.addAll(list.subList(1, size - 1));
            }
            GuideChannelAdapter adapter = new GuideChannelAdapter();
            adapter.setOnItemClickListener(new ChannelItemClickListener(this));
            // Two columns; the adapter is built fresh on each call and replaces any earlier one.
            recyclerChannels.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerChannels.setAdapter(adapter);
            adapter.setList(channels);
        }
    }


    /**
     * Runs only once across all instances: the flag flips before the ring is hidden and the
     * listener is invoked, so repeated taps do not call finishListener again.
     */
    public final void finishCountdown() {
        if (!countdownFinished) {
            countdownFinished = true;
            countdownRing.setVisibility(View.GONE);
            if(null != finishListener) {
                finishListener.invoke();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RelativeLayout linearLayout = rootView.findViewById(R.id.rl_content);
        if (linearLayout != null) {
            if (context.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
                int width = (DeviceUtils.getScreenWidth(context) * 5) / 8;
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.width = width;
                linearLayout.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 天气数据加载监听器
     */
    static class WeatherListener implements WeatherUtil.OnWeatherLoadedListener {

        /**
         * Holds the fragment so the callback can reach its views and context.
         */
        public final QinLaiNavigationFragment fragment;

        public WeatherListener(QinLaiNavigationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onWeatherLoaded(WeatherHFData weatherRoot) {
            // Without a "now" block the temperature and icon keep whatever they showed before.
            WeatherHFData.NowBean hefNow = weatherRoot.getNow();
            if (hefNow != null) {
                // The temperature is passed through the temp_format string resource, using the
                // fragment's context field.
                fragment.tvTemp.setText(QinLaiNavigationFragment.contextOf(fragment).getString(R.string.temp_format, hefNow.getTemp()));

                Drawable icon = WeatherUtil.getIconDrawable(fragment.getContext(), hefNow.getIcon());
                if (icon != null) {
                    // SRC_ATOP with opaque white paints the icon white while keeping its own
                    // transparency.
                    icon.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);
                    fragment.ivWeather.setImageDrawable(icon);
                }
            }
        }
    }

    static class ChannelItemClickListener implements OnItemClickListener {

        public final QinLaiNavigationFragment fragment;

        public ChannelItemClickListener(QinLaiNavigationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter items are the ChannelBean list given to setList in bindChannels.
            ChannelBean channel = (ChannelBean) adapter.getItem(position);
            QinLaiNavigationFragment.navigateToChannel(fragment, channel);
        }
    }
}
