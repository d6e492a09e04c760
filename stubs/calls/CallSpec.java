package calls;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.ServiceApi;
import features.ApiFeature;

/**
 * Replacement for Google Play services' client framework: one call on a service API, the features
 * it needs and what runs it on the connected client.
 */
public final class CallSpec<R> {
    public final ApiFeature[] features;
    /**
     * Whether a connection problem may be resolved through the user; no call here asks for it.
     */
    public final boolean autoResolve;
    public final Runner<R> runner;

    public CallSpec(Builder<R> builder) {
        this.features = builder.features;
        this.autoResolve = builder.autoResolve;
        this.runner = builder.runner;
    }

    public interface Runner<R> {
        /**
         * Makes the call on the connected client and completes the source with its result.
         */
        void run(ServiceApi.Connection client, TaskCompletionSource<R> source) throws RemoteException;
    }

    public static final class Builder<R> {
        public ApiFeature[] features = {};
        public boolean autoResolve = true;
        public Runner<R> runner;

        public CallSpec<R> build() {
            return new CallSpec<>(this);
        }
    }
}
