package app.net;

/**
 * Makes the page of one main-screen tab.
 */
public interface TabFactory {
    BaseListFragment create();
}
