package com.dravator.basic.main.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

/**
 * Home tab whose title bar is see-through with white icons while the page at whiteStateIndex is
 * shown, and takes the theme colour on every other page.
 */
public class MainWhiteFragment extends MainFragment {

    /** The page that shows the white title bar. */
    public int whiteStateIndex = 0;

    /** Alpha of the title bar's background: 0 in the white state, 1 in the normal state. */
    public float whiteBackAlpha = 1f;

    /** While set, the white state is not entered. */
    public boolean isWhiteBackLocked;

    /** Set for tabs that never use the white state. */
    public boolean isNoWhiteState;

    /** Search text colours as they were before the white state was first entered. */
    private ColorStateList normalSearchTextColors;

    @Override
    public void handleChannelPageChange(int pageIndex) {
        super.handleChannelPageChange(pageIndex);
        changePageState(pageIndex == whiteStateIndex);
    }

    public void changePageState(boolean visible) {
        if (visible && !isWhiteBackLocked && !isNoWhiteState) {
            switchWhiteState();
        } else {
            switchNormalState();
        }
    }

    public void switchWhiteState() {
        customTitleBar.ivSearchIcon.setColorFilter(Color.WHITE);
        if (normalSearchTextColors == null) {
            normalSearchTextColors = customTitleBar.searchNavTopMiddle.getTextColors();
        }
        customTitleBar.searchNavTopMiddle.setTextColor(Color.WHITE);
        setTitleBarBackground(0f);
        setStatusMode(false);
    }

    public void switchNormalState() {
        customTitleBar.ivSearchIcon.clearColorFilter();
        if (normalSearchTextColors != null) {
            customTitleBar.searchNavTopMiddle.setTextColor(normalSearchTextColors);
        }
        setTitleBarBackground(1f);
        setStatusMode(true);
    }

    public void setTitleBarBackground(float alpha) {
        whiteBackAlpha = alpha;
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(AppThemeInstance.getInstance().getAppThemeColor(), alpha));
    }

    public void setStatusMode(boolean isLight) {
        if (isLight) {
            SystemBarUtils.setLightStatusBar(getActivity());
        } else {
            SystemBarUtils.clearLightStatusBar(getActivity());
        }
    }
}
