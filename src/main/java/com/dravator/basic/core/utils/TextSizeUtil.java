/*
 * Sets a WebView's text zoom from a chosen text-size mode, the system font scale and an optional
 * remotely configured coefficient. The result is clamped to 50 to 200 percent.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.dao.appConfig.AppConfigManager;
import com.dravator.basic.dao.utils.SiteUtil;

public class TextSizeUtil {

    /**
     * 应用缩放规则
     */
    public static void applyTextZoom(int textSizeMode, WebView webView, Context context){
        if (webView != null && context != null) {
            Configuration configuration = context.getResources().getConfiguration();

            float fontScale = configuration.fontScale;  // 系统字体大小
            // The aging layout applies only when the site variant matches and the stored
            // preference is true. Both must hold.
            boolean isAgingSite = SiteUtil.isSiteVariant22()&& SPUtils.getBooleanWithDefault(context, "KEY_AGING_VERSION", false);

            // Each of these values is non-zero only on the aging site, and SMALL is always 0. Each
            // case therefore takes its first zoom when aging and its second otherwise, and mode 0
            // or any unknown mode is always 100.
            int TEXT_MODE_SMALL = 0;
            int TEXT_MODE_STANDARD = isAgingSite ? 1 : 0;
            int TEXT_MODE_LARGE = isAgingSite ? 2 : 0;
            int TEXT_MODE_MAX = isAgingSite ? 3 : 0;
            int TEXT_MODE_AGING = isAgingSite ? 4 : 0;

            int baseZoom = 100; // 默认值

            switch (textSizeMode) {
                case 1:
                    baseZoom = (TEXT_MODE_STANDARD != 0) ? 100 : 80;
                    break;
                case 2:
                    baseZoom = (TEXT_MODE_LARGE != 0) ? 110 : 100;
                    break;
                case 3:
                    baseZoom = (TEXT_MODE_MAX != 0) ? 125 : 120;
                    break;
                case 4:
                    baseZoom = (TEXT_MODE_AGING != 0) ? 145 : 140;
                    break;
                case 0:
                default:
                    baseZoom = (TEXT_MODE_SMALL != 0) ? 80 : 100;
                    break;
            }

            // 💡 获取配置系数（默认为1.0）
            float coefficient = 1.0f;
            try {
                // A missing key or a parse error keeps 1.0. NaN or infinity resets to 1.0, and
                // other values are clamped to 0.5 to 2.0.
                if (AppConfigManager.getInstance().getAppConfig().has("textSizeSelfControlCoefficient")) {
                    coefficient = AppConfigManager.getInstance().getAppConfig().get("textSizeSelfControlCoefficient").getAsFloat();
                    if (Float.isNaN(coefficient) || Float.isInfinite(coefficient)) coefficient = 1.0f;
                    coefficient = Math.max(0.5f, Math.min(coefficient, 2.0f));
                }
            } catch (Exception ignored) {}

            // 计算最终 TextZoom
            int textZoom = (int)(baseZoom * coefficient * fontScale);
            // The product is truncated to an int before clamping. For example, aging mode 3 gives
            // 125 × 1.2 × 1.3 = 195, which is kept, while non-aging mode 4 gives 140 × 2.0 × 1.0 =
            // 280, which is clamped to 200.
            int finalZoom = Math.max(Math.min(textZoom, 200), 50); // 限制范围

            webView.getSettings().setTextZoom(finalZoom);
        }
    }

}
