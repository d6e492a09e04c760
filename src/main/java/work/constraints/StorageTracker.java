/*
 * Re-reads the state on each storage-ok or storage-low broadcast by fetching the last sticky one
 * of the two. Passing a null receiver only fetches that broadcast and registers nothing.
 */
package work.constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executors.WorkExecutor;

/**
 * True while the device storage is not low.
 */
public final class StorageTracker extends BroadcastTracker<Boolean> {
    public StorageTracker(Context context, WorkExecutor executor) {
        super(context, executor);
    }

    @Override
    public final Boolean readState() {
        // The system keeps the last of the two broadcasts sticky; none means storage never ran low.
        Intent last = appContext.registerReceiver(null, getIntentFilter());
        // Only a last action of storage-low gives false.
        return last == null || Intent.ACTION_DEVICE_STORAGE_OK.equals(last.getAction());
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }
}
