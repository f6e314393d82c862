/*
 * Handles a dialog button click in one of two ways picked by kind, with owner and payload whose
 * types depend on that kind. Kind 0 answers a web page's prompt dialog with the text typed into an
 * EditText. Any other kind opens the system internal-storage settings screen and then reports
 * success to a Kotlin callback. Either way, each cast fails if the constructor was given objects
 * of the wrong types.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.main.launch.task.FlowResult;

import kotlin.jvm.functions.Function1;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogClickHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // For kind 0, payload is the EditText and owner the JsPromptResult; confirm(text)
                // hands the typed string to the page's prompt call, as an empty string if nothing
                // was typed.
                EditText editText = (EditText) payload;
                String text = editText.getText().toString();
                JsPromptResult jsPromptResult = (JsPromptResult) owner;
                jsPromptResult.confirm(text);
                return;
            }
            default: {
                Context context = (Context) owner;
                Intent intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");

                // FLAG_ACTIVITY_NEW_TASK when started outside an activity
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                // A failed launch, such as no activity handling the settings action, is only
                // logged, so the callback below still runs.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Logger.error("StorageChecker Failed to start storage settings activity", e);
                }

                // The payload callback receives FlowResult.Success whether or not the settings
                // screen opened.
                FlowResult.Success result = FlowResult.Success.INSTANCE;
                ((Function1) payload).invoke(result);
            }
        }
    }
}
