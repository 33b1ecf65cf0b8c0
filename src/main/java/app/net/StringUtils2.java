/*
 * Holds null-tolerant text helpers, plus resUrl, which joins a relative resource path to the
 * resource server base with exactly one slash between them.
 */
package app.net;

public class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String toText(CharSequence s) {
        return s == null ? "" : s.toString();
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 资源的相对路径补全为资源服务器地址；完整地址原样返回
     */
    public static String resUrl(String path) {
        if (isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = ServerConfig.getResourceUrl();
        if (base == null) {
            return path;
        }
        // With both slashes present, one is dropped: "B/" and "/x.png" give "B/x.png".
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        // With exactly one slash it is kept, and with none one is added: "B" and "x.png" give
        // "B/x.png".
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }
}
