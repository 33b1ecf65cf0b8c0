/*
 * Deletes a friend by posting a DelFriendReq with the id as a string, then reports the outcome to
 * the caller's callback.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.DelFriendReq;

public class FriendDeleter extends FriendApiBase {
    @Override
    public void deleteFriend(int friendId, BaseNetPresenter.Callback<String> callback) {
        DelFriendReq delFriendReq = new DelFriendReq(String.valueOf(friendId));
        RequestSender.post(this, delFriendReq, new BaseResponseCallback<BaseResp<String>>() {
            @Override
            public void onError(HttpResponse<BaseResp<String>> httpResponse) {
                super.onError(httpResponse);
                callback.onFailure(httpResponse.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<String>> httpResponse) {
                String data = httpResponse.body().getData();
                // A successful HTTP reply with no data counts as failure and passes the server's
                // message to onFailure; transport errors pass the exception's message after the
                // base handling runs.
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(httpResponse.body().getMsg());
                }
            }
        });
    }
}
