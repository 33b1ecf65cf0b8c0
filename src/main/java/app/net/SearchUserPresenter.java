/*
 * Runs account searches for a SearchUserView and shows the results through its own RecyclerView
 * adapter. Each search first cancels requests still tagged with this presenter, so a pending older
 * query is dropped; an empty key clears the list without sending anything. Results and failures
 * are ignored once detachView has nulled the view, and detachView also cancels anything pending.
 * Each row shows nick and login name, and tapping it opens that user's detail screen.
 */
package app.net;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.request.SearchUserReq;
import com.nortanex.httpclient.model.response.UserInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches users by account and lists them; a tap opens the user's detail.
 */
public class SearchUserPresenter {
    /**
     * Null after detachView; both callbacks check it before touching the adapter.
     */
    private SearchUserView view;
    /**
     * Created once and kept across attachRecyclerView calls, so results survive attaching a new
     * RecyclerView.
     */
    private final ResultAdapter adapter = new ResultAdapter();

    public SearchUserPresenter(SearchUserView view) {
        this.view = view;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void search(String key) {
        // Cancelling before the empty check also stops a pending search when the key is cleared.
        RequestSender.cancel(this);
        if (TextUtils.isEmpty(key)) {
            adapter.show(new ArrayList<>());
            return;
        }
        // The presenter itself is the cancel tag, matching the cancel calls in search and
        // detachView.
        new SearchUserReq(key).setCancelTag(this).executeAsync(new BaseCallback<List<UserInfoResp>>() {
            @Override
            public void onSuccess(List<UserInfoResp> users) {
                if (view != null) {
                    adapter.show(users);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    // On failure the list is emptied rather than left with the previous query's
                    // results.
                    adapter.show(new ArrayList<>());
                    ToastUtils.show(msg);
                }
            }
        });
    }

    public void detachView() {
        RequestSender.cancel(this);
        view = null;
    }

    public List<UserInfoResp> getResults() {
        // Returns the adapter's current list itself, not a copy; show replaces that list instead
        // of changing it.
        return adapter.users;
    }

    private static class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<UserInfoResp> users = new ArrayList<>();

        void show(List<UserInfoResp> users) {
            this.users = users;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.tio_search_user_item, parent, false);
            // Anonymous subclass because RecyclerView.ViewHolder is abstract; row views are looked
            // up by id at bind time.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UserInfoResp user = users.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_nick)).setText(TextFormatter.format(user.nick));
            ((TextView) holder.itemView.findViewById(R.id.tv_account)).setText(TextFormatter.format(user.loginname));
            // The numeric user id is passed to the detail screen as a string, with null as the
            // third argument.
            holder.itemView.setOnClickListener(v -> UserDetailActivity.start(v.getContext(), String.valueOf(user.id), null));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
