/*
 * ListView adapter for items of several kinds, each drawn by a holder class registered for the
 * item's view type. For a new row, getView creates a holder reflectively and stores it as the
 * row's tag. On reuse it takes the holder back from the tag before binding the item. setData swaps
 * the whole IData and refreshes the list.
 */
package app.net;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrafen.chat.feature.home.friend.adapter.model.IData;

public class MultiTypeAdapter extends BaseAdapter {
    public final Context context;
    public IData data = new IData();

    public MultiTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * ListView expects getItemViewType to return values from 0 to getViewTypeCount() minus 1, so
     * keys registered here should run consecutively from 0.
     */
    public final SparseArray<Class<? extends BaseItemHolder<? extends BaseItem>>> viewTypes = new SparseArray<>(3);

    public void registerViewType(int viewType, Class<? extends BaseItemHolder<? extends BaseItem>> holder) {
        viewTypes.put(viewType, holder);
    }

    public IData getData() {
        return data;
    }

    public final BaseItemHolder<BaseItem> createViewHolder(BaseItem item) {
        BaseItemHolder<BaseItem> holder = null;
        try {
            //noinspection unchecked
            holder = (BaseItemHolder<BaseItem>) viewTypes.get(item.getViewType()).newInstance();
            holder.setContext(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public BaseItem getItem(int position) {
        return (BaseItem) data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setData(IData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseItem item = getItem(position);
        if (item != null) {
            return item.getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseItem item = getItem(position);
        if (item == null) {
            return null;
        }
        BaseItemHolder<BaseItem> holder;
        if (convertView == null) {
            holder = createViewHolder(item);
            if (holder != null) {
                convertView = holder.createView();
                convertView.setTag(holder);
            }
        } else {
            //noinspection unchecked
            holder = (BaseItemHolder<BaseItem>) convertView.getTag();
        }
        // Reached with null when holder creation failed, and then no row view is returned.
        if (holder == null) {
            return null;
        }
        holder.bind(this, position, item);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Falls back to the BaseAdapter default of one type when nothing is registered.
        int viewTypeCount = viewTypes.size();
        if (viewTypeCount != 0) {
            return viewTypeCount;
        }
        return super.getViewTypeCount();
    }
}
