/*
 * Runs as a bound foreground service that shows a media-control notification with play/pause,
 * previous, next, close and detail actions. Clients bind to get the instance through
 * RadioPlayerBinder, call setAudioListener to register an AudioReceiver, then call setNotification
 * to build and show the notification. Each button fires a package-scoped broadcast whose action
 * string ends with the receiver's hash code, so it matches that receiver's filter. The cover image
 * loads asynchronously through Glide, and the notification is posted again when the load finishes
 * or fails. removeNotification unregisters the receiver and cancels the notification.
 */
package com.dravator.basic.core.widget.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Executors;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.notification.AudioNotificationListener;
import com.dravator.basic.core.widget.notification.AudioReceiver;

public class RadioPlayerService extends Service {
    private static final int NOTIFICATION_ID = 101;
    private static final String CHANNEL_ID = "radio_player_channel";
    private RemoteViews remoteViews;
    private RemoteViews bigRemoteViews;
    /**
     * Hash code of the current AudioReceiver, appended to every action string so the filter and
     * the PendingIntents agree. It stays 0 until setAudioListener runs, so that call must come
     * before setNotification for the buttons to reach the receiver.
     */
    private int receiveHashCode;
    private AudioReceiver mReceiver;
    private NotificationManager notificationManager;
    /**
     * Shared with the Glide callbacks in updateNotification, which post it again after changing
     * bigRemoteViews.
     */
    private Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a new binder for each bind; its getService gives callers direct access to this
        // instance.
        return new RadioPlayerBinder();
    }

    public class RadioPlayerBinder extends Binder {
        public RadioPlayerService getService() {
            return RadioPlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = com.xiaomi.push.service.PlatformCompat.newRadioPlayerChannel();
            com.xiaomi.push.service.PlatformCompat.silence(channel);
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private Notification createNotification() {
        Intent intent = new Intent("ACTION_PLAY_PAUSE");
        intent.setPackage(getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle("正在播放中");
        builder.setSmallIcon(R.mipmap.icon);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(-1);
        return builder.build();
    }

    /**
     * Every PendingIntent uses request code 0. They still stay distinct because Intent equality
     * compares the action, so each button keeps its own target.
     */
    private PendingIntent createPendingIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setAudioListener(AudioNotificationListener listener) {
        // Registers only once. Later calls, even with another listener, are ignored until
        // removeNotification clears mReceiver.
        if (mReceiver == null) {
            mReceiver = new AudioReceiver(listener);
            receiveHashCode = mReceiver.hashCode();
            IntentFilter filter = new IntentFilter();
            // All five actions carry this receiver's hash code, matching the strings
            // showNotification attaches to the buttons and the content intent.
            filter.addAction("ACTION_CLOSE" + receiveHashCode);
            filter.addAction("ACTION_PLAY_PAUSE" + receiveHashCode);
            filter.addAction("ACTION_DETAIL" + receiveHashCode);
            filter.addAction("ACTION_NEXT" + receiveHashCode);
            filter.addAction("ACTION_PREV" + receiveHashCode);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                com.xiaomi.push.service.PlatformCompat.registerExportedReceiver(this, mReceiver, filter);
            } else {
                registerReceiver(mReceiver, filter);
            }
        }
    }

    public void removeNotification() {
        if (mReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered. Catching it lets the
            // notification still be cancelled.
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mReceiver = null;
        }
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        // Nulling it stops pending Glide callbacks from posting the cancelled notification again.
        notification = null;
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = getSystemService(NotificationManager.class);
        }
        return notificationManager;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // ignored, since all work is driven through the binder.
        return START_STICKY;
    }

    public void setNotification(boolean isPlay, boolean isPrevEnabled, boolean isNextEnabled, String title, String logoUrl) {
        showNotification(isPlay, isPrevEnabled, isNextEnabled, title, logoUrl);
    }

    private void showNotification(boolean isPlaying, boolean isPrevEnabled, boolean isNextEnabled, String title, String logoUrl) {
        // Both layouts and all their click targets are rebuilt on every call, replacing the views
        // that updateNotification and the Glide callbacks use.
        remoteViews = new RemoteViews(this.getPackageName(), R.layout.layout_audio_notification);

        remoteViews.setOnClickPendingIntent(R.id.iv_audio_play, createPendingIntent("ACTION_PLAY_PAUSE" + receiveHashCode));
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_next, createPendingIntent("ACTION_NEXT" + receiveHashCode));
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_prev, createPendingIntent("ACTION_PREV" + receiveHashCode));
        remoteViews.setOnClickPendingIntent(R.id.iv_audio_close, createPendingIntent("ACTION_CLOSE" + receiveHashCode));

        //大布局
        bigRemoteViews = new RemoteViews(this.getPackageName(), R.layout.layout_audio_notification_big);

        bigRemoteViews.setOnClickPendingIntent(R.id.iv_audio_play, createPendingIntent("ACTION_PLAY_PAUSE" + receiveHashCode));
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_audio_next, createPendingIntent("ACTION_NEXT" + receiveHashCode));
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_audio_prev, createPendingIntent("ACTION_PREV" + receiveHashCode));
        bigRemoteViews.setOnClickPendingIntent(R.id.iv_audio_close, createPendingIntent("ACTION_CLOSE" + receiveHashCode));

        // The content intent sends the ACTION_DETAIL broadcast. DecoratedCustomViewStyle keeps the
        // system header around the custom small and big layouts.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentIntent(createPendingIntent("ACTION_DETAIL" + receiveHashCode))
                .setSmallIcon(ResourceUtil.getMipmapId(this, "icon"))
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(bigRemoteViews)
                .setOngoing(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling createNotificationChannel with an existing id does not reset the user's
            // settings, so repeating it on every show is allowed.
            NotificationChannel channel = com.xiaomi.push.service.PlatformCompat.newSilentRadioPlayerChannel();
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        notification = mBuilder.build();
        // Replaces every flag the builder set with 2, which is Notification.FLAG_ONGOING_EVENT.
        // The notification is therefore ongoing even though setOngoing(false) was used.
        notification.flags = 2;
        // Shown first with the bare layouts; the state below reaches the screen only when the
        // Glide callbacks call notify.
        startForeground(NOTIFICATION_ID, notification);
        updateNotification(isPlaying, isPrevEnabled, isNextEnabled, title, logoUrl);
    }

    /**
     * Edits the RemoteViews held by the notification in place, so changes appear only when notify
     * runs. Here that happens in the Glide callbacks after the cover loads or fails. It must
     * follow showNotification, which creates both views.
     */
    public void updateNotification(boolean isPlaying, boolean isPrevEnabled, boolean isNextEnabled, String title, String logoUrl) {
        remoteViews.setBoolean(R.id.iv_audio_next, "setEnabled", isNextEnabled);
        remoteViews.setBoolean(R.id.iv_audio_prev, "setEnabled", isPrevEnabled);
        remoteViews.setImageViewResource(R.id.iv_audio_play, isPlaying ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        remoteViews.setTextViewText(R.id.tv_audio_title, title);

        bigRemoteViews.setBoolean(R.id.iv_audio_next, "setEnabled", isNextEnabled);
        bigRemoteViews.setBoolean(R.id.iv_audio_prev, "setEnabled", isPrevEnabled);
        bigRemoteViews.setImageViewResource(R.id.iv_audio_play, isPlaying ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        bigRemoteViews.setTextViewText(R.id.tv_audio_title, title);
        // submit() starts the load without a view target, so the listener alone applies the bitmap
        // and posts the notification.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(logoUrl)
                .listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // On failure the default cover is set, and the title and button changes above are
                // posted along with it.
                bigRemoteViews.setImageViewResource(R.id.iv_audio_cover, R.mipmap.notify_audio_cover_default);
                NotificationManager nmManager = getNotificationManager();
                if (nmManager != null && notification != null) {
                    nmManager.notify(RadioPlayerService.NOTIFICATION_ID, notification);
                }
                // Returning false lets Glide continue its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // The scale comes from the width when it exceeds 1000, otherwise from the height,
                // and both sides are divided by scale+1. For example, 2500x1800 gives scale 2 and
                // becomes 833x600. 800x1200 gives scale 1 from the height and becomes 400x600.
                if (width > 1000 || height > 1000) {
                    int scale = width > 1000 ? width / 1000 : height / 1000;
                    Bitmap newBitmap = Bitmap.createScaledBitmap(resource, width / (scale + 1), height / (scale + 1), true);
                    bigRemoteViews.setImageViewBitmap(R.id.iv_audio_cover, newBitmap);
                } else {
                    bigRemoteViews.setImageViewBitmap(R.id.iv_audio_cover, resource);
                }
                NotificationManager nmManager = getNotificationManager();
                if (nmManager != null && notification != null) {
                    nmManager.notify(RadioPlayerService.NOTIFICATION_ID, notification);
                }
                // Returning false lets Glide also deliver the bitmap to the submit() target.
                return false;
            }
        });
        requestBuilder.submit();
    }

}
