package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ServiceApi;
import calls.ConnectionListener;
import calls.FailureListener;
import features.ApiFeature;

/**
 * Replacement for Google Play services' client framework: a client that binds to a service of the
 * Play services package and holds its interface while connected.
 */
public abstract class BoundServiceClient implements ServiceApi.Connection, ServiceConnection {
    public static final String SERVICE_PACKAGE = "com.google.android.gms";

    public final Context context;
    public final Handler handler;
    public final ConnectionListener connectionListener;
    public final FailureListener failureListener;
    /**
     * The service's interface while connected, else null.
     */
    public IInterface service;

    /**
     * serviceId and settings are not kept: binding here goes by the service's start action alone.
     */
    public BoundServiceClient(Context context, Looper looper, int serviceId, ConnectionSettings settings, ConnectionListener connectionListener, FailureListener failureListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    public abstract int getMinApkVersion();

    public abstract boolean requiresGooglePlayServices();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract Bundle buildGetServiceRequestExtras();

    public abstract IInterface createServiceInterface(IBinder binder);

    @Override
    public abstract ApiFeature[] getApiFeatures();

    @Override
    public void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(SERVICE_PACKAGE).putExtras(buildGetServiceRequestExtras());
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            fail("No service answers " + getStartServiceAction());
        }
    }

    @Override
    public void disconnect() {
        service = null;
        context.unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = createServiceInterface(binder);
        if (service == null) {
            // Nothing to call on: let the binding go before telling of the failure.
            disconnect();
            fail("The service " + getServiceDescriptor() + " gave no binder");
        } else {
            connectionListener.onConnected();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void fail(final String reason) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                failureListener.onConnectionFailed(new IllegalStateException(reason));
            }
        });
    }
}
