/*
 * Routes a click to one of many static handlers, chosen by an integer variant that is fixed when
 * the listener is constructed, so one listener class serves many holders, players, activities and
 * fragments. Most branches pass the clicked view unchanged to a static method. One branch
 * navigates by a route path instead. Another debounces taps through a timestamp shared in
 * FastClickUtil before removing the stacked card view. Any variant without its own case falls
 * through to the short video commit handler, and the listener holds no state besides the variant.
 */
package clicks;

import android.view.View;

import com.dravator.basic.common.utils.FastClickUtil;
import com.dravator.basic.core.holder.DgTdLiveVideoHolder;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle4Holder;
import com.dravator.basic.core.holder.NewsSTLiveHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.WeatherStyleCardHolder;
import com.dravator.basic.core.widget.SearchDgMediaHeadView;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.main.activity.ElderEditionMainActivity;
import com.dravator.basic.main.activity.JYQHElderEditionMainActivity;
import com.dravator.basic.main.activity.NewsActivity;
import com.dravator.basic.main.fragment.LeaderListStyle4Fragment;
import com.dravator.basic.main.fragment.MainAQFragment;
import com.dravator.basic.main.fragment.MainCanKaoFragment;
import com.dravator.basic.main.fragment.MainFNBFragment;
import com.dravator.basic.main.utils.StackCardsMainUtil;
import com.dravator.basic.main.widget.wakeup.WakeupDialog;
import com.dravator.basic.me.activity.IntegralDetailActivity;
import com.dravator.basic.me.fragment.MeStyleBSGCFragment;
import com.dravator.basic.rft.fragment.RtfListenerRadioFragment;
import com.dravator.basic.rft.fragment.RtfListenerRadioMASFragment;
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity;

import net.dravator.miniprogram.core.MiniProgramNavBar;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Read on every click and never changed, so an instance always takes the same branch; values 0
     * to 28 have their own cases, and any other int, negatives included, reaches the default
     * branch.
     */
    public final int variant;

    public ClickRouter(int i) {
        this.variant = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                int wakeupFlag = WakeupDialog.wakeupFlag;
                break;
            }
            case 1:
                MiniProgramNavBar.onMiniProgramViewClick(view);
                break;
            case 2:
                DgTdLiveVideoHolder.onLiveVideoClick(view);
                break;
            case 3:
                MediaVerticalVideoHolder.onVerticalVideoClick(view);
                break;
            case 4:
                NewsRecommendFlashHolder.onFlashItemClick(view);
                break;
            case 5:
                NewsRecommendFlashStyle4Holder.onFlashStyle4ItemClick(view);
                break;
            case 6:
                NewsSTLiveHolder.onLiveItemClick(view);
                break;
            case 7:
                NewsVideoHolder.onVideoItemClick(view);
                break;
            case 8:
                WeatherStyleCardHolder.onWeatherCardClick(view);
                break;
            case 9: {
                int headViewFlag = SearchDgMediaHeadView.headViewFlag;
                // Navigates by the fixed route path and ignores the clicked view, so the same
                // navigation happens whichever view was tapped.
                com.huawei.hms.adapter.Routes.navigate("/subscribe/subscribeMoreActivity");
                break;
            }
            case 10:
                XYVerticalPlayer.onPlayerViewClick(view);
                break;
            case 11:
                XYVerticalPlayer.onPlayerControlClick(view);
                break;
            case 12:
                XYVideoPlayer.onPlayerViewClick(view);
                break;
            case 13:
                XYVideoPlayer.onPlayerControlClick(view);
                break;
            case 14:
                ElderEditionMainActivity.onElderMainClick(view);
                break;
            case 15:
                JYQHElderEditionMainActivity.onJyqhElderMainClick(view);
                break;
            case 16:
                NewsActivity.onNewsClick(view);
                break;
            case 17:
                LeaderListStyle4Fragment.onLeaderListClick(view);
                break;
            case 18:
                MainAQFragment.onMainAqClick(view);
                break;
            case 19:
                MainCanKaoFragment.onMainCanKaoClick(view);
                break;
            case 20:
                MainFNBFragment.onMainFnbClick(view);
                break;
            case 21:
                break;
            case 22:
                // A tap counts as fast when it comes less than 600 ms after the last recorded
                // click time; that time lives in a static field, so it is shared with any other
                // code that reads or writes FastClickUtil.lastClickTime.
                long currentTimeMillis = System.currentTimeMillis();
                boolean isFastClick = currentTimeMillis - FastClickUtil.lastClickTime < 600;
                // The time is stored before the result is acted on, so even a suppressed tap moves
                // the window: taps at 1000, 1400 and 1900 ms give gaps of 400 and 500, and both
                // later taps are dropped, although 1900 is 900 ms after the first.
                FastClickUtil.lastClickTime = currentTimeMillis;
                if (!isFastClick) {
                    // Reached only when the gap is 600 ms or more, for example a tap at 1700 after
                    // one at 1000.
                    StackCardsMainUtil.removeStackCardView(true);
                    break;
                } else {
                    return;
                }
            case 23:
                IntegralDetailActivity.onIntegralDetailClick(view);
                break;
            case 24:
                IntegralDetailActivity.onIntegralDetailActionClick(view);
                break;
            case 25:
                MeStyleBSGCFragment.onMeStyleClick(view);
                break;
            case 26:
                MeStyleBSGCFragment.onMeStyleActionClick(view);
                break;
            case 27:
                RtfListenerRadioFragment.onRadioClick(view);
                break;
            case 28:
                RtfListenerRadioMASFragment.onRadioMasClick(view);
                break;
            default:
                // Catches every variant not listed above, so a wrong or out-of-range variant still
                // calls this handler rather than doing nothing.
                ShortVideoCommitActivity.onShortVideoCommitClick(view);
                break;
        }
    }
}
