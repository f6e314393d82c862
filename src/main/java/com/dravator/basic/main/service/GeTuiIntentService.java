/*
 * Receives push-SDK callbacks and turns pass-through messages into either an in-app dialog or a
 * system notification. onReceiveMessageData acknowledges the message, decodes the payload bytes to
 * a JSON string, parses it into a PushBean, reports statistics and routes certain custom types to
 * the current activity. It then hands the same string to the static showNotification.
 * showNotification reads title and content from that JSON, posts a user-info reload event for
 * content type 28, and builds a high-priority notification that reopens the splash screen with the
 * payload as the "data" extra. The other callbacks trigger no routing, dialog or notification.
 */
package com.dravator.basic.main.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dravator.basic.common.http.dac.GsonUtils;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.base.ActivityLifecycleManager;
import com.dravator.basic.core.widget.notification.SdkCompat;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.launch.PushRouter;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiIntentService extends GTIntentService {

    /**
     * 通知栏通知显示
     *
     * @param payload 透传消息体
     */
    public static void showNotification(Context context, String payload) {
        // Both stay empty when the payload is not valid JSON, so the isEmpty check below returns
        // before anything is shown.
        String title = "";
        String content = "";
        try {
            JSONObject jsonObject = new JSONObject(payload);
            // optString returns an empty string for a missing key, so a payload without "title" is
            // dropped below, while a missing "content" only gives an empty body text.
            title = jsonObject.optString("title");
            content = jsonObject.optString("content");
            PushBean pushBean = GsonUtils.fromJson(PushBean.class, payload);
            if (pushBean != null && pushBean.getCustom() != null) {
                // Content type 28 posts the reload event here, before the title check, so it fires
                // even for payloads that end up producing no notification.
                if (pushBean.getCustom().getContentType() == 28) {
                    EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // The millisecond time cast to int keeps only its low 32 bits, so calls in different
        // milliseconds get different values. The value is both the notification id and the
        // PendingIntent request code, so each notification gets its own PendingIntent and
        // FLAG_UPDATE_CURRENT does not replace an earlier notification's "data" extra; two calls
        // in the same millisecond share one id and the later replaces the earlier.
        int notifyId = (int) System.currentTimeMillis();
        NotificationManager mManger;
        mManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        // The splash activity is addressed by class name, and the raw payload travels as the
        // "data" extra; NEW_TASK lets it start from outside any activity.
        intent.setComponent(new ComponentName(context.getPackageName(), "com.dravator.basic.main.guide.SplashActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.push");
        intent.putExtra("data", payload);
        // Apps targeting Android 12 and above must state mutability on every PendingIntent, hence
        // FLAG_IMMUTABLE.
        PendingIntent pIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "news");
        // Channels exist only from Android 8.0 (API 26). Calling createNotificationChannel again
        // with an existing channel id does not reset most of the user's settings, so it is rebuilt
        // on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = SdkCompat.createNewsChannel();
            com.vivo.push.h.NotificationChannelHelper.enableLights(channel);
            com.vivo.push.h.NotificationChannelHelper.enableVibration(channel);
            channel.setVibrationPattern(new long[]{200, 200, 200, 200});
            Uri uri = Uri.EMPTY;
            SdkCompat.disableChannelSound(channel);
            mManger.createNotificationChannel(channel);
        }

        int resId = ResourceUtil.getMipmapId(context, "icon");
        int resIdSmall = ResourceUtil.getMipmapId(context, "icon_push_small");
        // A zero small-icon id falls back to the "icon" mipmap, so with resIdSmall 0 both the
        // small and the large icon come from resId.
        int iconSmall = resIdSmall == 0 ? resId : resIdSmall;

        builder.setWhen(System.currentTimeMillis());

        builder.setContentTitle(title);
        builder.setContentText(content);
        // DEFAULT_LIGHTS also sets FLAG_SHOW_LIGHTS.
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        builder.setAutoCancel(true);
        builder.setContentIntent(pIntent);
        builder.setSmallIcon(iconSmall);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), resId));
        // PRIORITY_HIGH only takes effect below Android 8.0; from 8.0 the channel's importance
        // decides how the notification is shown.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification resultNotification = builder.build();
        mManger.notify(notifyId, resultNotification);
    }

    /**
     * 通知到达
     */
    @Override
    public final void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // 通知到达不做处理
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // 通知title
        String title = msg.getTitle();
        // 通知内容
        String content = msg.getContent();
    }

    /**
     * 通知点击
     */
    @Override
    public final void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // 通知被点击
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // 点击时通知标题
        String title = msg.getTitle();
        // 点击时通知内容
        String content = msg.getContent();
    }

    @Override
    public final void onReceiveClientId(Context context, String clientid) {
        // 获取 ClientID(CID)
    }

    /**
     * 透传消息处理
     */
    @Override
    public final void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        "call sendFeedbackMessage = ".concat(result ? "success" : "failed");
        if (payload != null) {
            new String(payload);
        }
        if (payload != null) {
            // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            "receiver payload = ".concat(data);
            if (context != null && !TextUtils.isEmpty(data)) {
                PushBean pushBean = GsonUtils.fromJson(PushBean.class, data);
                if (pushBean != null) {
                    if (pushBean.getCustom() != null) {
                        // Statistics are reported only when the payload has a custom block; id and
                        // content_type come from that block and push_operation_type is fixed at
                        // "1".
                        Map<String, String> properties = new HashMap<>();
                        properties.put("id", pushBean.getCustom().getId());
                        properties.put("title", pushBean.getTitle());
                        properties.put("content_type", String.valueOf(pushBean.getCustom().getContentType()));
                        properties.put("push_operation_type", "1");
                        AppStatisticUtils.getInstance().receivedOnlinePush(properties);
                    }
                    PushCustomBean custom = pushBean.getCustom();
                    if (custom != null) {//判断在哪个页面
                        // Routing needs a tracked activity that is not finishing, and only the two
                        // custom kinds checked here are routed; otherwise nothing is routed and
                        // processing continues to the dialog or notification step.
                        Activity currentActivity = ActivityLifecycleManager.instance.getCurrentActivity();
                        if (currentActivity != null && !currentActivity.isFinishing()) {
                            if (custom.isXWMRTCPush()) {
                                PushRouter.INSTANCE.routeXWMRTCPush(currentActivity, custom);
                            } else if (custom.isReporterConnection()) {
                                PushRouter.INSTANCE.routeReporterConnection(currentActivity, custom, pushBean.getTitle());
                            }
                        }
                    }
                    // 两个值相同时在当前页面弹窗提示，否则发通知栏通知
                    String firstKey = "4399a78804af48b285f25614750a77fe";
                    String secondKey = "a61ea98e0d9e4b18bba8c2bb0dfed49d";
                    if (TextUtils.equals(firstKey, secondKey)) {
                        // With no live activity this branch shows nothing, and the return below
                        // still skips the notification.
                        Activity currentActivity = ActivityLifecycleManager.instance.getCurrentActivity();
                        if (currentActivity != null && !currentActivity.isFinishing()) {
                            try {
                                JSONObject json_obj = new JSONObject(data);
                                // The literal strings "title" and "content" are the fallbacks when
                                // the JSON lacks those keys.
                                String title = "title";
                                String content = "content";
                                if (json_obj.has("title")) {
                                    title = json_obj.optString("title");
                                }
                                if (json_obj.has("content")) {
                                    content = json_obj.optString("content");
                                }
                                PushBean pushBean1 = GsonUtils.fromJson(PushBean.class, data);
                                if (pushBean1 != null && pushBean1.getCustom() != null) {
                                    // The reload event for type 28 is posted here because the
                                    // return below means showNotification, which normally posts
                                    // it, is never called.
                                    if (pushBean1.getCustom().getContentType() == 28) {
                                        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
                                    }
                                }
                                CommonDialog.Builder builder = new CommonDialog.Builder(currentActivity);
                                CommonDialog dialog = builder.commonDialog;
                                builder.setPadding(40, 40, 40, 40);
                                dialog.title =title;
                                dialog. titleColor = builder.context.getColor(R.color.color_22);
                                dialog.content = content;
                                builder.setContentColor(R.color.color_22);

                                // The cancel and input callbacks are empty, so only Confirm has an
                                // effect.
                                dialog.cancelable = false;
                                dialog.cancelText = "取消";
                                builder.setCancelColor(R.color.color_017DFD);
                                dialog.confirmText = "查看";
                                builder.setConfirmColor(R.color.color_017DFD);
                                dialog.onDialogClickListener = new CommonDialog.OnDialogClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        Intent intent = new Intent();
                                        intent.setComponent(new ComponentName(currentActivity.getPackageName(), "com.dravator.basic.main.guide.SplashActivity"));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("data", data);
                                        // This startActivity belongs to the service, not to
                                        // currentActivity, which is why NEW_TASK is set; the
                                        // payload is again passed as "data".
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }

                                    @Override
                                    public void onContentInput(String contentText) {

                                    }
                                };
                                dialog.showDialog();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                    //判断是否有通知权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                        boolean isopen = notificationManagerCompat.areNotificationsEnabled();
                        if (isopen) {
                            showNotification(context, data);
                        } else if (custom != null && custom.getContentType() == 28) {
                            EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
                        }
                    } else {
                        showNotification(context, data);
                    }
                }
            }
        }
    }

    @Override
    public final void onReceiveOnlineState(Context context, boolean online) {
        // 此方法是sdk服务状态发生变化的时候回调
        "onReceiveOnlineState -> ".concat(online ? "online" : "offline");
    }

    @Override
    public final void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Objects.toString(cmdMessage);
    }

    @Override
    public final void onReceiveServicePid(Context context, int pid) {
        // 此方法回调本地推送服务的进程ID
    }
}
