/*
 * Drives the user detail screen: it pairs a UserDetailModelImpl with the view, loads the user's
 * info by uid and hands the response to the view, and confirms deal applications through a
 * DealApplyController. Errors from either request run the base callback's handling first and are
 * then shown as a toast. release tears down the base presenter before the controller.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lanrafen.chat.feature.user.detail.UserDetailActivity;
import com.nortanex.httpclient.model.response.DealApplyResp;
import com.nortanex.httpclient.model.response.UserInfoResp;

public class UserDetailPresenter extends BaseUserDetailPresenter {

    public UserDetailPresenter(UserDetailView userDetailView) {
        super(new UserDetailModelImpl(), userDetailView);
    }

    /**
     * Given a lambda rather than a Context, so the activity is read from the view each time the
     * controller asks for it.
     */
    public final DealApplyController activityProvider = new DealApplyController(() -> {
        return getActivityContext();
    });

    @Override
    public void release() {
        super.release();

        activityProvider.release();
    }

    public void loadUserInfo() {
        // The views are reset and set up again before each request; the response reaches the view
        // only on success.
        getView().resetViews();
        getView().initViews();
        getModel().getUserInfo(getView().getUid(), new BaseNetPresenter.Callback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                UserDetailPresenter.this.getView().onUserInfoLoaded(userInfoResp);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ToastUtils.show(error);
            }
        });
    }

    public void acceptDealApply(String applyId, String applyStatus, View mBtnAdd) {
        // The button is re-enabled only in onFinish, so it stays disabled while the request is
        // pending and taps cannot start a second one.
        mBtnAdd.setEnabled(false);
        activityProvider.confirmDeal(
                applyId,
                applyStatus,
                new DealApplyRequest.Callback() {

                    @Override
                    public void onSuccess(DealApplyResp result) {
                        Activity activity = UserDetailPresenter.this.getView().getActivity();
                        // Success is delivered only to a UserDetailActivity host; with any other
                        // activity this callback throws.
                        if (activity instanceof UserDetailActivity) {
                            ((UserDetailActivity) activity).onDealApplySuccess();
                        } else {
                            throw new ClassCastException("activity not UserInfoActivity");
                        }
                    }

                    @Override
                    public void onError(String apiMsg) {
                        super.onError(apiMsg);
                        ToastUtils.show(apiMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mBtnAdd.setEnabled(true);
                    }
                });
    }

    private Context getActivityContext() {
        return getView().getActivity();
    }
}
