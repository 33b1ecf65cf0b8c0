/*
 * Runs a confirm-then-apply flow for a deal identified by bizId. confirmDeal opens a
 * ConfirmDialog, and confirming it passes the typed password to applyDeal, which sends the request
 * through the presenter. The caller's callback always receives onFinish last, after onSuccess,
 * onError or onCancel. A successful request or a cancel dismisses the dialog; a failed request
 * leaves it showing.
 */
package app.net;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortanex.httpclient.model.response.DealApplyResp;

public class DealApplyController extends BaseDealApplyController {

    public DealApplyController(DealApplyView view) {
        super(new DealApplyModel(), view);
    }

    /**
     * The presenter must be a DealApplyPresenter, or the cast throws ClassCastException.
     */
    public final void applyDeal(String bizId, @Nullable String pwd, final DealApplyCallback callback,
                                final ConfirmDialog dialog) {
        ((DealApplyPresenter) this.getPresenter())
                .requestDealApply(bizId, pwd, new Callback<DealApplyResp>() {
                    @Override
                    public void onSuccess(DealApplyResp data) {
                        // The dialog closes before the callback runs, so the callback sees it
                        // already dismissed.
                        dialog.dismiss();
                        callback.onSuccess(data);
                        callback.onFinish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        callback.onError(msg);
                        callback.onFinish();
                    }
                });
    }

    public final void showConfirmDialog(final String bizId, @Nullable final String pwd, final DealApplyCallback callback) {
        ConfirmDialog confirmDialog = new ConfirmDialog(pwd, new ConfirmListener() {
            @Override
            public void onConfirm(View v, String pwd, ConfirmDialog dialog) {
                // An empty typed password is sent as null, so the request cannot tell an empty
                // entry from no password.
                applyDeal(bizId, TextUtils.isEmpty(pwd) ? null : pwd, callback, dialog);
            }

            @Override
            public void onCancel(View v, ConfirmDialog dialog) {
                dialog.dismiss();
                callback.onCancel();
                callback.onFinish();
            }
        });
        confirmDialog.show(getView().getContext());
    }

    public void confirmDeal(final String bizId, @Nullable final String pwd, final DealApplyCallback callback) {
        showConfirmDialog(bizId, pwd, callback);
    }
}
