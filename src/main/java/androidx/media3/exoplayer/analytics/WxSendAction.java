package androidx.media3.exoplayer.analytics;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.functions.Consumer;

/** Sends the WeChat request again once the probe reports WeChat ready. */
public final class WxSendAction implements Consumer<Long> {
    public final int kind;
    public final IWXAPI api;
    public final BaseReq req;

    public WxSendAction(int kind, IWXAPI api, BaseReq req) {
        this.kind = kind;
        this.api = api;
        this.req = req;
    }

    @Override
    public void accept(Long tick) {
        api.sendReq(req);
    }
}
