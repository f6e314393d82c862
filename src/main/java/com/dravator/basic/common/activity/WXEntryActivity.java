/*
 * Receives callbacks routed from the WeChat app. On creation and on each new intent, the intent is
 * handed to the shared IWXAPIUtils.api instance, which dispatches into onReq or onResp here. A
 * message request carrying an extension string becomes a new intent for this same package, and the
 * activity then finishes. A type-19 response closes the activity, and every other response falls
 * back to the Umeng callback superclass.
 */
package com.dravator.basic.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.dravator.basic.common.utils.IWXAPIUtils;

import java.util.Set;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the shared API has not been set, the intent is not dispatched, so neither onReq nor
        // onResp runs from here.
        IWXAPI api2 = IWXAPIUtils.api;
        if (api2 != null) {
            api2.handleIntent(getIntent(), this);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before dispatch because onReq reads getIntent() to copy the action,
        // extras and categories.
        setIntent(intent);
        IWXAPI api2 = IWXAPIUtils.api;
        if (api2 != null) {
            api2.handleIntent(intent, this);
        }
    }

    @Override
    public final void onReq(BaseReq req) {
        // Only a type-4 request that is really a ShowMessageFromWX.Req is handled; any other
        // request is ignored and the activity is not finished.
        if (req.getType() == 4 && (req instanceof ShowMessageFromWX.Req)) {
            String extMsg = ((ShowMessageFromWX.Req) req).message.messageExt;
            try {
                Uri uri = Uri.parse(extMsg);
                Intent intentFromWX = getIntent();
                // Copies the original action, extras and categories, but sets the data to the
                // parsed extension string and limits delivery to this app's package, so only a
                // component of this app can receive it.
                Intent newIntent = new Intent(intentFromWX.getAction());
                newIntent.putExtras(intentFromWX);
                newIntent.setPackage(getPackageName());
                newIntent.setData(uri);
                Set<String> categories = intentFromWX.getCategories();
                if (categories != null && !categories.isEmpty()) {
                    for (String string : categories) {
                        newIntent.addCategory(string);
                    }
                }
                startActivity(newIntent);
            } finally {
                finish();
            }
        }
    }

    @Override
    public final void onResp(BaseResp resp) {
        // A type-19 response is cast to WXLaunchMiniProgram.Resp and closes the activity without
        // calling super.onResp; every other response goes to the superclass.
        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            finish();
            return;
        }
        super.onResp(resp);
    }
}
