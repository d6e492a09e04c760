/*
 * Bound-service connection to the client telemetry service. It names the service interface and
 * start action, requires Google Play services at a minimum version, advertises
 * TelemetryFeatures.ALL, and passes the configured api name in the service request. Once the
 * service is bound, createServiceInterface turns the returned binder into the
 * IClientTelemetryService that calls run against.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import base.TelemetryFeatures;

import calls.ConnectionListener;
import calls.FailureListener;

import features.ApiFeature;

import java.util.Objects;

import service.BoundServiceClient;
import service.ConnectionSettings;
import service.TelemetryOptions;

public final class TelemetryServiceClient extends BoundServiceClient {
    /**
     * Options from the factory, read only when the service request extras are built.
     */
    public final TelemetryOptions config;

    public TelemetryServiceClient(Context context, Looper looper, ConnectionSettings settings, TelemetryOptions options, ConnectionListener connectionListener, FailureListener failureListener) {
        super(context, looper, 270, settings, connectionListener, failureListener);
        this.config = options;
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final Bundle buildGetServiceRequestExtras() {
        TelemetryOptions options = this.config;
        // Fails fast if the client was built without options.
        Objects.requireNonNull(options);
        Bundle bundle = new Bundle();
        String api = options.api;
        // When api is null, the bundle is sent empty rather than with a null entry.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A binder in the same process that already implements the interface is used directly; a
        // remote binder is wrapped in a new IClientTelemetryService proxy.
        return queryLocalInterface instanceof IClientTelemetryService ? (IClientTelemetryService) queryLocalInterface : new IClientTelemetryService(iBinder);
    }
}
