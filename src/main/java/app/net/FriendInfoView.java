package app.net;

import androidx.annotation.NonNull;

import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * The friend-info screen as its presenter sees it.
 */
public interface FriendInfoView extends BaseView {
    void initViews();

    void showUserInfo(UserInfoResp userInfo);

    @NonNull
    String getUid();
}
