package app.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.p2p.customization.P2PActions;
import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话界面：消息列表、输入框和发送按钮
 */
public abstract class BaseChatFragment extends Fragment implements ChatView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MsgAdapter msgAdapter = new MsgAdapter();
    public TioMsg shareMessage;
    public RecyclerView msgListView;
    public EditText inputView;
    public GridView actionsView;
    private Runnable olderMessagesLoader;
    private boolean stickToBottom = true;

    public Handler getMainHandler() {
        return mainHandler;
    }

    public abstract FragmentActivity getSessionActivity();

    public abstract boolean sendShareMessage(boolean isShare, String contentString);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tio_chat_session_fragment, container, false);
        msgListView = root.findViewById(R.id.rv_msg);
        msgListView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        msgListView.setAdapter(msgAdapter);
        msgListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                stickToBottom = !recyclerView.canScrollVertically(1);
                if (dy < 0 && !recyclerView.canScrollVertically(-1) && olderMessagesLoader != null) {
                    olderMessagesLoader.run();
                }
            }
        });
        inputView = root.findViewById(R.id.et_input);
        root.findViewById(R.id.btn_send).setOnClickListener(v -> onSendClick());
        actionsView = root.findViewById(R.id.gv_actions);
        ActionAdapter actionAdapter = new ActionAdapter(getActions());
        actionsView.setAdapter(actionAdapter);
        actionsView.setOnItemClickListener((parent, view, position, id) -> actionAdapter.getItem(position).onClick(this));
        root.findViewById(R.id.iv_more).setOnClickListener(v ->
                actionsView.setVisibility(actionsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        return root;
    }

    /**
     * "+" 面板的功能
     */
    public List<BaseAction> getActions() {
        return P2PActions.get();
    }

    public void onSendClick() {
        String text = inputView.getText().toString();
        if (StringUtils2.isEmpty(text.trim())) {
            ToastUtils.show(getString(R.string.tio_chat_empty_msg));
            return;
        }
        if (sendShareMessage(false, text)) {
            inputView.setText("");
        } else {
            ToastUtils.show(getString(R.string.tio_chat_send_failed));
        }
    }

    @Override
    public void setOlderMessagesLoader(Runnable loader) {
        olderMessagesLoader = loader;
    }

    @Override
    public void showMessages(List<TioMsg> messages) {
        msgAdapter.setMessages(messages);
        if (msgListView != null && stickToBottom && !messages.isEmpty()) {
            msgListView.scrollToPosition(messages.size() - 1);
        }
    }

    public List<TioMsg> getMessages() {
        return msgAdapter.messages;
    }

    private static final class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.Holder> {
        List<TioMsg> messages = new ArrayList<>();

        void setMessages(List<TioMsg> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tio_chat_msg_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TioMsg msg = messages.get(position);
            holder.name.setText(msg.getName());
            holder.content.setText(msg.getContent());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView content;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_name);
                content = itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
