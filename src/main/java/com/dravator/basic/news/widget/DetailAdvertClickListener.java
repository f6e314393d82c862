/*
 * Handles a tap on an advert shown in a detail advert view. Unless the tap counts as a fast
 * repeated click, it reports the click to AdvertManager and opens the advert URL as a web page.
 */
package com.dravator.basic.news.widget;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.common.utils.FastClickUtil;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.utils.AdvertManager;

public final class DetailAdvertClickListener implements View.OnClickListener {
    
    public final DetailAvertView view;
    
    public final AdvertBean advert;
    
    /**
     * Selects the switch branch in onClick, and each branch runs the same report-and-open steps.
     */
    public final int clickType;
    
    public DetailAdvertClickListener(DetailAvertView advertView, AdvertBean advertBean, int type) {
        clickType = type;
        view = advertView;
        advert = advertBean;
    }
    
    @Override
    public final void onClick(View view) {
        switch (clickType){
            case 0: {
                DetailAvertView advertView = this.view;
                AdvertBean advertBean = this.advert;
                // FastClickUtil filters rapid repeat taps, so one burst of taps yields one click
                // report and one page open.
                if (!FastClickUtil.isFastClick()) {
                    AdvertManager.getInstance();
                    AdvertManager.onAdvertClick(advertBean);
                    String str = advertBean.getAdvertUrl();
                    if (!TextUtils.isEmpty(str)) {
                        // Uses the detail view's stored context rather than the tapped View's
                        // context; an empty URL still counts as a reported click but opens
                        // nothing.
                        ARouterUtils.openWebUrl(advertView.context, str);
                    }
                }
                return;
            }
            default: {
                DetailAvertView advertView = this.view;
                AdvertBean advertBean = this.advert;
                if (!FastClickUtil.isFastClick()) {
                    AdvertManager.getInstance();
                    AdvertManager.onAdvertClick(advertBean);
                    String str = advertBean.getAdvertUrl();
                    if (!TextUtils.isEmpty(str)) {
                        ARouterUtils.openWebUrl(advertView.context, str);
                    }
                }
                return;
            }
        }
        
    }
}
