/*
 * A single-method callback whose implementer reloads its list when refreshList is called.
 */
package app.net;

/**
 * 列表要重新加载
 */
public interface RefreshCallback {
    void refreshList();
}
