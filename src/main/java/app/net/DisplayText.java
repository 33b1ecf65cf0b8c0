/*
 * Static helper that hands text formatting to MsgContentUtils.formatText.
 */
package app.net;

public final class DisplayText {
    private DisplayText() {
    }

    /**
     * 显示服务端转义过的文本
     */
    public static String format(String text) {
        return MsgContentUtils.formatText(text);
    }
}
