/*
 * Presenter for a PaymentView that loads the user's currency data and starts a payment through a
 * PaymentRequester created on first use. Both paths forward their results to the view.
 */
package app.net;

import android.app.Activity;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.UserCurrResp;

public class UserCurrencyPresenter extends BasePresenter<Object, PaymentView> {
    public UserCurrencyPresenter(PaymentView view) {
        super(null,view, false);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The requester exists only after submitPayment has run, so it is detached only in that
        // case.
        if(presenter!=null){
            presenter.detachView();
        }

    }

    public void loadUserCurrency() {
        BaseReq<UserCurrResp> req = new UserCurrReq();
        // The presenter itself is the cancel tag; only onSuccess is overridden here, so a failed
        // request sends nothing to the view.
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                getView().onUserCurrResp(resp);
            }
        });

    }
 public PaymentRequester presenter;
    public void submitPayment(String amount) {
        // Created once and reused by later submits; its callback calls getView each time it fires.
        if (presenter == null) {
            presenter = new PaymentRequester(new PaymentCallback() {
                @Override
                public void onComplete() {
                    getView().onComplete();
                }

                @Override
                public void onStatusChanged(int status) {
                    getView().onStatusChanged(status);
                }

                @Override
                public Activity getActivity() {
                    return getView().getActivity();
                }
            });
        }
        presenter.requestSmsCode(amount, "10");
    }
}
