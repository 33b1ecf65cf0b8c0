package app.net;

import android.app.Activity;

import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * A user's detail screen as its presenter sees it.
 */
public interface UserDetailView extends BaseView {
    void resetViews();

    void initViews();

    String getUid();

    void onUserInfoLoaded(UserInfoResp userInfo);

    Activity getActivity();
}
