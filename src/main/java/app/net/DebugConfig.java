/*
 * Shared on/off flag, false by default; volatile so writes on one thread are seen by others.
 */
package app.net;

public class DebugConfig {
    public static volatile boolean enabled;
}
