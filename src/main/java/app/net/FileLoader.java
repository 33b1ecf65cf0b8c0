/*
 * Declares one lookup that returns a string for a path, with a caller-supplied default value to
 * fall back on.
 */
package app.net;

public interface FileLoader {
    String getString(String path, String defaultValue);
}
