/*
 * Runs one sync of the chat session list. syncAsync posts syncInternal through ImSdk. syncInternal
 * fetches pending sync data over a blocking HTTP call, converts it into a ChatListResult,
 * acknowledges the highest rid received and posts the result through the event bus. A failed fetch
 * or a failed acknowledgement posts a failed result instead. One shared instance is provided by a
 * holder class.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.SynAckReq;
import com.nortanex.httpclient.model.request.SynChatReq;
import com.nortanex.httpclient.model.response.SynChatResp;
import com.nortanex.httpclient.model.response.internal.SynItemBean;

/**
 * 同步管理器
 */
public class SynchronizationManager {
    public static class Holder {
        /**
         * The holder class is initialised on the first getInstance call, and JVM class
         * initialisation creates this instance exactly once, even across threads.
         */
        public static final SynchronizationManager instance = new SynchronizationManager();

        public static SynchronizationManager getInstance() {
            return instance;
        }
    }

    public static SynchronizationManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * 检测同步消息内容，进行ack
     *
     * @return true: ack成功
     */
    public final boolean checkSyncResult(@Nullable SynChatResp resp) {
        if (resp == null) {
            return false;
        }

        SynItemBean synItemBean = resp.getSyncItem();
        if (synItemBean == null) {
            return false;
        }

        // The batch's highest rid is sent as a decimal string, so 1024 becomes "1024".
        long ridMax = synItemBean.getRidMax();
        return acknowledge(String.valueOf(ridMax));
    }

    /**
     * ack
     */
    public final boolean acknowledge(@NonNull String ridMax) {
        // Called from syncInternal, which syncAsync runs through ImSdk.post rather than on the
        // caller's thread.
        HttpResponse<BaseResp<String>> httpResponse = new SynAckReq(ridMax).executeSync();
        // Success reflects only the HTTP outcome; the BaseResp body is not inspected.
        return httpResponse.isSuccessful();
    }

    /**
     * 请求同步消息
     */
    @Nullable
    public final SynChatResp fetchSyncChat(@Nullable String ridMin) {
        // Blocks the calling thread until the response arrives.
        HttpResponse<BaseResp<SynChatResp>> httpResponse = new SynChatReq(ridMin).executeSync();
        if (!httpResponse.isSuccessful()) {
            return null;
        }

        BaseResp<SynChatResp> baseResp = httpResponse.body();
        if (baseResp == null) {
            return null;
        }

        // The data itself may still be null, which syncInternal treats the same as a failed
        // request.
        return baseResp.getData();
    }

    /**
     * 异步同步
     */
    public void syncAsync() {
        ImSdk.post(this::syncInternal);
    }

    /**
     * 构建同步状态
     */
    @NonNull
    public final ChatListResult buildSyncState(@NonNull SynChatResp chatResp) {
        boolean hasMore = false;

        // Only a value of 1 means more pages; 0 or any other value means none.
        int more = chatResp.getMore();
        // 是否还有下一页
        if (more == 1) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        boolean hasNext = hasMore;

        if (hasNext) {
            // reset runs before the conversions below, so they start from the reset converter
            // state.
            SyncConverter.reset();
        }

        return ChatListResult.of(
                hasNext,
                SyncLists.wrap(SyncConverter.convertChats(chatResp.getChatList())),
                SyncLists.wrap(SyncConverter.convertExtras(chatResp.getExtraList()))
        );
    }

    public final void syncInternal() {
        // 请求同步消息
        SynChatResp chatResp = fetchSyncChat(null);
        if (chatResp == null) {
            EventBusHelper.postSessionListSync(ChatListResult.failed());
            return;
        }

        // 构建同步状态
        ChatListResult syncState = buildSyncState(chatResp);

        // ack同步消息
        if (!checkSyncResult(chatResp)) {
            // ack 失败时发送失败结果
            EventBusHelper.postSessionListSync(ChatListResult.failed());
            return;
        }

        // 通过eventbus更新会话列表
        EventBusHelper.postSessionListSync(syncState);
    }
}
