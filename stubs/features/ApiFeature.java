package features;

/**
 * Replacement for Google Play services' client framework (not served by any registry): a feature
 * of a service API, by name and version.
 */
public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /**
     * True when this feature, offered by a client, serves a call that needs the other one.
     */
    public boolean covers(ApiFeature needed) {
        return name.equals(needed.name) && version >= needed.version;
    }
}
