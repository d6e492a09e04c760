package service;

/**
 * Replacement for Google Play services' client framework: options of the telemetry API.
 */
public final class TelemetryOptions {
    public static final TelemetryOptions DEFAULT_OPTIONS = new TelemetryOptions(null);

    /**
     * Name of the API that the telemetry is about, or null.
     */
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
