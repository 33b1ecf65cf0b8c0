/*
 * Passes both loading and release straight to one UserInfoPresenter that this model owns.
 */
package app.net;

import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * Loads the user of a detail screen.
 */
public class UserDetailModelImpl {
    /**
     * Created with this object and never replaced, so release reaches the same presenter that
     * getUserInfo used.
     */
    private final UserInfoPresenter userInfoPresenter = new UserInfoPresenter();

    public void getUserInfo(String uid, BaseNetPresenter.Callback<UserInfoResp> callback) {
        userInfoPresenter.loadUserInfo(uid, callback);
    }

    public void release() {
        userInfoPresenter.release();
    }
}
