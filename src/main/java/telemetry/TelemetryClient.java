/*
 * Sends telemetry records to the Google Play services client telemetry service. The static block
 * builds one shared ServiceApi from a key and a TelemetryClientBuilder. The constructor connects
 * through that API with default options. sendData wraps a record in a SendTelemetryRunner call
 * spec that requires the TELEMETRY feature, hands it to runCall, and returns the resulting Task.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import api.ApiHandle;
import api.ServiceApi;

import base.TelemetryFeatures;

import calls.CallSpec;

import features.ApiFeature;

import runners.SendTelemetryRunner;

import service.TelemetryOptions;
import service.TelemetryRecord;

public final class TelemetryClient extends ApiHandle {
    public static final TelemetryClientBuilder clientBuilder;
    public static final ServiceApi API;

    static {
        // The key and builder are created once when the class loads, so every TelemetryClient
        // shares the same API instance.
        ServiceApi.Key clientKey = new ServiceApi.Key<>();
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        clientBuilder = telemetryClientBuilder;
        API = new ServiceApi<>("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, TelemetryOptions.DEFAULT_OPTIONS, ApiHandle.Config.DEFAULT);
    }

    public final Task<Void> sendData(TelemetryRecord record) {
        CallSpec.Builder builder = new CallSpec.Builder<>();
        builder.features = new ApiFeature[]{TelemetryFeatures.TELEMETRY};
        builder.autoResolve = false;
        builder.runner = new SendTelemetryRunner(record);
        return runCall(2, builder.build());
    }
}
