/*
 * Handles a tap on a link in the speech dialog. It builds a web address carrying the app id from
 * the speech SDK parameters, passed through AppIdProcessor.process. It then sets the dialog to
 * state 1, refreshes it and stops the recognizer listening before opening the address with a VIEW
 * intent. Any exception in these steps is only logged as a warning.
 */
package app.voice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.msc.util.log.DebugLog;

import speechres.DialogResources;
import speechutil.AppIdProcessor;

class SpeechLinkClickListener implements View.OnClickListener {
    public final SpeechDialog this$0;
    public final Context val$context;

    public SpeechLinkClickListener(SpeechDialog this$0, Context context) {
        this.this$0 = this$0;
        this.val$context = context;
    }

    @Override
    public final void onClick(View v) {
        try {
            Uri uri = Uri.parse("http://www.xunfei.cn/?appid=" + AppIdProcessor.process(SpeechUtility.getUtility().getParameter("appid")));
            DebugLog.LogD(uri.toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The activity is started from the application context rather than an Activity, so
            // Android requires the NEW_TASK flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.this$0.state = 1;
            this.this$0.refreshState();
            this.this$0.recognizer.stopListening();
            SpeechDialog dialog = this.this$0;
            if (dialog.resources == null) {
                dialog.resources = new DialogResources(dialog.getContext().getApplicationContext());
            }
            dialog.state = 1;
            dialog.refreshState();
            this.val$context.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            DebugLog.LogW("failed");
        }
    }
}
