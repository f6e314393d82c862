/*
 * Binds to RadioPlayerService through the application context and forwards the notification's
 * buttons to a PlayerActionListener. Once connected, updateNotification goes straight to the
 * service. Before that it keeps only the latest state in pending, which onServiceConnected applies
 * and clears. cancelNotification clears pending, removes the notification and unbinds. Binding
 * happens only in the constructor, so updates after a cancel are stored but never shown.
 */
package notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dravator.basic.core.widget.media.RadioPlayerService;
import com.dravator.basic.core.widget.notification.AudioNotificationListener;

/**
 * The player's notification, shown by RadioPlayerService (bound on construction): its buttons reach
 * the PlayerActionListener. A state sent before the service is bound is shown once it is.
 */
public class MediaNotificationHelper {
    private final Context context;
    private final PlayerActionListener listener;
    private RadioPlayerService service;
    private boolean bound;
    /**
     * Holds the five arguments of updateNotification in order: three Booleans, then the title and
     * the cover URL. Each later call before connection replaces it.
     */
    private Object[] pending;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((RadioPlayerService.RadioPlayerBinder) binder).getService();
            service.setAudioListener(new AudioNotificationListener() {
                @Override
                public void playOrPause() {
                    // The single play/pause button maps to start whatever the player's current
                    // state.
                    listener.start();
                }

                @Override
                public void detail() {
                    listener.bringToFront();
                }

                @Override
                public void next() {
                    listener.next();
                }

                @Override
                public void prev() {
                    listener.previous();
                }

                @Override
                public void close() {
                    listener.close();
                }
            });
            // The listener is installed before pending is applied, so the buttons of the first
            // shown notification already work.
            if (pending != null) {
                service.setNotification((Boolean) pending[0], (Boolean) pending[1], (Boolean) pending[2], (String) pending[3], (String) pending[4]);
                pending = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public MediaNotificationHelper(Context context, PlayerActionListener listener) {
        // The application context outlives any activity, so the binding holds no reference to the
        // caller's screen.
        this.context = context.getApplicationContext();
        this.listener = listener;
        // bound records whether bindService succeeded, so cancelNotification unbinds only a
        // connection that was made.
        bound = this.context.bindService(new Intent(this.context, RadioPlayerService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void updateNotification(boolean isPlaying, boolean prevEnabled, boolean nextEnabled, String title, String coverUrl) {
        if (service != null) {
            service.setNotification(isPlaying, prevEnabled, nextEnabled, title, coverUrl);
        } else {
            pending = new Object[] {isPlaying, prevEnabled, nextEnabled, title, coverUrl};
        }
    }

    public void cancelNotification() {
        pending = null;
        if (service != null) {
            service.removeNotification();
            // Cleared by hand because onServiceDisconnected is not called for a deliberate unbind.
            service = null;
        }
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
    }
}
