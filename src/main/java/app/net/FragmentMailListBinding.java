/*
 * Hand-written ViewBinding that inflates the fragment_share_group_result layout and looks up its
 * rv_result list into the field named context. inflate passes attachToParent through to
 * LayoutInflater. When it is true, LayoutInflater returns the parent, so root and the lookup start
 * from the parent rather than the layout's own root.
 */
package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrafen.chat.R;

public class FragmentMailListBinding implements ViewBinding {
    private final View root;
    /**
     * Null if the inflated hierarchy has no view with id rv_result.
     */
    public final RecyclerView context;

    private FragmentMailListBinding(View root) {
        this.root = root;
        this.context = root.findViewById(R.id.rv_result);
    }

    public static FragmentMailListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMailListBinding(inflater.inflate(R.layout.fragment_share_group_result, parent, attachToParent));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
