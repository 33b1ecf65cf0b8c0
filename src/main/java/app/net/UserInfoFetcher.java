package app.net;

import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.request.UserInfoReq;
import com.nortanex.httpclient.model.response.UserInfoResp;

public class UserInfoFetcher extends UserInfoModel {

    /**
     * Fetches the user information for the given user.
     *
     * @param userId   The ID of the user to fetch information for.
     * @param callback The callback to invoke with the user information.
     */
    @Override
    public void fetchUserInfo(final String userId, final BaseLoader.Callback<UserInfoResp> callback) {
        // Create a new UserInfoReq object with the specified user ID.
        RequestSender.post(this, new UserInfoReq(userId), new BaseResponseCallback<BaseResp<UserInfoResp>>() {
            @Override
            public void onError(HttpResponse<BaseResp<UserInfoResp>> response) {
                super.onError(response);
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<UserInfoResp>> response) {
                // Get the user information from the response.
                UserInfoResp userInfo = response.body().getData();
                if (userInfo != null) {
                    // If the user information is not null, invoke the callback with the user information.
                    callback.onSuccess(userInfo);
                } else {
                    // If the user information is null, invoke the callback with an error message.
                    callback.onFailure(response.body().getMsg());
                }
            }
        });
    }

}
