/*
 * Returns the text unchanged, or an empty string when it is null.
 */
package app.net;

/**
 * 显示用文字
 */
public class TextUtils2 {
    public static String formatText(String text) {
        return text == null ? "" : text;
    }
}
