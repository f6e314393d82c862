// Robolectric host for the job tests: starts the app's server stand-in, starts the app from its launcher as a device
// would (service bound, permissions granted, free storage) and follows the screens it opens.
package com.dravator.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynovel.statistics.StatisticsHelper;
import com.cynovel.statistics.db.RecordDb;
import com.cynovel.statistics.db.RecordModel;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.core.widget.floatView.BroadcastDetailPlayerInstance;
import com.dravator.basic.core.widget.media.RadioPlayerService;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.HistoryCache;
import com.dravator.basic.main.launch.PrivacyView;
import com.dravator.basic.main.launch.task.LoginExpiredReceiverManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubserver.StubServer;

public final class AppHost {
    public static final String SHELL = "com.dravator.basic.main.launch.SplashMainActivity";

    private AppHost() {
    }

    /** The app's server is the stand-in in stubs/server, on a free loopback port; the app's setting points at it. */
    public static void startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (serverUrl == null) {
            serverUrl = StubServer.start(Paths.get("stubs/server/data"));
        } else if (app != serverApp) {
            // Each test is a new device: the server has none of what earlier tests sent.
            StubServer.reset(Paths.get("stubs/server/data"));
        }
        serverApp = app;
        System.setProperty("server.url", serverUrl);
    }

    /** The server's base URL for a test's own requests (publishing data, reading what the app sent). */
    public static String server() throws Exception {
        startServer();
        return serverUrl;
    }

    private static String serverUrl;
    private static Application serverApp;

    /** A step that may throw, as the user's steps in a test do. */
    public interface Step {
        void run() throws Exception;
    }

    /**
     * Takes the steps while the network is down: the app's requests find nothing at its server's address, its client
     * built anew as at a start; afterwards the network is back.
     */
    public static void withNetworkDown(Step steps) throws Exception {
        startServer();
        Field client = RetrofitManager.class.getDeclaredField("instance");
        client.setAccessible(true);
        try {
            System.setProperty("server.url", "http://127.0.0.1:1/");
            client.set(null, null);
            steps.run();
        } finally {
            System.setProperty("server.url", serverUrl);
            client.set(null, null);
        }
    }

    /** Starts the app from its launcher and follows the start chain to the main shell; returns the shell. */
    public static Activity startApp() throws Exception {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        // A device starts the app in a new process; the JVM keeps the app's singletons between tests, so they start over here.
        for (Class<?> type : new Class<?>[] {UserCache.class, RetrofitManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        BroadcastDetailPlayerInstance.INSTANCE.setPlayer(null); // made on the app's context that first played
        XYVideoManager.instance().setAudioPlayer(null); // the list audio player, made on the app that first played a list
        AppDataBase.instance = null; // the app's Room store: a new install's is empty
        // The file provider keeps the folders it serves from its first use; each test's app has new ones, as a new install's.
        Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
        HistoryCache.getInstance().newsHistory = new java.util.ArrayList<>(); // as the new install's empty store reads
        HistoryCache.getInstance().historyIds.clear();
        ChannelUtil.resultMap.clear(); // the channel lists kept in memory (a picked district renames its tab's channel there)
        // The event bus too: an earlier test's pages are still subscribed and would answer this app's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        // The services the router made (the statistics ones among them) are made again with this app, as are the
        // statistics SDK's start, the login-expiry receiver's registration and utilcode's application.
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((java.util.Map<?, ?>) providers.get(null)).clear();
        Field statistics = AppStatisticUtils.class.getDeclaredField("instance");
        statistics.setAccessible(true);
        statistics.set(null, null);
        for (String name : new String[] {"application", "initConfig", "commonStaticParam"}) {
            Field field = StatisticsHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        LoginExpiredReceiverManager.instance = null;
        com.blankj.utilcode.util.Utils.init(app);
        // The presenters send their requests through the app's logic service; the host binds it as a device would.
        ALogicService logic = Robolectric.setupService(ALogicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ALogicService.class),
                logic.onBind(new Intent(app, ALogicService.class)));
        // Bound, the service is among the running ones that the presenters look for before they send a request.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ALogicService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        Intent radio = new Intent(app, RadioPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(radio, radio.getComponent(),
                Robolectric.setupService(RadioPlayerService.class).onBind(radio));
        // The user grants what the app asks for.
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) {
            shadowOf(app).grantPermissions(permissions);
        }
        // The device has free storage (1 GB), as a phone would.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest declares no launcher activity");
        }
        Activity current = start(intent);
        // The chain runs on the main looper; server answers come back from Rx worker threads.
        for (int round = 0; round < 60 && !atShell(current); round++) {
            idle(1);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("started " + next.getComponent().getClassName());
                current = start(next);
            } else if (find(current.getWindow().getDecorView(), PrivacyView.class) != null) {
                // The user agrees to the privacy terms.
                find(current.getWindow().getDecorView(), PrivacyView.class).okView.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** The rows of the statistics core's own store: one per process, opened with the app that recorded first. */
    public static List<RecordModel> statisticsRecords() throws Exception {
        Field store = StatisticsHelper.class.getDeclaredField("db$delegate");
        store.setAccessible(true);
        RecordDb db = (RecordDb) ((kotlin.Lazy<?>) store.get(null)).getValue();
        FutureTask<List<RecordModel>> rows = new FutureTask<>(() -> db.recordDao().getAll());
        new Thread(rows).start(); // Room refuses the main thread
        return rows.get();
    }

    /** Lets the main looper run for the given seconds while replies come back from worker threads. */
    public static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            awaitWorkers();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles as {@link #idle} does until the condition holds or the seconds have passed, for replies that a loaded machine is slow to give. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        return condition.getAsBoolean();
    }

    /** Waits (at most 2 s) while a worker thread of the app or the server stand-in is still at work, however slow the machine. */
    private static void awaitWorkers() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream().anyMatch(t ->
                t.getState() == Thread.State.RUNNABLE && t.getName().matches("Rx.*|OkHttp.*|DefaultDispatcher.*|pool-.*|stub-server"))) {
            Thread.sleep(20);
        }
    }

    /** Starts the activity that the app asked for last (after a click or a route), or returns null. */
    public static Activity next() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        System.out.println("started " + next.getComponent().getClassName());
        Activity activity = start(next);
        // Robolectric closes the app's databases when a test ends; a worker thread of the screen still reading one (the
        // gallery listing the device's pictures) would then throw into the app's crash handler, which ends the test JVM.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> e.getKey() != Thread.currentThread()
                && e.getKey().getState() == Thread.State.RUNNABLE && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().startsWith("com.dravator.")))) {
            Thread.sleep(20);
        }
        return activity;
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean atShell(Activity activity) {
        if (!SHELL.equals(activity.getClass().getName())) {
            return false;
        }
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
    }

    /** Taps a view as a finger would: the nearest view up the tree that takes clicks gets it. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first shown view of the type, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        return type.cast(find(view, v -> type.isInstance(v)));
    }

    /** The first shown text view whose text contains the given text. */
    public static TextView findText(View view, String text) {
        return (TextView) find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    public static View find(View view, Predicate<View> test) {
        if (test.test(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    public static void screenshot(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }
}
