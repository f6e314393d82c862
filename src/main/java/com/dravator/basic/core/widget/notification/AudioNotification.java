/*
 * Shows the media-control notification for audio playback and routes its buttons back to a
 * listener. The constructor registers an AudioReceiver for five actions, each suffixed with the
 * receiver's hash. showNotification builds small and big custom layouts whose buttons fire those
 * actions as broadcasts. It then loads the cover with Glide and posts the notification under id
 * 256 only once the load succeeds or fails. release cancels the cover load, unregisters the
 * receiver and cancels the notification; a late cover callback posts nothing because the manager
 * reference is then null.
 */
package com.dravator.basic.core.widget.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.R;

public class AudioNotification {
    public final Context appContext;
    public RemoteViews smallViews;
    public RemoteViews bigViews;
    public NotificationManager notificationManager;
    public Notification notification;
    public AudioReceiver receiver;
    public int receiverId;
    /**
     * Pending cover load, kept so a newer showNotification or release can cancel it.
     */
    private FutureTarget<Bitmap> coverTarget;

    public AudioNotification(Context context, AudioNotificationListener listener) {
        appContext = context.getApplicationContext();
        if (receiver == null) {
            receiver = new AudioReceiver(listener);
            // Actions carry the receiver's hash so each notification only reaches its own receiver
            receiverId = this.receiver.hashCode();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_CLOSE" + receiverId);
            intentFilter.addAction("ACTION_PLAY_PAUSE" + receiverId);
            intentFilter.addAction("ACTION_DETAIL" + receiverId);
            intentFilter.addAction("ACTION_NEXT" + receiverId);
            intentFilter.addAction("ACTION_PREV" + receiverId);
            // On API 33 and above the receiver is registered as not exported through a compat
            // helper; older versions use the plain registerReceiver call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                com.xiaomi.push.service.PlatformCompat.registerNotExportedReceiver(appContext, receiver, intentFilter);
            } else {
                appContext.registerReceiver(receiver, intentFilter);
            }
        }
    }

    /**
     * All intents share request code 0, yet each action string makes a distinct PendingIntent
     * because intent matching compares actions. FLAG_UPDATE_CURRENT reuses one when the same
     * action is requested again, and FLAG_IMMUTABLE is required from API 31.
     */
    public final PendingIntent createPendingIntent(String action) {
        Intent intent = new Intent(action);
        // Limits delivery of the broadcast to this app's own components.
        intent.setPackage(appContext.getPackageName());
        return PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void clearCoverTarget() {
        if (coverTarget != null) {
            Glide.with(appContext).clear(coverTarget);
            coverTarget = null;
        }
    }

    public final void release() {
        clearCoverTarget();
        // The null checks make a second release a no-op, avoiding the exception unregisterReceiver
        // throws for a receiver that is no longer registered.
        if (receiver != null) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }
        if (notificationManager != null) {
            notificationManager.cancel(256);
            notificationManager = null;
        }
    }

    public final void showNotification(boolean playing, boolean hasPrev, boolean hasNext, String title, String coverUrl) {
        // Cancels the previous cover load first, so its bitmap cannot land on the new views.
        clearCoverTarget();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        smallViews = new RemoteViews(appContext.getPackageName(), R.layout.layout_audio_notification);
        smallViews.setOnClickPendingIntent(R.id.iv_audio_play, createPendingIntent("ACTION_PLAY_PAUSE" + receiverId));
        smallViews.setOnClickPendingIntent(R.id.iv_audio_next, createPendingIntent("ACTION_NEXT" + receiverId));
        smallViews.setOnClickPendingIntent(R.id.iv_audio_prev, createPendingIntent("ACTION_PREV" + receiverId));
        smallViews.setOnClickPendingIntent(R.id.iv_audio_close, createPendingIntent("ACTION_CLOSE" + receiverId));
        bigViews = new RemoteViews(appContext.getPackageName(), R.layout.layout_audio_notification_big);
        bigViews.setOnClickPendingIntent(R.id.iv_audio_play, createPendingIntent("ACTION_PLAY_PAUSE" + receiverId));
        bigViews.setOnClickPendingIntent(R.id.iv_audio_next, createPendingIntent("ACTION_NEXT" + receiverId));
        bigViews.setOnClickPendingIntent(R.id.iv_audio_prev, createPendingIntent("ACTION_PREV" + receiverId));
        bigViews.setOnClickPendingIntent(R.id.iv_audio_close, createPendingIntent("ACTION_CLOSE" + receiverId));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "speech");
        builder.setContentIntent(createPendingIntent("ACTION_DETAIL" + receiverId));
        builder.setSmallIcon(ResourceUtil.getMipmapId(appContext, "icon"));
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setCustomContentView(smallViews);
        builder.setCustomBigContentView(bigViews);
        builder.setOngoing(false);
        // Channels are required from API 26, and creating the same channel again on each call is
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = SdkCompat.createSpeechChannel();
            notificationManager.createNotificationChannel(channel);
        }
        notification = builder.build();
        // Assignment replaces every flag the builder set, so the posted notification is ongoing
        // despite setOngoing(false).
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Disables prev and next when hasPrev or hasNext is false.
        smallViews.setBoolean(R.id.iv_audio_next, "setEnabled", hasNext);
        smallViews.setBoolean(R.id.iv_audio_prev, "setEnabled", hasPrev);
        smallViews.setImageViewResource(R.id.iv_audio_play, playing ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        smallViews.setTextViewText(R.id.tv_audio_title, title);
        bigViews.setBoolean(R.id.iv_audio_next, "setEnabled", hasNext);
        bigViews.setBoolean(R.id.iv_audio_prev, "setEnabled", hasPrev);
        bigViews.setImageViewResource(R.id.iv_audio_play, playing ? R.mipmap.notify_audio_play : R.mipmap.notify_audio_pause);
        bigViews.setTextViewText(R.id.tv_audio_title, title);
        // Snapshot of the views this request was made for. If showNotification runs again before
        // the load finishes, bigViews points to newer views and the callbacks below return without
        // posting.
        final RemoteViews requestViews = bigViews;
        coverTarget = Glide.with(appContext.getApplicationContext()).asBitmap().load(coverUrl).listener(new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (requestViews != bigViews) {
                    return false;
                }
                // On failure the default cover is shown and the notification is still posted, so
                // it appears even without artwork.
                bigViews.setImageViewResource(R.id.iv_audio_cover, R.mipmap.notify_audio_cover_default);
                if (notificationManager != null) {
                    notificationManager.notify(256, notification);
                }
                // Returning false lets Glide go on with its default handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (requestViews != bigViews) {
                    return false;
                }
                Bitmap mBitmap = resource;
                int width = mBitmap.getWidth();
                int height = mBitmap.getHeight();
                // Large covers are shrunk by an integer factor. For example, 2500x800 gives size 2
                // and an 833x266 bitmap. The factor comes from width whenever width exceeds 1000,
                // otherwise from height.
                if (width > 1000 || height > 1000) {
                    int size = width > 1000 ? width / 1000 : height / 1000;
                    mBitmap = Bitmap.createScaledBitmap(mBitmap, width / (size + 1), height / (size + 1), true);
                }
                bigViews.setImageViewBitmap(R.id.iv_audio_cover, mBitmap);
                if (notificationManager != null) {
                    notificationManager.notify(256, notification);
                }
                return false;
            }
        }).submit();
    }
}
