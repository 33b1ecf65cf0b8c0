/*
 * Loads a user's profile by posting a UserInfoReq through RequestSender and caches the returned
 * UserInfoResp in userInfo. getUserId returns the cached record's id as a string, or null before
 * any load that returned data. Results reach the caller through the BaseLoader callback: the data
 * on success, or a message on failure.
 */
package app.net;

import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.UserInfoResp;

public class UserInfoPresenter extends UserInfoPresenterBase {
    public UserInfoResp userInfo;

    @Nullable
    @Override
    public String getUserId() {
        // A numeric id such as 42 comes back as "42".
        return userInfo != null ? String.valueOf(userInfo.id) : null;
    }

    @Override
    public void loadUserInfo(final String userId, final BaseLoader.Callback<UserInfoResp> callback) {
        UserInfoReq req = new UserInfoReq(userId);
        RequestSender.post(this,
                req,
                new BaseResponseCallback<BaseResp<UserInfoResp>>() {
                    @Override
                    public void onError(HttpResponse<BaseResp<UserInfoResp>> error) {
                        super.onError(error);
                        // The failure message is taken from the exception carried by the error
                        // response.
                        callback.onFailure((error.getException()).getMessage());
                    }

                    @Override
                    public void onSuccess(HttpResponse<BaseResp<UserInfoResp>> success) {
                        // userInfo is overwritten even when the body has no data. In that case
                        // getUserId returns null again and the caller receives the body's message.
                        userInfo = success.body().getData();
                        if (userInfo != null) {
                            callback.onSuccess(userInfo);
                        } else {
                            callback.onFailure((success.body()).getMsg());
                        }
                    }
                }
        );
    }
}
