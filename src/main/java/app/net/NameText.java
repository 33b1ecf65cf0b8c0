/*
 * Static-only helper; the private constructor blocks any instances.
 */
package app.net;

public final class NameText {
    private NameText() {
    }

    /**
     * 名称去掉首尾空白，没有名称时为空串
     */
    public static String process(String name) {
        return name == null ? "" : name.trim();
    }
}
