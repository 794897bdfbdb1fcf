/*
 * Collects notification settings in public fields and a platform Notification, then turns them
 * into a platform Notification through a CompatBuilder. The constructor seeds the timestamp, the
 * default audio stream, priority zero and alertOnce. setDefaults and setFlag write straight into
 * the held Notification. setStyle links a NotificationStyle to this builder in both directions, so
 * build can let it modify the platform builder and then add its own extras.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/** Builder for creating a {@link Notification} object. */
public final class NotificationBuilder {
    /**
     * Null passes through unchanged. Text longer than MAX_CHARSEQUENCE_LENGTH (5 * 1024 = 5120) is
     * cut to its first 5120 characters, so a 6000-character text keeps 5120 characters and a
     * 100-character one is returned as it is.
     */
    public static CharSequence limit(CharSequence cs) {
        if (cs == null) {
            return cs;
        } else if (cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        } else {
            return cs;
        }
    }

    /** Maximum length of CharSequences accepted by the builder. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    /**
     * @param context A {@link Context} that will be used to construct the
     *                Notification.
     */
    public NotificationBuilder(Context context, String channelId) {
        // The context and channel id are kept as given. The held notification's timestamp is taken
        // once here, not at build time.
        this.context = context;
        this.channelId = channelId;

        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.priority = 0;
        this.listeners = new ArrayList<>();
        this.alertOnce = true;
    }

    /**
     * Builds the platform notification and lets the style add its extras.
     *
     * @return The generated Notification.
     */
    public final Notification build() {
        // The style is read back through the CompatBuilder's owner and applied before the platform
        // build, so its changes appear in the built Notification.
        CompatBuilder compatBuilder = new CompatBuilder(this);
        NotificationBuilder owner = (NotificationBuilder) compatBuilder.owner;
        NotificationStyle style = owner.style;
        if (style != null) {
            style.apply(compatBuilder);
        }
        Notification notification = ((Notification.Builder) compatBuilder.platformBuilder).build();
        if (style != null) {
            owner.style.getClass();
        }
        if (style != null) {
            // Style extras go into the built notification's extras Bundle and are skipped when
            // NotificationCompat returns none.
            Bundle extras = NotificationCompat.getExtras(notification);
            if (extras != null) {
                style.addCompatExtras(extras);
            }
        }
        return notification;
    }

    public final void setDefaults(final int defaults) {
        notification.defaults = defaults;
        // Including DEFAULT_LIGHTS also sets FLAG_SHOW_LIGHTS; a later call without it does not
        // clear that flag.
        if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
    }

    /**
     * Sets or clears every bit of mask at once; for example, mask 0x10 with false clears only that
     * bit and leaves the others.
     */
    public final void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    /**
     * Add a rich notification style to be applied at build time.
     *
     * @param style Object responsible for modifying the notification style.
     */
    public final void setStyle(NotificationStyle style) {
        // The identity check ends repeated calls. When the style still points at another builder,
        // it is relinked to this one, and the recursive call then returns at once because
        // this.style already equals style.
        if (this.style != style) {
            this.style = style;
            if (style.builder != this) {
                style.builder = this;
                setStyle(style);
            }
        }
    }

    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public int number;
    public NotificationStyle style;
    public String groupKey;
    public Bundle extras;
    public final ArrayList actions = new ArrayList<>();
    public final ArrayList people = new ArrayList<>();
    public final ArrayList invisibleActions = new ArrayList<>();
    public boolean showWhen = true;
    public boolean localOnly = false;
    public int color = 0;
    public int visibility = 0;
    /**
     * Shared target of setDefaults and setFlag; the constructor also writes its when and
     * audioStreamType fields.
     */
    public final Notification notification = new Notification();
    public final Context context;
    public String channelId;
    public int priority;
    public final ArrayList listeners;
    /**
     * Set to true in the constructor and final, so it can never change.
     */
    public final boolean alertOnce;
}
