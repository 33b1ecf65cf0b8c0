/*
 * Fetches the friend contact list on a background thread and turns it into list rows.
 * doInBackground sends a synchronous request tagged with this task and fills the supplied IData
 * with group rows, a count row and friend rows. It returns a MailListResult holding either that
 * data or an error message. onPostExecute passes the result to the callback unless
 * setCancelled(true) was called, and onCancelled cancels the tagged request.
 */
package app.net;

import android.os.AsyncTask;

import app.chat.main.R;

import com.lzy.okgo.cache.CacheMode;
import com.lanrafen.chat.feature.home.friend.adapter.model.IData;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.MailListReq;
import com.nortanex.httpclient.model.response.MailListResp;

import java.util.List;

/**
 * 获取好友通讯录
 */
public class MailListTask extends AsyncTask<IData, Void, MailListResult> {
    public final MailListCallback callback;
    public boolean cancelled;

    public MailListTask(MailListCallback callback) {
        this.callback = callback;
        this.cancelled = false;
    }

    @Override
    public MailListResult doInBackground(IData... data) {
        // execute must be given at least one argument; a null one is replaced with a fresh IData.
        if (data[0] == null) {
            data[0] = new IData();
        }

        // build mailList req
        String version = "1"; // 好友列表版本
        BaseReq<MailListResp> req = new MailListReq(version, null);
        // The tag lets onCancelled find this request through RequestSender.cancel(this).
        req.setCancelTag(this);
        req.setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE); // 先请求网络，如果请求网络失败，则读取缓存，如果网络和缓存都没有数据，则回调失败

        HttpResponse<BaseResp<MailListResp>> response = req.executeSync();
        // 网络失败
        if (!response.isSuccessful()) {
            return new MailListResult(response.getException().getMessage());
        }
        // 服务器返回失败
        MailListResp mailListResp = response.body().getData();
        if (mailListResp == null) {
            return new MailListResult("data null");
        }
        // 服务器没有返回数据
        List<MailListResp.Friend> fd = mailListResp.fd;
        if (fd == null) {
            return new MailListResult("data.fd null");
        }

        // Rows are added in a fixed order. For example, 2 groups and 3 friends yield two group
        // rows, a CountItem of 3, then three friend rows. The result count is 3 because it counts
        // friends only.
        if (mailListResp.group != null) {
            for (MailListResp.Group group : mailListResp.group) {
                data[0].add(new ContactItem(group, R.drawable.group_avatar_placeholder));
            }
        }
        data[0].add(new CountItem(fd.size()));
        for (MailListResp.Friend friend : fd) {
            data[0].add(new ContactItem(new FriendItemModel(friend)));
        }
        data[0].build();
        return new MailListResult(data[0], fd.size());
    }

    @Override
    public void onPostExecute(MailListResult result) {
        super.onPostExecute(result);
        if (callback != null && !cancelled) {
            callback.onResult(result);
        }
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        RequestSender.cancel(this);
    }
}
