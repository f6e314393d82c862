/*
 * Groups static wrappers around platform calls: file paths and symbolic links, notification
 * channels, content queries, receiver and fragment-callback registration, and vibration.
 * NotificationChannel and VibrationEffect exist only from API 26, so callers guard by SDK version,
 * as AudioNotification does for the channel.
 */
package com.dravator.basic.core.widget.notification;

import android.app.Application;
import android.app.FragmentManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.VibrationEffect;

import androidx.annotation.NonNull;

import com.dravator.module_uar.statistic.FragmentLifecycleCallbacks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;

public abstract class SdkCompat {


    public static Path pathOf(String ... first){
        return Paths.get("",first);
    }

    /**
     * Resolves the parts under the parent directory; for example, parentPathOf("a", "b") gives
     * ../a/b.
     */
    public static Path parentPathOf(String ... first){
        return Paths.get("..",first);
    }

    public static void createSymbolicLink(Path link, Path target, FileAttribute<?> ... attrs) throws IOException {
        Files.createSymbolicLink(link,target,attrs);
    }

    /**
     * The empty URI with null audio attributes leaves the channel silent. This must be applied
     * before the channel is created with the manager, since later sound changes are ignored.
     */
    public static void disableChannelSound(@NonNull NotificationChannel channel) {
        channel.setSound(Uri.EMPTY, null);
    }

    /**
     * A null projection returns all columns. This overload with a null query Bundle needs API 26,
     * and the returned cursor may be null.
     */
    public static Cursor queryCursor(@NonNull ContentResolver contentResolver, @NonNull Uri collection) {
        return contentResolver.query(collection, null, null, null);
    }

    public static void registerReceiverCompat(@NonNull Context context, @NonNull BroadcastReceiver receiver, @NonNull IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    /**
     * The true flag also reports lifecycle events of child fragments.
     */
    public static void registerFragmentCallbacks(@NonNull FragmentManager fragmentManager,
                                                 @NonNull FragmentLifecycleCallbacks callback) {
        fragmentManager.registerFragmentLifecycleCallbacks(callback, true);
    }


    public static void registerAppReceiver(@NonNull Application application,
                                           @NonNull BroadcastReceiver broadcastReceiver, @NonNull IntentFilter filter) {
        application.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static VibrationEffect createOneShotVibration(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /**
     * The id speech must match the channel id AudioNotification passes to its builder; low
     * importance posts without sound.
     */
    public static NotificationChannel createSpeechChannel() {
        return new NotificationChannel("speech", "播报通知", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * High importance lets the system play a sound and show the notification as a heads-up.
     */
    public static NotificationChannel createNewsChannel() {
        return new NotificationChannel("news", "稿件通知", NotificationManager.IMPORTANCE_HIGH);
    }


}
