package app.net;

import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * Loads a user's info and keeps the id of the user last loaded.
 */
public abstract class UserInfoPresenterBase extends BaseNetPresenter {
    @Nullable
    public abstract String getUserId();

    public abstract void loadUserInfo(String userId, BaseLoader.Callback<UserInfoResp> callback);

    public void release() {
        RequestSender.cancel(this);
    }
}
