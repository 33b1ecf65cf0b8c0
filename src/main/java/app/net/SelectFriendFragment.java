/*
 * Shows a searchable friend list in a RecyclerView together with a ContactsCatalogView index. The
 * presenter is created and bound once the activity exists. It then loads with a null keyword, and
 * is detached when the view is destroyed. setKeyword forwards search text only while a presenter
 * exists.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.res.R;

import com.lanrafen.chat.widget.ContactsCatalogView;

public class SelectFriendFragment extends ActivityEvent2 implements ActivityProvider2 {

    public static SelectFriendFragment newInstance() {
        return new SelectFriendFragment();
    }

    public FriendSelectPresenter presenter;

    public void setKeyword(String text) {
        // Before onActivityCreated the presenter is still null, so keywords set that early are
        // dropped.
        if (null != presenter) {
            presenter.search(text);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.tio_select_friend_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) requireView().findViewById(R.id.recyclerView);
        ContactsCatalogView ccv_catalogList = (ContactsCatalogView) requireView().findViewById(R.id.ccv_catalogList);

        presenter = new FriendSelectPresenter(this);
        presenter.bindViews(recyclerView, ccv_catalogList);
        // A null keyword is the first search, run once the views are bound.
        presenter.search(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onActivityCreated ran first; if presenter were still null this would throw
        // NullPointerException.
        presenter.detach();
    }
}
