/*
 * Builds and posts a notification from the fields of a Model, and cancels one by id. On Android O
 * and later, sound and vibration are set on the channel, so sendOut derives a channel id from
 * those settings and creates that channel once. The builder's own sound and vibrate calls cover
 * older releases. The plain channel id is used when both the default sound and vibration are
 * wanted.
 */
package com.taltevo.android.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.taltevo.android.R;

/**
 * Posts and clears the app's notifications (message alerts use id 2, the push service 999).
 */
public class NotificationUtils {

    public static final String CHANNEL_ID = "message";

    /**
     * One notification: id, texts, what tapping it opens, and how it alerts. soundChannel names a
     * raw sound resource to play instead of the default sound.
     */
    public static class Model {
        public int id;
        public String title;
        public String content;
        public PendingIntent action;
        public String soundChannel;
        public boolean needSound = true;
        public boolean needVibrate = true;

        public void sendOut(Context context) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm == null) {
                return;
            }
            Uri sound = null;
            if (needSound && !TextUtils.isEmpty(soundChannel)) {
                // getIdentifier returns 0 when no raw resource has that name, and then the default
                // notification sound is used.
                int res = context.getResources().getIdentifier(soundChannel, "raw", context.getPackageName());
                if (res != 0) {
                    sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + res);
                }
            }
            String channelId = CHANNEL_ID;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel's sound and vibration cannot be changed once it is created, so each
                // combination gets its own id. Examples: a found sound "ding" with vibration gives
                // message_ding_vibrate; no sound and no vibration gives message_silent_novibrate;
                // the default sound without vibration gives message_default_novibrate.
                if (sound != null || !needSound || !needVibrate) {
                    channelId = CHANNEL_ID + "_" + (needSound ? (sound != null ? soundChannel : "default") : "silent")
                            + (needVibrate ? "_vibrate" : "_novibrate");
                }
                if (nm.getNotificationChannel(channelId) == null) {
                    NotificationChannel channel = new NotificationChannel(channelId,
                            context.getString(R.string.core_notification_channel), NotificationManager.IMPORTANCE_DEFAULT);
                    // The plain channel keeps the system's default sound and vibration.
                    if (!CHANNEL_ID.equals(channelId)) {
                        if (needSound) {
                            channel.setSound(sound != null ? sound : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        } else {
                            channel.setSound(null, null);
                        }
                        channel.enableVibration(needVibrate);
                        if (needVibrate) {
                            // No delay, then vibrate for 200 ms.
                            channel.setVibrationPattern(new long[]{0, 200});
                        }
                    }
                    nm.createNotificationChannel(channel);
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
            if (action != null) {
                builder.setContentIntent(action);
            }
            // On O and later the channel's settings apply instead of these; they take effect on
            // older releases.
            if (needSound) {
                builder.setSound(sound != null ? sound : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
            if (needVibrate) {
                builder.setVibrate(new long[]{0, 200});
            }
            // Posting again with the same id replaces the earlier notification.
            nm.notify(id, builder.build());
        }
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(id);
        }
    }
}
