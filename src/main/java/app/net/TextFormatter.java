package app.net;

/**
 * Text shown for a name: an empty string for none.
 */
public class TextFormatter {
    public static CharSequence format(String text) {
        return text == null ? "" : text;
    }
}
