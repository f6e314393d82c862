/*
 * Serves several widgets through one untyped target that is cast per action id, so the id and
 * target type must match or the cast throws ClassCastException. Branches navigate to search
 * results, forward title bar clicks, remove a window toast or dismiss a popup or dialog.
 */
package com.dravator.basic.main.widget;

import android.os.Bundle;
import android.view.View;

import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.R;

/**
 * Click handler shared by several widgets; the action id selects what a click does.
 */
public final class WidgetActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public WidgetActionClickListener(final int actionId, final Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            // Any id other than 0 to 3 opens the program list with vodType 1 and the header's
            // current keyword as search_key.
            default: {
                final SearchProgramHeadView target2 = (SearchProgramHeadView)this.target;
                final Bundle bundle = new Bundle();
                bundle.putInt("vodType", 1);
                bundle.putString("search_key", target2.keyword);
                ARouterUtils.navigate(null, bundle, "/rft/RftProgramMoreActivity");
                return;
            }
            case 3: {
                final View mView = ((HuiZhouMainToastView)this.target).view;
                // The view reference is cleared after removal, so a second click finds null and
                // does not call removeView again.
                if (mView != null) {
                    ((HuiZhouMainToastView)this.target).windowManager.removeView(mView);
                    ((HuiZhouMainToastView)this.target).view = null;
                }
                return;
            }
            case 1: {
                final CustomTitleBar target3 = (CustomTitleBar)this.target;
                if (target3.clickListener != null && !DoubleClickUtils.isFastDoubleClick(view.getId())) {
                    // A view without a tag gets an empty NavListBean. The add-channel button is
                    // then marked with tool type addChannel so the title listener can tell it
                    // apart.
                    final NavListBean tag = (view.getTag() == null) ? new NavListBean() : ((NavListBean)view.getTag());
                    if (view.getId() == R.id.iv_add_channel) {
                        tag.setToolType("addChannel");
                    }
                    target3.clickListener.onTitleClick(view, tag);
                }
                return;
            }
            // Ids 0 and 2 only dismiss their popup or dialog.
            case 0: {
                ((CreateShortcutPopup)this.target).dismiss();
                return;
            }
            case 2: {
                ((GuideBindingStreetDialog)this.target).dismiss();
                return;
            }
        }
    }
}
