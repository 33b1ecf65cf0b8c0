/*
 * Marker interface without members.
 */
package app.net;

public interface PickerConfig {
}
