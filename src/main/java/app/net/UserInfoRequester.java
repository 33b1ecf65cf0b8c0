/*
 * Fetches a user's profile by posting a UserInfoReq for the uid and passing the parsed
 * UserInfoResp or an error message to the caller's callback.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.UserInfoResp;

public class UserInfoRequester extends UserInfoFetcher {
    @Override
    public void fetchUserInfo(String uid, BaseNetPresenter.Callback<UserInfoResp> callback) {
        UserInfoReq userInfoReq = new UserInfoReq(uid);
        RequestSender.post(this, userInfoReq, new BaseResponseCallback<BaseResp<UserInfoResp>>() {
            @Override
            public void onError(HttpResponse<BaseResp<UserInfoResp>> httpResponse) {
                super.onError(httpResponse);
                callback.onFailure(httpResponse.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<UserInfoResp>> httpResponse) {
                UserInfoResp data = httpResponse.body().getData();
                // A reply without data is reported as failure with the server's message; transport
                // errors report the exception message after the base callback's onError runs.
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(httpResponse.body().getMsg());
                }
            }
        });
    }
}
