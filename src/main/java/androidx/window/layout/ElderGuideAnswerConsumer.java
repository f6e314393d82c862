package androidx.window.layout;

import androidx.core.util.Consumer;

import com.dravator.basic.main.launch.task.FlowResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Answer of the elder-mode guide dialog in the launch flow: any answer resumes the flow. */
public final class ElderGuideAnswerConsumer implements Consumer<Boolean> {
    public final int kind;
    public final Function1<? super FlowResult, Unit> resume;

    public ElderGuideAnswerConsumer(int kind, Function1<? super FlowResult, Unit> resume) {
        this.kind = kind;
        this.resume = resume;
    }

    @Override
    public void accept(Boolean chosen) {
        resume.invoke(FlowResult.Success.INSTANCE);
    }
}
