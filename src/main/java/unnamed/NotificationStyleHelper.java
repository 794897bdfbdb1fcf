/*
 * Static wrapper that adds a historic message to an Android MessagingStyle and returns that style.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyleHelper {
    public static Notification.MessagingStyle addHistoricMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message historicMessage) {
        return style.addHistoricMessage(historicMessage);
    }
}
