/*
 * Caches the current user after the first successful fetch, and sends friend requests through
 * RequestSender. Each request's HTTP response is turned into a Callback onSuccess or onFailure.
 * For transport errors, the exception's message goes to onFailure. For answered requests, the
 * server message goes to onFailure when the body is judged unsuccessful. addFriend judges success
 * by the body's isOk flag, while checkAddFriend and applyFriend judge it by a non-null data value.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.AddFriendReq;
import com.nortanex.httpclient.model.request.CheckAddFriendReq;
import com.nortanex.httpclient.model.request.FriendApplyReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.AddFriendResp;
import com.nortanex.httpclient.model.response.FriendApplyResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

// 账号 API
public class UserFriendApi extends BaseUserApi {
    /**
     * Null until requestCurrUser succeeds through fetchCurrUser, and never cleared here, so later
     * fetchCurrUser and getNick calls are served from it.
     */
    public UserCurrResp currUser;

    @Override
    public String getNick() {
        if (currUser != null) {
            return currUser.nick;
        }
        return null;
    }

    @Override
    public void fetchCurrUser(Callback<UserCurrResp> callback) {
        // A cache hit answers at once with onSuccess only, so onFinish is called only on the
        // network path.
        if (currUser != null) {
            callback.onSuccess(currUser);
        } else {
            // Every call made before the first response arrives starts its own request, because
            // currUser is set only in onSuccess.
            requestCurrUser(new Callback<UserCurrResp>() {
                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    callback.onFailure(msg);
                }

                @Override
                public void onSuccess(UserCurrResp data) {
                    // Stored before forwarding, so getNick already returns the new nick inside the
                    // caller's onSuccess.
                    currUser = data;
                    callback.onSuccess(currUser);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    callback.onFinish();
                }
            });
        }
    }

    @Override
    public void addFriend(int touid, final Callback<AddFriendResp> callback) {
        // touid is sent as its decimal string, for example 42 becomes "42".
        RequestSender.post(this, new AddFriendReq(String.valueOf(touid)), new BaseResponseCallback<BaseResp<AddFriendResp>>() {
            @Override
            public void onError(HttpResponse<BaseResp<AddFriendResp>> response) {
                super.onError(response);
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<AddFriendResp>> response) {
                BaseResp<AddFriendResp> body = response.body();
                AddFriendResp data = body.getData();
                // Success follows the body's isOk flag, so onSuccess may receive null data, and a
                // failed body passes its server message to onFailure.
                if (body.isOk()) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(body.getMsg());
                }
            }
        });
    }

    @Override
    public void checkAddFriend(int touid, final Callback<Integer> callback) {
        RequestSender.get(this, new CheckAddFriendReq(String.valueOf(touid)), new BaseResponseCallback<BaseResp<Integer>>() {
            @Override
            public void onError(HttpResponse<BaseResp<Integer>> response) {
                super.onError(response);
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<Integer>> response) {
                BaseResp<Integer> body = response.body();
                Integer data = body.getData();
                // Success is decided by non-null data alone, without isOk, so a body whose data is
                // 0 still reaches onSuccess.
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(body.getMsg());
                }
            }
        });
    }

    @Override
    public void applyFriend(int touid, String msg, final Callback<FriendApplyResp> callback) {
        RequestSender.post(this, new FriendApplyReq(String.valueOf(touid), msg), new BaseResponseCallback<BaseResp<FriendApplyResp>>() {
            @Override
            public void onError(HttpResponse<BaseResp<FriendApplyResp>> response) {
                super.onError(response);
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<FriendApplyResp>> response) {
                BaseResp<FriendApplyResp> body = response.body();
                FriendApplyResp data = body.getData();
                // As in checkAddFriend, a null data value is treated as failure whatever isOk
                // says.
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(body.getMsg());
                }
            }
        });
    }

    /**
     * 请求当前真实登录用户
     */
    public void requestCurrUser(final Callback<UserCurrResp> callback) {
        // Forwards each SimpleCallback event to the caller unchanged; super.onFinish runs first so
        // the base behavior happens before the caller's onFinish.
        new UserCurrReq().executeAsync(new SimpleCallback<UserCurrResp>() {
            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(UserCurrResp data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }
        });
    }
}
