/*
 * startTracking registers the receiver with the subclass's filter and then reads the state once;
 * stopTracking unregisters it. The receiver ignores what each broadcast carries and just calls
 * readState again, so subclasses put all their logic there.
 */
package work.constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executors.WorkExecutor;

/**
 * A tracker whose state changes are told by system broadcasts: each one reads the state again.
 */
public abstract class BroadcastTracker<T> extends ConstraintTracker<T> {
    /**
     * One receiver per tracker, so registering and unregistering always refer to the same object.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setState(readState());
        }
    };

    public BroadcastTracker(Context context, WorkExecutor executor) {
        super(context, executor);
    }

    public abstract IntentFilter getIntentFilter();

    @Override
    public final void startTracking() {
        appContext.registerReceiver(receiver, getIntentFilter());
        // Read after registering, so a change between the two steps is not missed.
        setState(readState());
    }

    @Override
    public final void stopTracking() {
        // Calling this without startTracking first throws, as the receiver was never registered.
        appContext.unregisterReceiver(receiver);
    }
}
