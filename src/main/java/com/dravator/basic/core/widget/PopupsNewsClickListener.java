/*
 * Click handler for a PopupsNewsFragment. Code 0 closes the popup. Any other code reports the
 * click on popData to AdvertManager, opens the target that popData describes, and then closes the
 * popup.
 */
package com.dravator.basic.core.widget;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.utils.AdvertManager;

public final class PopupsNewsClickListener implements View.OnClickListener {

    public final int action;
    public final PopupsNewsFragment fragment;

    public PopupsNewsClickListener(PopupsNewsFragment fragment,  int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                fragment.dismiss();
                break;
            }
            default: {
                AdvertManager.getInstance().onPopAdvertClick(fragment.popData);
                // The click is reported before navigation, and both steps read popData before the
                // fragment is dismissed.
                ARouterUtils.openPopData(fragment.getContext(), fragment.popData);
                fragment.dismiss();
                break;
            }
        }
    }
}
