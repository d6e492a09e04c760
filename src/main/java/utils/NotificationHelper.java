/*
 * Posts the reminder notification. It makes the channel on Android 8 and later, builds a tap
 * intent that opens the launcher screen, and notifies under a fixed id, so only one reminder is
 * ever shown at a time.
 */
package utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.soltavia.princessvideocall.R;
import com.soltavia.princessvideocall.activities.Princess_PrivacyActivity;

/**
 * The reminder that the home screen posts while the notification setting is on.
 */
public final class NotificationHelper {
    /**
     * Must match the channel made in setUp; from Android 8 a notification on a channel that does
     * not exist is not shown.
     */
    public static final String CHANNEL_ID = "reminder";
    /**
     * One fixed id, so a new reminder replaces the one already shown.
     */
    public static final int NOTIFICATION_ID = 1;

    public static void setUp(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (O); older versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with the same id does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A tap opens the launcher screen.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, Princess_PrivacyActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel removes the reminder once it is tapped.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_call_incoming)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Tap to get a call from the princess")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
