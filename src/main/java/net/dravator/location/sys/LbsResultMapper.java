/*
 * Maps each LbsService response in the fallback chain to the next Observable. For every input,
 * null or not, it returns an Observable that fails with a bare Throwable, so downstream
 * subscribers receive onError.
 */
package net.dravator.location.sys;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class LbsResultMapper
implements Function {
    public LbsResultMapper() {
    }

    @Override
    public final Object apply(Object object) {
        block3: {
            object = (XHLocationManager.HandShootLbsData)object;
            if (object == null) break block3;
            if (TextUtils.isEmpty((CharSequence)null)) break block3;
            "1".equals(null);
        }
        return Observable.error(new Throwable());
    }
}
