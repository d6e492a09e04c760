package calls;

/**
 * Replacement for Google Play services' client framework: told when a client's service cannot be
 * bound.
 */
public interface FailureListener {
    void onConnectionFailed(Exception reason);
}
