/*
 * Scans the running process for a debugger, a tracer or a hooking tool, and shows a non-cancelable
 * exit dialog on the first hit. The monitor runnable runs on a main-thread handler. It checks the
 * debugger flags, then the /proc checks in detectEnvironment, then foreign code mappings, and
 * hands the first non-zero detection to reportDetection, which stores it and calls
 * showThreatDialog. The pending detection, the monitoring flag and the dialogShowing flag are
 * shared between these calls, and a detection is shown only once the activity is alive and
 * resumed. When the activity is a LifecycleOwner, its onResume, onStop and onDestroy callbacks
 * drive rescheduling and release; otherwise the runnable polls every 3000 ms.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.web.microapp.MicroAppCallback;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * Description: Security check util.
 */
public class SecurityCheckUtil implements DefaultLifecycleObserver {

    // 0 means safe; any other value is the string resource id of the detected reason
    public static final SecurityDetection SAFE_DETECTION = new SecurityDetection(0);
    /**
     * Entries are lowercase because each scanned line is lowercased before the contains test, so
     * matching ignores case. A match anywhere in the line counts, so a path that merely contains
     * one of these substrings is enough.
     */
    public static final List<String> HOOK_FRAMEWORK_NAMES = Arrays.asList(
            "frida",
            "gum-js-loop",
            "gmain",
            "xposed",
            "substrate",
            "objection",
            "lsposed",
            "riru",
            "zygisk"
    );
    /**
     * Compared against the lowercased end of a mapped path, so a mapping counts as code by its
     * extension even when its permissions lack x.
     */
    public static final List<String> CODE_FILE_EXTENSIONS = Arrays.asList(
            ".so",
            ".dex",
            ".jar",
            ".apk",
            ".odex",
            ".oat",
            ".vdex"
    );

