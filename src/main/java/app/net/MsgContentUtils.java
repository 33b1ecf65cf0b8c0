/*
 * Two static text helpers; both return null for null input.
 */
package app.net;

/**
 * 消息文字的收发转换：发送时去掉首尾空白、统一换行，显示时还原 HTML 转义
 */
public class MsgContentUtils {

    public static String convert(String text) {
        if (text == null) {
            return null;
        }
        // CRLF becomes a bare line feed before trimming.
        return text.replace("\r\n", "\n").trim();
    }

    public static String formatText(String content) {
        if (content == null) {
            return null;
        }
        // &amp; is undone last, so "&amp;lt;" ends as "&lt;" and does not become "<".
        return content.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
    }
}
