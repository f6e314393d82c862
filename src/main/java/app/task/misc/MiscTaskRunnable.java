/*
 * Runs one of several fixed actions chosen by the taskId given to the constructor, so one Runnable
 * type can be posted for each action. Each branch is an arrow case, so exactly one branch runs per
 * call to run(). Any id outside 0 to 7 goes to the default branch.
 */
package app.task.misc;

import cn.hutool.core.map.MapUtil;
import cn.hutool.db.nosql.mongo.MongoDS;
import cn.hutool.db.nosql.mongo.MongoFactory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.meizu.cloud.pushsdk.f.a_2;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.core.js.XcJSApi;
import com.dravator.basic.main.fragment.MainDGFragment;
import com.dravator.basic.main.launch.SplashMainActivity;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class MiscTaskRunnable implements Runnable {

    /**
     * Only run() reads it, and because it is final, the action a given instance performs never
     * changes.
     */
    public final int taskId;

    public MiscTaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0 -> {
                ConcurrentHashMap map = MongoFactory.UVVVUUV;
                if (MapUtil.UVVVUUV(map)) {
                    // Only the first data source is closed, and the map is cleared only on the
                    // branch where no value is found.
                    Iterator<MongoDS> iterator = map.values().iterator();
                    if (iterator.hasNext()) {
                        MongoDS ds = iterator.next();
                        ds.close();
                        // close() is not expected to return normally
                        throw null;
                    } else {
                        map.clear();
                    }
                }
            }
            case 1 -> {
                // forces class initialization
                int ignored = AlarmManagerSchedulerBroadcastReceiver.UVVVUUV;
            }
            case 2 -> a_2.UVVVUUV();
            case 3 -> a_2.VVUUUUVVV();
            case 4 -> HToast.show("已有任务正在下载，请稍后再试");
            case 5 -> XcJSApi.invokeGoBack();
            case 6 -> MainDGFragment.runPendingTask();
            case 7 -> SplashMainActivity.runPendingTask();
            // Any id below 0 or above 7 dismisses the loading dialog and then shows a fixed toast
            // message.
            default -> {
                LoadingDialog.dismissLoading();
                HToast.show("图片违规，请更换后再试！");
            }
        }
    }

}
