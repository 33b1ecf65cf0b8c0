package app.net;

/**
 * A MultiTypeAdapter row holder whose binding is named convert.
 */
public abstract class ItemHolderBase<T extends BaseItem> extends BaseItemHolder<T> {

    public abstract void convert(ViewHolder holder, int position, T data);

    @Override
    public void bind(ViewHolder holder, int position, T item) {
        convert(holder, position, item);
    }
}
