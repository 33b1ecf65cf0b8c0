/*
 * Runs the chat screen: a message list fed through showMessages, a text box sent through the
 * subclass's sendShareMessage, a "+" grid of BaseActions, a hold-to-talk button, and sending and
 * opening of files. The touch handler's start and stop steps share the recorder, voiceFile and
 * recordStart fields, and a non-null recorder marks a recording in progress. Voice clips and
 * picked files go up through ChatUploadReq, and nothing is added to the list locally. Tapping a
 * file message downloads it on a worker thread and posts the open or the error back through
 * mainHandler. Activity results are handed to the actions whose request code matches.
 */
package app.net;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.p2p.customization.P2PActions;
import com.lanrafen.chat.feature.session.common.adapter.msg.TioMsg;
import com.lanrafen.chat.feature.share.group.ShareGroupActivity;
import com.lanrafen.newpay.dialog.OpenRedPaperDialog;
import com.lanrafen.newpay.feature.transfer.TransferActivity;
import com.lzy.okgo.OkGo;
import com.nortanex.androidutils.feature.player.VideoPlayerActivity;
import com.nortanex.audiorecord.TioAudioLayout;
import com.nortanex.httpclient.model.request.ChatUploadReq;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;
import com.nortanex.imclient.model.body.wx.msg.MsgContents;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 会话界面：消息列表、输入框和发送按钮
 */
public abstract class BaseChatFragment extends Fragment implements ChatView {
    /**
     * Bound to the main looper, so runnables posted from the download thread in openFile run on
     * the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MsgAdapter msgAdapter = new MsgAdapter(this::onMessageClick, this::onMessageLongClick);
    public TioMsg shareMessage;
    public RecyclerView msgListView;
    public EditText inputView;
    public GridView actionsView;
    public TioAudioLayout audioLayout;
    /**
     * Non-null only while a recording runs; the move and stop handling check it to ignore a
     * gesture whose start failed or was refused.
     */
    public MediaRecorder recorder;
    public File voiceFile;
    private long recordStart;
    private Runnable olderMessagesLoader;
    /**
     * True while the list cannot scroll further down; it starts true so the first showMessages
     * lands on the newest message.
     */
    private boolean stickToBottom = true;

    public Handler getMainHandler() {
        return mainHandler;
    }

    public abstract FragmentActivity getSessionActivity();

    public abstract boolean sendShareMessage(boolean isShare, String contentString);

    public abstract boolean sendCard(int cardId, byte cardType);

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
                // canScrollVertically(1) is false at the bottom, so the list follows new messages
                // only while the user has not scrolled up.
                stickToBottom = !recyclerView.canScrollVertically(1);
                // An upward scroll (dy < 0) that ends at the top asks for older messages; this
                // fires again each time that happens, and is skipped while no loader is set.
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
        // Each grid cell is a BaseAction that receives this fragment and starts its own flow.
        actionsView.setOnItemClickListener((parent, view, position, id) -> actionAdapter.getItem(position).onClick(this));
        root.findViewById(R.id.iv_more).setOnClickListener(v ->
                actionsView.setVisibility(actionsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        audioLayout = root.findViewById(R.id.audio_layout);
        // The listener returns true for every event, so the button keeps receiving MOVE and UP for
        // the whole press.
        root.findViewById(R.id.btn_voice).setOnTouchListener((v, event) -> onVoiceTouch(event));
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are dropped before any action sees them.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Every action whose request code matches gets the result, so actions that share a code
        // would all run.
        for (BaseAction action : getActions()) {
            if (action.requestCode() == requestCode) {
                action.onResult(this, data);
            }
        }
    }

    /**
     * 按住说话：按下开始录音，上滑超过一段距离显示取消，松开时发送或取消
     */
    private boolean onVoiceTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // getY is relative to the button, so a negative value means above its top
                    // edge. At density 3.0 the threshold is -150 px: a finger at y = -160 switches
                    // to the idle look, while y = -100 keeps the recording look.
                    if (event.getY() < -50 * getResources().getDisplayMetrics().density) {
                        audioLayout.showIdle();
                    } else {
                        audioLayout.showRecording(0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Whether to cancel is read back from the layout's idle view rather than kept in a
                // field: the release cancels if that view is visible at this moment.
                stopRecording(audioLayout.binding.idleView.getVisibility() == View.VISIBLE);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopRecording(true);
                break;
        }
        return true;
    }

    private void startRecording() {
        // Without the microphone permission it asks for it and returns with recorder still null,
        // so the rest of this gesture is ignored.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            ToastUtils.show(getString(R.string.tio_chat_no_record_permission));
            return;
        }
        // A millisecond timestamp in the name gives each clip its own file in the cache directory.
        voiceFile = new File(requireContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        // MediaRecorder needs the order source, format, encoder, output file, prepare, start;
        // calls out of this order throw IllegalStateException.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // Release and clear on failure, so stopRecording finds no recorder and the gesture
            // ends without sending.
            recorder.release();
            recorder = null;
            ToastUtils.show(getString(R.string.tio_chat_record_failed));
            return;
        }
        recordStart = SystemClock.elapsedRealtime();
        audioLayout.showRecording(0);
    }

