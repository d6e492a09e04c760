/*
 * Sends the record through the bound client's telemetry interface, then completes the Task with
 * null.
 */
package runners;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import api.ServiceApi;
import calls.CallSpec;
import service.BoundServiceClient;
import service.TelemetryRecord;
import telemetry.IClientTelemetryService;

/**
 * Replacement for Google Play services' client framework: sends one record to the bound telemetry
 * service.
 */
public final class SendTelemetryRunner implements CallSpec.Runner<Void> {
    public final TelemetryRecord record;

    public SendTelemetryRunner(TelemetryRecord record) {
        this.record = record;
    }

    @Override
    public void run(ServiceApi.Connection client, TaskCompletionSource<Void> source) throws RemoteException {
        ((IClientTelemetryService) ((BoundServiceClient) client).service).send(record);
        source.setResult(null);
    }
}
