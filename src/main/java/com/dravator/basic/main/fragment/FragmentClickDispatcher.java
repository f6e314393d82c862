package com.dravator.basic.main.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.dravator.basic.common.utils.FastClickUtil;
import com.dravator.basic.core.utils.PrivacyUtil;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

/**
 * The expected type of target depends on kind, and cases 6 and 13 expect a view rather than a
 * fragment. Only the cast at click time checks the pairing.
 */
public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickDispatcher(int k, Object t) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // 8 is View.GONE, so the bottom ad container stops taking layout space as well as
            // disappearing.
            case 0: ((MainHuiZhouFragment.BottomAdCallback)this.target).outer.clBottomAd.setVisibility(8); break;
            case 1: {
                DialogInterface.OnShowListener listener = (UrlFragment.PrivacyDialogShowListener)this.target;
                // Rapid repeat taps are dropped so the privacy page is not opened twice.
                if (!FastClickUtil.isFastClick()) {
                    PrivacyUtil.showPrivacyPage("https://www.news-portal.example/html/privacyStatement.html",
                            new DialogCallbackDispatcher(1, listener));
                }
                break;
            }
            case 2: ChildChannelFragment.onEmptyViewClick((ChildChannelFragment)this.target, v); break;
            case 3: GovernmentServiceFragment.onSearchClick((GovernmentServiceFragment)this.target, v); break;
            case 4: LiveFullscreenFragment.onRetryClick((LiveFullscreenFragment)this.target, v); break;
            case 5: MainAiYiWuFragment.onSearchClick((MainAiYiWuFragment)this.target, v); break;
            case 6: MainBSGCFragment.onAvatarClick((RCImageView)this.target, v); break;
            case 7: MainCanKaoFragment.onSearchClick((MainCanKaoFragment)this.target, v); break;
            case 8: MainFragment.invokeInitEmptyViewClick((MainFragment)this.target, v); break;
            case 9: MainHouJieFragment.onSearchClick((MainHouJieFragment)this.target, v); break;
            case 10: MainJNHFragment.onSearchClick((MainJNHFragment)this.target, v); break;
            case 11: MainNMZXFragment.onSearchClick((MainNMZXFragment)this.target, v); break;
            case 12: MainSongJiangFragment.onSearchClick((MainSongJiangFragment)this.target, v); break;
            case 13: MainWXSJZFragment.onWeatherClick2((CustomTitleBar)this.target, v); break;
            case 14: MainWZFragment.onSearchClick((MainWZFragment)this.target, v); break;
            case 15: MainYunChengParentFragment.onSearchClick((MainYunChengParentFragment)this.target, v); break;
            case 16: ServiceContentFragment.onBackClick((ServiceContentFragment)this.target, v); break;
            case 17: ServiceRecommendFragment.onMoreClick((ServiceRecommendFragment)this.target, v); break;
            case 18: SjServiceFragment.onSearchClick((SjServiceFragment)this.target, v); break;
            case 19: UrlChannelOrdosBroadcastFragment.onEmptyViewClick((UrlChannelOrdosBroadcastFragment)this.target, v); break;
            // Every kind above 19, and any negative kind, lands here and needs a
            // VerticalShortVideoFragment.
            default: VerticalShortVideoFragment.onBackClick((VerticalShortVideoFragment)this.target, v); break;
        }
    }
}
