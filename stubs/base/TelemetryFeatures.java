package base;

import features.ApiFeature;

/**
 * Replacement for Google Play services' client framework: the features of the telemetry API.
 */
public final class TelemetryFeatures {
    public static final ApiFeature TELEMETRY = new ApiFeature("CLIENT_TELEMETRY", 1);
    public static final ApiFeature[] ALL = {TELEMETRY};
}
