/*
 * Subtype of TextFormatter that adds and changes nothing.
 */
package app.net;

public class NameFormatter extends TextFormatter {
}
