/*
 * Reads the active network from ConnectivityManager on start and on each connectivity broadcast. A
 * receiver registered at runtime still gets this broadcast on newer Android, unlike one declared
 * in the manifest.
 */
package work.constraints;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import executors.WorkExecutor;

/**
 * True while a network is connected.
 */
public final class NetworkTracker extends BroadcastTracker<Boolean> {
    public NetworkTracker(Context context, WorkExecutor executor) {
        super(context, executor);
    }

    @Override
    public final Boolean readState() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, which reads as false.
        return network != null && network.isConnected();
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }
}
