/*
 * Supplies the switch that decides whether a mini program launch is retried. When the
 * wxMiniProgramRetryLaunch app config key exists, its boolean value is returned. Otherwise the
 * result is true, because the two literals compared by TextUtils.equals are identical.
 */
package app.launch;

import android.text.TextUtils;

import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.launch.SplashManager;
import com.dravator.basic.dao.utils.ConfigUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class MiniProgramRetrySwitch implements BooleanSupplier {
    @Override
    public boolean getAsBoolean() {
        LinkedList activityList = SplashManager.activities;
        List domainList = ConfigUtils.defaultDomains;
        return AppConfigHas.hasAppConfig("wxMiniProgramRetryLaunch")
                ? AppConfigBoolean.getAppConfigBoolean("wxMiniProgramRetryLaunch")
                : TextUtils.equals("APP_ID_PLACEHOLDER",
                "APP_ID_PLACEHOLDER");
    }
}
