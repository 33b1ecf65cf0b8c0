package app.net;

/**
 * One row of a MultiTypeAdapter list; its view type picks the holder that shows it.
 */
public abstract class BaseItem {
    public abstract int getViewType();
}
