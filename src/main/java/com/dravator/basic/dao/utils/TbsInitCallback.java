/*
 * Drives X5 core setup as a chain of three steps, each an instance of this class picked by kind.
 * Kind 0 takes a TbsConfig. It either lets TbsUtil initialise the core itself, or fetches the core
 * file and hands its path to a kind-1 instance. Kind 1 copies that file through
 * TbsUtil.copyCoreFile with a kind-2 instance as callback. Kind 2 deletes the first file and
 * installs from the path it receives. All three steps return Unit.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.dravator.basic.common.download.RxDownloadHttp11Request;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableDelay;
import io.reactivex.internal.operators.flowable.FlowableDoFinally;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import zlc.season.rxdownload4.RxDownloadKt;
import zlc.season.rxdownload4.task.Task;

public final class TbsInitCallback implements Function1 {
    public final Context context;
    public final int kind;
    public final String saveDir;

    /**
     * For kind 2, saveDir holds the path of the file to delete, not a directory.
     */
    public TbsInitCallback(int kind, String saveDir, Context context) {
        this.kind = kind;
        this.saveDir = saveDir;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String pathOrEmpty;
        Context context = this.context;
        String saveDir = this.saveDir;
        switch (this.kind) {
            case 0:
                TbsConfig tbsConfig = (TbsConfig) obj;
                if (tbsConfig != null && tbsConfig.getNeedInitSelf()) {
                    String x5core = tbsConfig.getX5core();
                    // The two-argument constructor makes this the kind-1 copy step, sharing
                    // context and saveDir.
                    TbsInitCallback tbsInitCallback = new TbsInitCallback(context, saveDir);
                    // Task name and save name are both the URL text after its last slash, or the
                    // whole URL if it has none. For example, a/b/x5.tbs gives x5.tbs, saved under
                    // saveDir plus /download.
                    Task task = new Task(x5core, StringsKt.substringAfterLast(x5core, "/", x5core), StringsKt.substringAfterLast(x5core, "/", x5core), androidx.compose.animation.StringHelpers.concat(saveDir, "/download"));
                    // An existing file goes straight to the copy step without any download.
                    if (RxDownloadKt.file(task).exists()) {
                        tbsInitCallback.invoke(RxDownloadKt.file(task).getAbsolutePath());
                    } else {
                        io.reactivex.Flowable download = RxDownloadKt.download(task, java.util.Collections.emptyMap(), RxDownloadHttp11Request.INSTANCE);
                        List<String> defaultDomains = ConfigUtils.defaultDomains;
                        // Completion is delayed 5 seconds on site variant 1 and 3 seconds
                        // otherwise.
                        long delaySeconds = SiteUtil.isSiteVariant1() ? 5 : 3;
                        Scheduler scheduler = Schedulers.computation();
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        ObjectHelper.requireNonNull(timeUnit, "unit is null");
                        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                        // The download runs on the IO scheduler and its events arrive on the main
                        // thread. DownloadPathCallback is the completion handler and starts the
                        // copy step with the file's path.
                        SubscribersKt.subscribeBy(download.delay(Math.max(0, delaySeconds), timeUnit, scheduler).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), (Function1) new androidx.compose.material3.carousel.CaseMapper(25), new DownloadPathCallback(tbsInitCallback, task), (Function1) new androidx.compose.material3.carousel.CaseMapper(26));
                    }
                } else {
                    // A null config, or one not needing self-init, skips downloading entirely.
                    TbsUtil.INSTANCE.initCore(context, true);
                }
                return Unit.INSTANCE;
            case 1:
                String corePath = (String) obj;
                // A null path goes to copyCoreFile as an empty string, while the kind-2 step still
                // receives the raw value.
                if (corePath == null) {
                    pathOrEmpty = "";
                } else {
                    pathOrEmpty = corePath;
                }
                TbsUtil.INSTANCE.copyCoreFile(context, false, pathOrEmpty, saveDir, new TbsInitCallback(2, corePath, context));
                return Unit.INSTANCE;
            default:
                String localCorePath = (String) obj;
                // The file downloaded for kind 1 is removed before installing from the path
                // copyCoreFile reports.
                FileUtils.delete(FileUtils.getFileByPath(saveDir));
                TbsUtil.INSTANCE.installLocalCore(context, localCorePath);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor builds only kind-1 instances.
     */
    public TbsInitCallback(Context context, String saveDir) {
        this.kind = 1;
        this.context = context;
        this.saveDir = saveDir;
    }
}
