package api;

import android.content.Context;
import android.os.Looper;

import calls.ConnectionListener;
import calls.FailureListener;
import features.ApiFeature;
import service.ConnectionSettings;

/**
 * Replacement for Google Play services' client framework: a service API, named, with the factory
 * that builds its clients.
 */
public final class ServiceApi<O> {
    public final String name;
    public final ClientFactory factory;
    public final Key key;

    public ServiceApi(String name, ClientFactory factory, Key key) {
        this.name = name;
        this.factory = factory;
        this.key = key;
    }

    /**
     * Tells the clients of one API apart from those of another.
     */
    public static final class Key<C extends Connection> {
    }

    public abstract static class ClientFactory {
        public abstract Connection buildClient(Context context, Looper looper, ConnectionSettings settings, Object options, ConnectionListener connectionListener, FailureListener failureListener);
    }

    /**
     * A client's connection to its service: connected once, then the calls, then disconnected.
     */
    public interface Connection {
        void connect();

        void disconnect();

        ApiFeature[] getApiFeatures();
    }
}
