/*
 * Reports whether the user allows notifications for this app, through NotificationManagerCompat.
 */
package app.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {

    //判断通知是否打开
    public static boolean isNotificationEnabled(Context context) {

        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        boolean isOpened = notification.areNotificationsEnabled();
        return isOpened;
    }
}
