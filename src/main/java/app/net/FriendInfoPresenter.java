/*
 * Mediates between the friend-info screen and three server helpers. refresh loads the profile for
 * the view's uid and shows it, or toasts the error. addFriend first checks the relation and
 * applies only when not already friends. deleteFriend disables the tapped view while the request
 * runs and closes the host activity on success. release must be called when the screen goes away
 * so that all three helpers cancel their requests.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lanrafen.chat.R;
import com.nortanex.httpclient.model.response.FriendApplyResp;
import com.nortanex.httpclient.model.response.UserInfoResp;

/**
 * A friend's info: loads it into the view, sends a friend application, deletes the friend.
 */
public class FriendInfoPresenter {
    private final FriendInfoView view;
    private final UserInfoPresenter userInfoPresenter = new UserInfoPresenter();
    private final FriendDeleter friendDeleter = new FriendDeleter();
    private final UserFriendApi userFriendApi = new UserFriendApi();

    public FriendInfoPresenter(FriendInfoView view) {
        this.view = view;
    }

    public void init() {
        view.initViews();
    }

    public void refresh() {
        // The uid comes from the view on every call, so a refresh always reflects the screen's
        // current user.
        userInfoPresenter.loadUserInfo(view.getUid(), new BaseLoader.Callback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfo) {
                view.showUserInfo(userInfo);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public void addFriend(Context context, String uid) {
        // Integer.parseInt throws NumberFormatException for a non-numeric uid before any request
        // is sent.
        int touid = Integer.parseInt(uid);
        userFriendApi.checkAddFriend(touid, new BaseLoader.Callback<Integer>() {
            @Override
            public void onSuccess(Integer relation) {
                // relation is unboxed for this comparison, so it must be non-null. A value of 1
                // stops here with the already-friend message.
                if (relation == 1) {
                    ToastUtils.show(context.getString(R.string.tio_already_friend));
                    return;
                }
                // Second request, chained inside the first callback, with an empty application
                // message.
                userFriendApi.applyFriend(touid, "", new BaseLoader.Callback<FriendApplyResp>() {
                    @Override
                    public void onSuccess(FriendApplyResp data) {
                        ToastUtils.show(context.getString(R.string.tio_apply_sent));
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public void deleteFriend(View clicked) {
        // Disabling the button blocks repeat taps while the delete is in flight. Only the failure
        // path enables it again.
        clicked.setEnabled(false);
        friendDeleter.deleteFriend(Integer.parseInt(view.getUid()), new BaseNetPresenter.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show(clicked.getContext().getString(R.string.tio_delete_friend_success));
                // Only a view that is an ActivityEvent2 with a non-null host activity gets closed.
                // Otherwise the screen stays open after the success toast.
                Activity activity = view instanceof ActivityEvent2 ? ((ActivityEvent2) view).getHostActivity() : null;
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Re-enabled so the user can retry.
                clicked.setEnabled(true);
                ToastUtils.show(msg);
            }
        });
    }

    public void release() {
        userInfoPresenter.release();
        friendDeleter.release();
        userFriendApi.release();
    }
}
