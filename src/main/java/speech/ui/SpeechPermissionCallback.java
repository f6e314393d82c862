/*
 * Adapts callbacks to one Kotlin Function1 listener. onResult reports a Boolean, and each value an
 * RxJava stream emits is reported as FlowResult.Success.
 */
package speech.ui;

import com.hjq.permissions.OnPermissionCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.dravator.basic.main.launch.task.FlowResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import net.dravator.stt.ui.VoiceBoard;

public final class SpeechPermissionCallback implements VoiceBoard.OnSpeechResult, OnPermissionCallback, Consumer, IUpdateDialogFragmentListener {
    public final Function1 listener;

    public SpeechPermissionCallback(Function1 function1) {
        this.listener = function1;
    }

    @Override
    public void onResult(java.util.List arrayList, java.util.List arrayList2) {
        // Passes true only when the second list is empty, whatever the first list holds.
        this.listener.invoke(Boolean.valueOf(arrayList2.isEmpty()));
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The flag is only cast; every emitted value is reported as success
        Boolean checked = (Boolean) obj;
        this.listener.invoke(FlowResult.Success.INSTANCE);
    }
}
