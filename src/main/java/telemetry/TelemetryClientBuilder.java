/*
 * Factory registered with the telemetry ServiceApi that turns a connection request into a
 * TelemetryServiceClient running on the given Looper.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import api.ServiceApi;

import calls.ConnectionListener;
import calls.FailureListener;

import service.ConnectionSettings;
import service.TelemetryOptions;

public final class TelemetryClientBuilder extends ServiceApi.ClientFactory {
    @Override
    public final ServiceApi.Connection buildClient(Context context, Looper looper, ConnectionSettings settings, Object options, ConnectionListener connectionListener, FailureListener failureListener) {
        // The options object is cast to TelemetryOptions, so any other options type makes this
        // throw ClassCastException.
        return new TelemetryServiceClient(context, looper, settings, (TelemetryOptions) options, connectionListener, failureListener);
    }
}
