/*
 * Fragment that lists user search results. It inflates its layout, creates the presenter once the
 * activity exists and lets the presenter drive the RecyclerView. Search keys are passed on to the
 * presenter, and the presenter is detached when the view is destroyed.
 */
package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.main.R;

public class SearchUserFragment extends ActivityEvent2 implements SearchUserView {

    public SearchUserPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tio_search_user_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is looked up here, after onCreateView has inflated the layout.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        presenter = new SearchUserPresenter(this);
        presenter.attachRecyclerView(recyclerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter from this view when the view is destroyed.
        presenter.detachView();
    }

    public void search(String key) {
        // A search arriving before onActivityCreated is dropped, because the presenter does not
        // exist yet.
        if (presenter != null) {
            presenter.search(key);
        }
    }
}