    private void stopRecording(boolean cancel) {
        if (recorder == null) {
            return;
        }
        // Integer division truncates: 2,900 ms gives 2 seconds, and a press shorter than one
        // second gives 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws RuntimeException when no valid audio was captured, as with a very
            // short press; the clip is then deleted as for a cancel.
            cancel = true;
        }
        recorder.release();
        recorder = null;
        audioLayout.hide();
        if (cancel) {
            voiceFile.delete();
        } else {
            sendFile(voiceFile, InnerMsgType.AUDIO, seconds);
        }
    }

    /**
     * 把选中的图片、视频或文件复制到缓存后发送
     */
    public void sendFile(Uri uri, InnerMsgType type) {
        try {
            // new File(name).getName() drops any directory part of the display name, so the copy
            // stays inside the cache directory. A null name throws NullPointerException, which the
            // catch below reports as a send failure.
            File file = new File(requireContext().getCacheDir(), new File(displayName(uri)).getName());
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            sendFile(file, type, 0);
        } catch (IOException | RuntimeException e) {
            ToastUtils.show(getString(R.string.tio_chat_send_failed));
        }
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Uses the provider's display name from the first row, and falls back to the URI's
            // last path segment when there is no cursor or no row.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * 上传文件，服务端把它作为消息发到会话，消息随推送显示
     */
    public void sendFile(File file, InnerMsgType type, int seconds) {
        // Tagged with this fragment as cancel tag. Success needs no local work, and a failure
        // shows the returned message through ToastUtils.
        new ChatUploadReq(getChatLinkId(), type.value, seconds, file).setCancelTag(this).executeAsync(new BaseCallback<String>() {
            @Override
            public void onSuccess(String url) {
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Only File, Video and RedPaper contents react to a tap; every other content type is ignored.
     */
    public void onMessageClick(TioMsg msg) {
        Object content = msg.getContentObj();
        if (content instanceof MsgContents.File) {
            openFile((MsgContents.File) content);
        } else if (content instanceof MsgContents.Video) {
            VideoPlayerActivity.launch(requireActivity(), StringUtils2.resUrl(((MsgContents.Video) content).url));
        } else if (content instanceof MsgContents.RedPaper) {
            new OpenRedPaperDialog(requireActivity(), ((MsgContents.RedPaper) content).serialnumber).show();
        }
    }

    /**
     * 长按消息：选择对象转发
     */
    public void onMessageLongClick(TioMsg msg) {
        startActivity(ShareGroupActivity.forward(requireContext(), getChatLinkId(), msg.getId()));
    }

    /**
     * 下载文件后用 FileOpener 打开
     */
    private void openFile(MsgContents.File fc) {
        // The activity is captured here on the main thread, because requireActivity throws once
        // the fragment is detached and the worker may finish after that.
        Activity activity = requireActivity();
        File dir = new File(activity.getCacheDir(), "received");
        dir.mkdirs();
        // getName strips any path from the sender's file name, so the download lands inside the
        // received directory; a later file with the same name overwrites it.
        File target = new File(dir, new File(fc.filename).getName());
        // A blocking OkHttp call cannot run on the main thread, so the download runs on a plain
        // worker thread.
        new Thread(() -> {
            String error;
            try (Response response = OkGo.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(StringUtils2.resUrl(fc.url)).build()).execute()) {
                if (response.isSuccessful()) {
                    Files.copy(response.body().byteStream(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    mainHandler.post(() -> FileOpener.openFile(activity, target.getPath()));
                    return;
                }
                // A non-2xx reply becomes a message built from the status code and reason, such as
                // "404 Not Found".
                error = response.code() + " " + response.message();
            } catch (IOException | IllegalArgumentException e) {
                // IllegalArgumentException comes from a malformed URL in Request.Builder; any
                // partly written file is deleted.
                target.delete();
                error = String.valueOf(e.getMessage());
            }
            // error is assigned on two paths and so is not effectively final; this copy lets the
            // lambda capture it.
            String msg = error;
            mainHandler.post(() -> ToastUtils.show(msg));
        }).start();
    }

    /**
     * "+" 面板的功能
     */
    public List<BaseAction> getActions() {
        return P2PActions.get();
    }

    public void onSendClick() {
        String text = inputView.getText().toString();
        // Whitespace-only input counts as empty, but the untrimmed text is what gets sent.
        if (StringUtils2.isEmpty(text.trim())) {
            ToastUtils.show(getString(R.string.tio_chat_empty_msg));
            return;
        }
        // The input is cleared only when the subclass reports success, so a failed send keeps the
        // text for another try.
        if (sendShareMessage(false, text)) {
            inputView.setText("");
        } else {
            ToastUtils.show(getString(R.string.tio_chat_send_failed));
        }
    }

    @Override
    public android.content.Context getActivityContext() {
        return requireContext();
    }

    @Override
    public Activity getHostActivity() {
        return requireActivity();
    }

    @Override
    public void showTransfer(TransferCallback transferCallback) {
        startActivity(TransferActivity.intent(transferCallback.request.context,
                transferCallback.info.getName(), transferCallback.info.getNickname()));
    }

    @Override
    public void setOlderMessagesLoader(Runnable loader) {
        olderMessagesLoader = loader;
    }

    @Override
    public void showMessages(List<TioMsg> messages) {
        msgAdapter.setMessages(messages);
        // msgListView is null before onCreateView runs. The list jumps to the newest item only
        // when the user was already at the bottom.
        if (msgListView != null && stickToBottom && !messages.isEmpty()) {
            msgListView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Returns the adapter's current list object, the same one last passed to showMessages.
     */
    public List<TioMsg> getMessages() {
        return msgAdapter.messages;
    }

    private static final class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.Holder> {
        final Consumer<TioMsg> onClick;
        final Consumer<TioMsg> onLongClick;
        List<TioMsg> messages = new ArrayList<>();

        MsgAdapter(Consumer<TioMsg> onClick, Consumer<TioMsg> onLongClick) {
            this.onClick = onClick;
            this.onLongClick = onLongClick;
        }

        /**
         * The list is kept by reference and fully rebound, with no per-item change notices.
         */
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
            holder.content.setText(msg.getContent() != null ? msg.getContent() : "[" + msg.getMsgType() + "]");
            // Listeners are set again on every bind, so a recycled row always acts on the message
            // it now shows.
            holder.itemView.setOnClickListener(v -> onClick.accept(msg));
            holder.itemView.setOnLongClickListener(v -> {
                onLongClick.accept(msg);
                return true;
            });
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