    /**
     * Bound to the main looper, so every posted runnable, including the dialog task, runs on the
     * UI thread whichever thread posts it.
     */
    public final Handler handler;
    /**
     * Weak, so this helper does not keep a finished activity alive; a cleared reference is treated
     * as a dead activity and leads to release.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Non-null only when the activity itself is a LifecycleOwner; it decides whether lifecycle
     * state or window focus is the resumed test.
     */
    @Nullable
    public final LifecycleOwner lifecycleOwner;
    /**
     * Detection still owed to the user; it is reset to SAFE_DETECTION once the dialog is shown or
     * on release.
     */
    @NonNull
    public SecurityDetection detection = SAFE_DETECTION;
    public MicroAppCallback cancelCallback;
    public MicroAppCallback detectionCallback;
    public MicroAppCallback confirmCallback;
    /**
     * Cleared by reportDetection and release; while false and nothing is pending, the runnable
     * returns at once.
     */
    public boolean monitoring;
    /**
     * Owned by the detection/dialog lifecycle.
     */
    public boolean dialogShowing;
    /**
     * Posted instead of a direct showThreatDialog call when the call comes from another thread or
     * from onResume.
     */
    public final Runnable mainThreadTask;
    public final Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            // Exits unless monitoring is on or a detection is still waiting to be shown.
            if (!monitoring && detection.code == 0) {
                return;
            }
            Activity activity = activityRef.get();
            if (!isActivityAlive(activity)) {
                release();
                return;
            }
            // Resumed means alive plus either a lifecycle state of at least RESUMED (with an
            // owner) or window focus (without one).
            boolean resumed = isActivityAlive(activity) && (lifecycleOwner != null ? lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) : activity.hasWindowFocus());
            if (!resumed) {
                // 没有焦点停顿3000ms继续检查
                if (lifecycleOwner == null) {
                    // Only activities without a LifecycleOwner poll every 3000 ms here; with an
                    // owner, onResume posts the runner again, so polling here would
                    // double the schedule.
                    handler.postDelayed(this, 3000L);
                }
                return;
            }
            // A detection left over from an earlier run is shown instead of scanning again.
            if (detection.code != 0) {
                showThreatDialog();
                return;
            }
            // Checks stop at the first hit: debugger flags, then the /proc scans, then foreign
            // mappings, which need the activity for its package name.
            SecurityDetection detection = Debug.isDebuggerConnected()
                    ? newDetection(R.string.safe_reason_debugger, "Debug.isDebuggerConnected")
                    : Debug.waitingForDebugger()
                    ? newDetection(R.string.safe_reason_debugger, "Debug.waitingForDebugger")
                    : SAFE_DETECTION;
            if (detection.code == 0) {
                detection = detectEnvironment();
            }
            if (detection.code == 0 && activity != null) {
                detection = checkForeignCodeMappings(activity);
            }
            // A hit ends the loop here, because reportDetection does not reschedule the runnable.
            if (detection.code != 0) {
                reportDetection(detection);
                return;
            }
            // 如果没有安卓系统检测，确保可以定时检查下状态
            if (monitoring) {
                // Removing before posting keeps a single pending run, so calls from onResume or
                // showThreatDialog never stack several 3000 ms cycles.
                handler.removeCallbacks(this);
                handler.postDelayed(this, 3000L);
            }
        }
    };

    public SecurityCheckUtil(Activity activity, MicroAppCallback detectionCallback, MicroAppCallback cancelCallback, MicroAppCallback confirmCallback) {
        handler = new Handler(Looper.getMainLooper());
        mainThreadTask = () -> showThreatDialog();
        activityRef = new WeakReference<>(activity);
        this.cancelCallback = cancelCallback;
        this.confirmCallback = confirmCallback;
        this.detectionCallback = detectionCallback;
        // Only LifecycleOwner activities get onResume, onStop and onDestroy callbacks; any other
        // activity relies on the 3000 ms polling alone.
        lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * Reads this process's status file and reports a detection when the TracerPid field is
     * non-zero. Example: "TracerPid:\t1234" splits into two tokens and parses to 1234. Any read or
     * parse failure, including a malformed number, is logged and treated as safe.
     */
    public static SecurityDetection checkTracerPid() {
        String statusFile = String.format(Locale.US, "/proc/%d/status", Process.myPid());
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(statusFile)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // 匹配 TracerPid
                if (line.contains("TracerPid")) {
                    String[] tokens = line.split(":");
                    if (tokens.length == 2) {
                        int pid = Integer.parseInt(tokens[1].trim());
                        if (pid != 0) {
                            return newDetection(R.string.safe_reason_traced, "TracerPid=" + pid);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return SAFE_DETECTION;
    }

    /**
     * Returns on the first mapping line that names a hook framework; the reason holds the matched
     * name and the mapped path. An unreadable file counts as safe.
     */
    private static SecurityDetection checkHookMaps() {
        File file = new File("/proc/self/maps");
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String lowerCaseLine = line.toLowerCase(Locale.US);
                String matchedName = null;
                for (String hookFrameworkName : HOOK_FRAMEWORK_NAMES) {
                    if (lowerCaseLine.contains(hookFrameworkName)) {
                        matchedName = hookFrameworkName;
                        break;
                    }
                }
                if (matchedName != null) {
                    return newDetection(R.string.safe_reason_suspicious_map, matchedName + " | " + extractMapPath(line));
                }
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        return SAFE_DETECTION;
    }

    /**
     * Reads each thread's status file and flags a thread only when its Name line contains a
     * framework name; matches on other lines are ignored, and status files that cannot be read are
     * skipped.
     */
    private static SecurityDetection checkHookThreads() {
        File[] taskDirs = new File("/proc/self/task").listFiles();
        if (taskDirs != null) {
            for (File taskDir : taskDirs) {
                File statusFile = new File(taskDir, "status");
                try (BufferedReader reader = new BufferedReader(new FileReader(statusFile))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String lowerCaseLine = line.toLowerCase(Locale.US);
                        String matchedName = null;
                        for (String hookFrameworkName : HOOK_FRAMEWORK_NAMES) {
                            if (lowerCaseLine.contains(hookFrameworkName)) {
                                matchedName = hookFrameworkName;
                                break;
                            }
                        }
                        if (line.startsWith("Name:") && matchedName != null) {
                            return newDetection(R.string.safe_reason_suspicious_thread, "tid=" + taskDir.getName() + ", " + line.trim());
                        }
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return SAFE_DETECTION;
    }

    /**
     * Tries both hex ports on the IPv4 table, then on the IPv6 table, stopping at the first hit.
     */
    private static SecurityDetection checkHookPorts() {
        SecurityDetection detection = checkFridaPort("/proc/net/tcp", "69A2");
        if (detection.code == 0) {
            detection = checkFridaPort("/proc/net/tcp", "69A3");
        }
        if (detection.code == 0) {
            detection = checkFridaPort("/proc/net/tcp6", "69A2");
        }
        if (detection.code == 0) {
            detection = checkFridaPort("/proc/net/tcp6", "69A3");
        }
        return detection;
    }

    private static SecurityDetection checkHookFiles() {
        String[] suspiciousFiles = {
                "/data/local/tmp/frida-server",
                "/data/local/tmp/frida",
                "/data/local/tmp/re.frida.server",
                "/data/local/tmp/linjector",
                "/system/bin/frida-server",
                "/system/xbin/frida-server"
        };
        // Only existence is tested; the first listed path that exists is reported.
        for (String file : suspiciousFiles) {
            boolean exists = new File(file).exists();
            if (exists) {
                return newDetection(R.string.safe_reason_suspicious_file, file);
            }
        }
        return SAFE_DETECTION;
    }

    /** Runs the checks that need no activity, in the monitor's order, and returns the first hit. */
    public static SecurityDetection detectEnvironment() {
        SecurityDetection detection = checkTracerPid();
        if (detection.code == 0) {
            detection = checkHookMaps();
        }
        if (detection.code == 0) {
            detection = checkHookThreads();
        }
        if (detection.code == 0) {
            detection = checkHookPorts();
        }
        if (detection.code == 0) {
            detection = checkHookFiles();
        }
        return detection;
    }

    /**
     * Scans a /proc/net table for the port as it appears after a colon in an address column, so a
     * local or a remote address can match. Lines are uppercased so that lowercase hex in the table
     * still matches the uppercase portHex. The hex is parsed to decimal only for the reason text;
     * a missing or unreadable table counts as safe.
     */
    public static SecurityDetection checkFridaPort(String path, String portHex) {
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(path)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String lowerCaseLine = line.toUpperCase(Locale.US);
                if (lowerCaseLine.contains(":" + portHex)) {
                    int port = Integer.parseInt(portHex, 16);
                    return newDetection(R.string.safe_reason_frida_port, path + ", port=" + port);
                }
            }
        } catch (IOException ignored) {
        }
        return SAFE_DETECTION;
    }

    /**
     * Detects executable or code-file mappings under /data/data/ that do not belong to this app,
     * regardless of their package name or filename.
     */
    private static SecurityDetection checkForeignCodeMappings(Activity activity) {
        String packageName = activity.getPackageName();
        File file = new File("/proc/self/maps");
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Example: "7f00-7f10 r-xp 00000000 fd:01 42 /data/data/other.pkg/lib.so" splits
                // into six tokens with the path last. The limit of 6 keeps a path that contains
                // spaces whole.
                String[] tokens = line.trim().split("\\s+", 6);
                // Anonymous mappings have no path. Named non-code mappings are usually runtime files, not injected code.
                if (tokens.length < 6) {
                    continue;
                }
                String permissions = tokens[1];
                String path = tokens[5];
                if (!path.contains("/data/data/")) {
                    continue;
                }
                // The app's own paths are skipped by an exact match or a prefix ending in a slash,
                // so for package com.a the path /data/data/com.ab/x.so is still checked.
                if (packageName != null && packageName.length() != 0
                        && (path.equals("/data/data/" + packageName) || path.startsWith("/data/data/" + packageName + "/"))) {
                    continue;
                }
                String lowerCaseName = path.toLowerCase(Locale.US);
                // The kernel appends " (deleted)" to mappings whose file was removed; stripping it
                // lets the extension test still see endings such as ".so".
                if (lowerCaseName.endsWith(" (deleted)")) {
                    lowerCaseName = lowerCaseName.substring(0, lowerCaseName.length() - " (deleted)".length());
                }
                // A mapping counts as code if its permission column contains x or its path has a
                // code extension; the first such mapping is reported.
                boolean executable = permissions.contains("x");
                for (String extension : CODE_FILE_EXTENSIONS) {
                    if (lowerCaseName.endsWith(extension)) {
                        executable = true;
                        break;
                    }
                }
                if (executable) {
                    return newDetection(R.string.safe_reason_foreign_code_mapping, path);
                }
            }
        } catch (FileNotFoundException e) {
            Logger.error(e);
        } catch (IOException e) {
            Logger.error(e);
        }
        return SAFE_DETECTION;
    }

    /**
     * The returned detection carries only the title resource id as its code.
     */
    public static SecurityDetection newDetection(int titleResId, String reason) {
        sanitizeDetectionReason(reason);
        return new SecurityDetection(titleResId);
    }

    /**
     * Collapses the reason to a single trimmed line of at most 160 characters.
     */
    private static String sanitizeDetectionReason(String reason) {
        if (reason == null) {
            return null;
        }
        // Example: a 200-character reason containing line breaks becomes a single line cut to its
        // first 160 characters; null stays null.
        String sanitized = reason.replace('\n', ' ').replace('\r', ' ').trim();
        if (sanitized.length() > 160) {
            sanitized = sanitized.substring(0, 160);
        }
        return sanitized;
    }

    private static String extractMapPath(String line) {
        // /proc/self/maps columns:
        // address perms offset dev inode pathname
        String[] tokens = line.trim().split("\\s+", 6);
        // Falls back to the whole trimmed line when there are fewer than six columns, as for an
        // anonymous mapping.
        return tokens.length >= 6 ? tokens[5] : line.trim();
    }

    public static void showExitDialog(Activity activity, MicroAppCallback cancelCallback, MicroAppCallback confirmCallback, SecurityDetection detection) {
        // No dialog is shown for a missing activity, a missing detection or a safe detection.
        if (activity == null || detection == null || detection.code == 0) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.live_dialog_title));
        builder.setMessage(R.string.safe_tip);
        builder.setSingleButton(true);
        builder.setConfirmText(R.string.exit_app);
        // Neither back nor an outside touch closes the dialog, so the single exit button is the
        // way out.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onContentInput(String content) {
                // no input
            }

            @Override
            public void onConfirmClick() {
                if (confirmCallback != null) {
                    confirmCallback.invoke();
                }
                // The confirm callback runs first, because nothing after killProcess is sure to
                // run.
                Process.killProcess(Process.myPid());
                System.exit(0);
            }

            @Override
            public void onCancelClick() {
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                }
            }
        });
        builder.show();
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // A pending detection is shown on return to the foreground. Otherwise a running monitor
        // restarts at once, after any earlier post is removed.
        if (detection.code != 0) {
            handler.post(mainThreadTask);
            return;
        }
        if (monitoring) {
            handler.removeCallbacks(monitorRunnable);
            handler.postDelayed(monitorRunnable, 0L);
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Nothing runs while stopped; onResume reschedules.
        handler.removeCallbacks(monitorRunnable);
        handler.removeCallbacks(mainThreadTask);
    }

    public final void showThreatDialog() {
        // dialogShowing is cleared only when showing fails or on release, so one dialog is shown
        // per helper until release.
        if (detection.code == 0 || dialogShowing) {
            return;
        }
        Activity activity = activityRef.get();
        // A dead activity releases everything. A live but unresumed activity is retried later,
        // through polling or the next onResume.
        boolean resumed = isActivityAlive(activity) && (lifecycleOwner != null ? lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) : activity.hasWindowFocus());
        if (!resumed) {
            if (!isActivityAlive(activity)) {
                release();
                return;
            }
            if (lifecycleOwner == null) {
                // 没有焦点停顿3000ms继续检查
                handler.removeCallbacks(monitorRunnable);
                handler.postDelayed(monitorRunnable, 3000L);
            }
            return;
        }
        // On API 26 and later, a saved FragmentManager state makes showing unsafe. The detection
        // stays pending and is retried by polling or by the next onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.getFragmentManager().isStateSaved()) {
            if (!isActivityAlive(activity)) {
                release();
                return;
            }
            if (lifecycleOwner == null) {
                // FragmentManager 状态已保存时，Activity 还在恢复，稍后重试即可
                handler.removeCallbacks(monitorRunnable);
                handler.postDelayed(monitorRunnable, 3000L);
            }
            return;
        }
        try {
            // Set before showing so that any further call returns at the guard above.
            dialogShowing = true;
            showExitDialog(activity, cancelCallback, confirmCallback, detection);
            // 弹窗创建成功后才认为检测结果已经交给界面展示，避免 Android 26+ 保存状态时把结果吞掉。
            detection = SAFE_DETECTION;
        } catch (IllegalStateException e) {
            // When showing throws, the flag is cleared and the detection is kept, so the next poll
            // or onResume tries again.
            dialogShowing = false;
            Logger.warn("Security dialog deferred because FragmentManager state was saved", e);
            if (lifecycleOwner == null) {
                handler.postDelayed(monitorRunnable, 3000L);
            }
        }
    }

    public final void reportDetection(SecurityDetection detection) {
        // Only the first hit is accepted; a new detection is ignored while another is pending or a
        // dialog is up.
        if (detection.code != 0 && this.detection.code == 0 && !dialogShowing) {
            // 命中后停止后续 Frida/Xposed 扫描，避免重复触发检测。
            monitoring = false;
            this.detection = detection;
            handler.removeCallbacks(monitorRunnable);
            // On the main thread the dialog is attempted at once; from any other thread
            // mainThreadTask is posted to the main handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showThreatDialog();
            } else {
                handler.post(mainThreadTask);
            }
        }
    }

    public final void release() {
        monitoring = false;
        detection = SAFE_DETECTION;
        dialogShowing = false;
        // A null token removes every runnable and message posted through this handler, both the
        // monitor and the dialog task.
        handler.removeCallbacksAndMessages(null);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        cancelCallback = null;
        confirmCallback = null;
        detectionCallback = null;
        // After this, any later run sees a dead activity and returns through release.
        activityRef.clear();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Release callbacks when the owner is destroyed.
        release();
    }

    /**
     * Immutable and compared only by code, so any two detections with code 0 are interchangeable.
     */
    public static final class SecurityDetection {

        public final int code;

        public SecurityDetection(int code) {
            this.code = code;
        }
    }
}
