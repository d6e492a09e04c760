/*
 * Reads the sticky battery broadcast as level divided by scale. It reads again each time the
 * battery-okay or battery-low broadcast arrives.
 */
package work.constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executors.WorkExecutor;

/**
 * True while the battery is not low: above 15 percent.
 */
public final class BatteryTracker extends BroadcastTracker<Boolean> {
    /**
     * The comparison is strictly greater, so exactly 15 percent counts as low.
     */
    public static final float LOW_LEVEL = 0.15f;

    public BatteryTracker(Context context, WorkExecutor executor) {
        super(context, executor);
    }

    @Override
    public final Boolean readState() {
        // The last battery broadcast is sticky; a device that never sent one has no battery to run
        // low.
        Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return true;
        }
        // Example: level 14 with scale 100 gives 0.14, not above 0.15, so false; when both extras
        // are missing, -1 / -1 gives 1.0, so true.
        float level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level > LOW_LEVEL;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
        // Only crossings of the low mark wake the tracker, not every change in level.
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }
}
