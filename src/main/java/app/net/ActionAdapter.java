/*
 * Adapts a list of BaseAction entries to grid items that each show the action's icon and its title
 * string resource. Each getView call reuses or inflates an item layout, binds the action at that
 * position, and schedules a height change so each row is half the function panel height.
 */
package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.app.R;

import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;

import java.util.List;

public class ActionAdapter extends BaseAdapter {
    public final List<BaseAction> actions;

    public ActionAdapter(List<BaseAction> actions) {
        this.actions = actions;
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public BaseAction getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an ID changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.actions_item_layout, null);
        }
        final View itemView = convertView;
        // Deferred to the parent's queue so it runs after getView returns and the view has been
        // attached with layout params.
        parent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // For example, a 300 px panel height gives 150 px rows; getDimensionPixelOffset
                // drops any fraction before the halving.
                params.height = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.function_panel_height) / 2;
                itemView.setLayoutParams(params);
            }
        });

        BaseAction action = actions.get(position);
        ImageView iv = convertView.findViewById(R.id.imageView);
        iv.setImageResource(action.iconResId);
        TextView tv = convertView.findViewById(R.id.textView);
        tv.setText(parent.getContext().getString(action.titleId));

        return convertView;
    }
}
