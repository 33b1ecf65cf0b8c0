package app.net;

import android.view.View;

/**
 * The view of one list row and the adapter that shows it.
 */
public class ViewHolder {
    public final MultiTypeAdapter adapter;
    public final View itemView;

    public ViewHolder(MultiTypeAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }
}
