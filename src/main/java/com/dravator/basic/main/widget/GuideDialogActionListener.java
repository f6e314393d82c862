/*
 * Serves several guide dialogs. The untyped target and context are cast differently for each
 * action id, so a caller must pair each id with the matching objects or the cast throws
 * ClassCastException. Ids 0 and 1 navigate through ARouterUtils, id 2 toggles two view groups, and
 * any other id closes an older-user entrance dialog.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;

import kotlin.Unit;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.core.js.tools.GoLoginKt;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.user.ServiceBean;

/**
 * Click handler shared by several widgets; the action id selects what a click does.
 */
public final class GuideDialogActionListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;
    public final Object context;

    public GuideDialogActionListener(final int actionId, final Object target, final Object context) {
        this.actionId = actionId;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            // Any id other than 0, 1 or 2 expects an OlderEntranceDialog target and an answer
            // consumer as context. The dialog closes and false is passed to the consumer.
            default: {
                ((OlderEntranceDialog)this.target).dismiss();
                ((androidx.window.layout.ElderGuideAnswerConsumer)this.context).accept(false);
                return;
            }
            // This swaps which group shows.
            case 2: {
                ((Group)this.target).setVisibility(View.GONE);
                ((Group)this.context).setVisibility(View.VISIBLE);
                return;
            }
            // The target is the Context and the context field holds the ServiceBean to open.
            case 1: {
                // The service opens only when DoubleClickUtils does not report a fast double
                // click, so a quick second tap does nothing.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    ARouterUtils.openService((Context)this.target, (ServiceBean)this.context);
                }
                return;
            }
            case 0: {
                final GuideBindingStreetDialog target = (GuideBindingStreetDialog)this.target;
                // Logged-in users go straight to profile editing. Others start the login flow from
                // the FragmentActivity passed as context.
                if (UserCache.getInstance().isLogin()) {
                    ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity");
                }
                else {
                    // After a successful login the profile editing opens; a failed or cancelled login just ends.
                    GoLoginKt.goLoginGhost((FragmentActivity)this.context, () -> {
                        ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity");
                        return Unit.INSTANCE;
                    }, () -> Unit.INSTANCE, () -> Unit.INSTANCE, null);
                }
                // The guide dialog is dismissed on both branches, right after navigation or the
                // login call returns.
                target.dismiss();
                return;
            }
        }
    }
}
