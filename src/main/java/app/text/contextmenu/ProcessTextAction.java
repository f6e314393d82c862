/*
 * Starts one chosen activity that handles the platform PROCESS_TEXT action, passing it the
 * selected part of a text, and then closes the context menu session that triggered it. The
 * constructor stores the context, the resolved handler, the read-only flag, the full text and a
 * packed selection value. invoke is called with the session, reads those fields, builds an
 * explicit intent, starts it and closes the session, in that order.
 */
package app.text.contextmenu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessTextAction implements Function1 {
    public final boolean $readOnly;
    public final long $selection;
    public final ResolveInfo $this_processTextActionOrNull;
    public final CharSequence $transformed;
    public final Context $context;

    public ProcessTextAction(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence charSequence, long selection) {
        this.$context = context;
        this.$this_processTextActionOrNull = resolveInfo;
        this.$readOnly = readOnly;
        this.$transformed = charSequence;
        this.$selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        TextContextMenuSession textContextMenuSession = (TextContextMenuSession) o;
        // Two TextRange helpers split the packed selection into the bounds that are passed to
        // subSequence. Both bounds must lie within the stored text, or subSequence throws.
        int rangeStart = TextRange.UVVUVVVVVVUUUV(this.$selection);
        int rangeEnd = TextRange.UVVVUUUUU(this.$selection);
        CharSequence charSequenceSubSequence = this.$transformed.subSequence(rangeStart, rangeEnd);
        Intent intentAction = new Intent().setAction("android.intent.action.PROCESS_TEXT");
        Intent intentPutExtra = intentAction.setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", this.$readOnly);
        ActivityInfo activityInfo = this.$this_processTextActionOrNull.activityInfo;
        // Setting the class name from the resolved activityInfo makes the intent explicit, so it
        // goes to that one handler and is not resolved again.
        Intent intentPutExtra2 = intentPutExtra.setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", charSequenceSubSequence.toString());
        this.$context.startActivity(intentPutExtra2);
        textContextMenuSession.close();
        return Unit.INSTANCE;
    }
}
