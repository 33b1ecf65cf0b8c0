/*
 * Plain holder for connection options, built either from a bare array of string values or from
 * primary and secondary strings with three flags.
 */
package app.net;

public class ConnectionSettings {
    public String  primary;
    public String  secondary;
    public boolean enabled;
    public boolean cached;
    public boolean verbose;
    public String[] values;

    /**
     * Leaves primary, secondary and all flags at their defaults (null and false); only values is
     * set.
     */
    public ConnectionSettings (String ... values){
        this.values = values;
    }

    public ConnectionSettings (String primary, String secondary) {
        // Flags not given default to false, so (a, b) is the same as (a, b, false, false, false),
        // and values stays null.
        this (primary, secondary, false, false, false);
    }

    public ConnectionSettings (String primary, String secondary, boolean enabled, boolean cached) {
        this (primary, secondary, enabled, cached, false);
    }

    public ConnectionSettings (String primary, String secondary, boolean enabled, boolean cached, boolean verbose) {
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.cached = cached;
        this.verbose = verbose;
    }
}
