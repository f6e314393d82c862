package util;

import com.alibaba.android.arouter.launcher.ARouter;

/** Small helpers of the carousel: a counter's text and a routed service by its interface. */
public final class RouterUtils {

    private RouterUtils() {
    }

    /** Numbers below 10 get the pad in front, e.g. 3 and "0" give "03". */
    public static String formatNumber(int number, String pad) {
        return number < 10 ? pad + number : String.valueOf(number);
    }

    public static Object findProvider(Class<?> service) {
        return ARouter.getInstance().navigation(service);
    }
}
