/*
 * Receives the statistics SDK's match result for an O2O client page. A found association goes back
 * to the SDK together with the judge flag, while a null result falls back to the owner's plain
 * page or app event with the same flag.
 */
package com.dravator.basic.core.o2o;

import com.dravator.sdk.statistics.StatisticsAssociation;
import com.dravator.sdk.statistics.StatisticsSdk;

public final class O2OMatchCallback implements StatisticsSdk.MatchCallback {

    public final O2OClientActivity$2 owner;
    public final boolean judge;

    public O2OMatchCallback(O2OClientActivity$2 owner, boolean judge) {
        this.owner = owner;
        this.judge = judge;
    }

    @Override
    public final void onMatch(StatisticsAssociation param1) {
        // No association: report the plain page/app event instead
        if (param1 == null) {
            owner.this$0.enterPageOrAppEvent(judge);
            return;
        }
        StatisticsSdk.getInstance().matchPageOrApp(param1, judge);
    }
}
