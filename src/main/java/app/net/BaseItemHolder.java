/*
 * Holds one inflated row view per instance. setContext must come before createView, and createView
 * before bind, since bind wraps the stored itemView in a new ViewHolder on each call.
 */
package app.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Shows one kind of MultiTypeAdapter row: inflates its layout once and binds each item into it.
 */
public abstract class BaseItemHolder<T extends BaseItem> {
    private Context context;
    private View itemView;

    public abstract int getLayoutId();

    public abstract void bind(ViewHolder holder, int position, T item);

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View createView() {
        // With a null parent, the layout_* attributes of the XML root are not applied.
        itemView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        return itemView;
    }

    public final void bind(MultiTypeAdapter adapter, int position, T item) {
        bind(new ViewHolder(adapter, itemView), position, item);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
