/*
 * Asks PowerManager for idle mode on start and on each idle-mode-changed broadcast; both the call
 * and the broadcast exist from Android 6 (M) on.
 */
package work.constraints;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import executors.WorkExecutor;

/**
 * True while the device is idle (Doze).
 */
public final class IdleTracker extends BroadcastTracker<Boolean> {
    public IdleTracker(Context context, WorkExecutor executor) {
        super(context, executor);
    }

    @Override
    public final Boolean readState() {
        return ((PowerManager) appContext.getSystemService(Context.POWER_SERVICE)).isDeviceIdleMode();
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
    }
}
