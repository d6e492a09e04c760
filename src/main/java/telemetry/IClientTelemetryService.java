/*
 * Wraps a binder to the remote telemetry service. send writes the descriptor token and then the
 * record into a pooled parcel, and transacts code 1 one-way.
 */
package telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import service.TelemetryRecord;

/**
 * The telemetry service's interface: a proxy that writes each call into a binder transaction.
 */
public class IClientTelemetryService implements IInterface {
    /**
     * Written first into each parcel so the receiving side can check which interface the call is
     * for.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    public static final int TRANSACTION_SEND = 1;

    public final IBinder remote;

    public IClientTelemetryService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * One-way: the call returns as soon as the record is handed over.
     */
    public void send(TelemetryRecord record) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            record.writeToParcel(data, 0);
            // No reply parcel is passed, as a one-way call gets no reply.
            remote.transact(TRANSACTION_SEND, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the pooled parcel goes back even when transact throws.
            data.recycle();
        }
    }
}
