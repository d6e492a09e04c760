package service;

/**
 * Replacement for Google Play services' client framework: settings of a connection. A client here
 * binds with no account, so there is nothing to set.
 */
public final class ConnectionSettings {
}
