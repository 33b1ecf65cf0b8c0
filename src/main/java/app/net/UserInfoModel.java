/*
 * Abstract network presenter; subclasses fetch one user's info and report the result through the
 * callback.
 */
package app.net;

import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * Loads a user's info.
 */
public abstract class UserInfoModel extends BaseNetPresenter {
    public abstract void fetchUserInfo(String userId, BaseLoader.Callback<UserInfoResp> callback);
}
