package calls;

/**
 * Replacement for Google Play services' client framework: told when a client's service is bound.
 */
public interface ConnectionListener {
    void onConnected();
}
