/*
 * Base for trackers that hold the latest value of a device condition and push changes to
 * registered StateListeners. Subclasses read the value in readState and start or stop watching in
 * startTracking and stopTracking. setState records a new value and notifies listeners on the work
 * executor, and removing the last listener stops tracking. Listener and state updates both go
 * through lock.
 */
package work.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import executors.DefaultWorkExecutor;
import executors.WorkExecutor;

import listeners.StateListener;

import logging.LogTags;

public abstract class ConstraintTracker<T> {
    public static final String TAG = LogTags.tag("ConstraintTracker");
    public final Context appContext;

    /**
     * Insertion-ordered, so listeners are notified in the order they were added, and adding the
     * same listener twice keeps one copy.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();

    public T state;
    public final WorkExecutor taskExecutor;

    public final Object lock = new Object();

    public ConstraintTracker(Context context, WorkExecutor executor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = executor;
    }

    public abstract T readState();

    public final void removeListener(StateListener<T> listener) {
        synchronized (this.lock) {
            // Tracking stops only when this call actually removed a listener and left the set
            // empty; removing an unknown listener does nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                this.stopTracking();
            }
        }
    }

    public final void setState(final T newState) {
        ArrayList<StateListener> arrayList = new ArrayList<>();
        synchronized (this.lock) {
            T current = this.state;

            // An identical reference or an equal value skips the update, so listeners fire only on
            // a real change: null to FALSE fires, TRUE to an equal TRUE does not.
            if (current != newState && (current == null || !current.equals(newState))) {
                this.state = newState;

                // Listeners are notified on the executor with a snapshot taken under the lock
                arrayList.addAll(listeners);
                ((DefaultWorkExecutor) this.taskExecutor).executor.execute(
                    new Runnable() {
                        @Override
                        public final void run() {
                            for (StateListener listener : arrayList) {
                                // The state is read when the task runs rather than captured here,
                                // so if another setState lands first, these listeners see the
                                // newer value.
                                listener.onStateChanged(ConstraintTracker.this.state);
                            }
                        }
                    }
                );
                return;
            }
        }

    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
