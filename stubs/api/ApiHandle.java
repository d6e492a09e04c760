/*
 * runCall builds a client through the API's factory, with one Call as both its connection and
 * failure listener, connects it and returns the Call's Task; once connected, the Call checks the
 * spec's features, runs the runner and disconnects, while a failed connection fails the Task.
 */
package api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import calls.CallSpec;
import calls.ConnectionListener;
import calls.FailureListener;
import features.ApiFeature;
import service.ConnectionSettings;

/**
 * Replacement for Google Play services' client framework: the handle an app holds on a service
 * API. Each call connects a client of the API, runs on it and disconnects.
 */
public class ApiHandle {
    public final Context context;
    public final ServiceApi api;
    public final Object options;
    public final Config config;

    public ApiHandle(Context context, ServiceApi api, Object options, Config config) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.config = config;
    }

    public static final class Config {
        public static final Config DEFAULT = new Config(null);

        /**
         * Where the client's callbacks come; null for the main thread.
         */
        public final Looper looper;

        public Config(Looper looper) {
            this.looper = looper;
        }
    }

    /**
     * Runs one call. Every kind of call (callType) runs the same way here.
     */
    public <R> Task<R> runCall(int callType, CallSpec<R> spec) {
        Looper looper = config.looper != null ? config.looper : Looper.getMainLooper();
        Call<R> call = new Call<>(spec);
        call.client = api.factory.buildClient(context, looper, new ConnectionSettings(), options, call, call);
        call.client.connect();
        return call.source.getTask();
    }

    public static final class Call<R> implements ConnectionListener, FailureListener {
        public final CallSpec<R> spec;
        public final TaskCompletionSource<R> source = new TaskCompletionSource<>();
        public ServiceApi.Connection client;

        public Call(CallSpec<R> spec) {
            this.spec = spec;
        }

        @Override
        public void onConnected() {
            try {
                // spec.autoResolve is not read here, so any feature the client does not offer
                // fails the Task at once.
                for (ApiFeature needed : spec.features) {
                    if (!offers(client.getApiFeatures(), needed)) {
                        throw new UnsupportedOperationException("The service lacks " + needed.name);
                    }
                }
                spec.runner.run(client, source);
            } catch (Exception e) {
                source.trySetException(e);
            } finally {
                client.disconnect();
            }
        }

        @Override
        public void onConnectionFailed(Exception reason) {
            source.trySetException(reason);
        }

        public static boolean offers(ApiFeature[] offered, ApiFeature needed) {
            for (ApiFeature feature : offered) {
                if (feature.covers(needed)) {
                    return true;
                }
            }
            return false;
        }
    }
}
