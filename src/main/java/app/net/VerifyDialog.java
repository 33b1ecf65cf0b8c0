/*
 * Builds a click-captcha dialog in code. Showing it fetches a captcha image and a word list. The
 * user's taps on the WordImageView are sent for checking, and a pass closes the dialog and hands
 * the returned ticket to the callback. A failed check fetches a fresh captcha. Every request is
 * tagged with the dialog, so stopping the dialog cancels the ones still pending.
 */
package app.net;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrafen.verification.R;
import com.lanrafen.verification.widget.WordImageView;
import com.nortanex.httpclient.model.request.CaptchaCheckReq;
import com.nortanex.httpclient.model.request.CaptchaGetReq;
import com.nortanex.httpclient.model.response.CaptchaResp;

/**
 * 发送短信验证码之前的安全验证：按提示依次点击图中的色块，通过后把 ticket 交给回调
 */
public class VerifyDialog extends Dialog {
    public final TextView tipView;
    public final WordImageView wordView;
    /**
     * Links the shown image to the check request. It is null from the start of each load until
     * that load succeeds, so a check sent in that window carries a null token.
     */
    public String token;
    /**
     * May stay null; check tests it before calling.
     */
    private Callback callback;

    public VerifyDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dp2px(activity, 16f);
        root.setPadding(padding, padding, padding, padding);
        tipView = new TextView(activity);
        root.addView(tipView);
        wordView = new WordImageView(activity);
        root.addView(wordView);
        setContentView(root);
        // Each completed set of taps on the image view calls check with the points string.
        wordView.setWordListenner(this::check);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        // load runs after super.show, so every showing fetches a new captcha.
        load();
    }

    private void load() {
        token = null;
        new CaptchaGetReq().setCancelTag(this).executeAsync(new ResponseCallback<CaptchaResp>() {
            @Override
            public void onSuccess(CaptchaResp resp) {
                // The image arrives as Base64 text; it is decoded to bytes and then to a Bitmap.
                byte[] png = Base64.decode(resp.image, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                // Clears earlier taps before the new word count and image are set.
                WordImageView.reset(wordView);
                wordView.setSize(resp.size);
                wordView.setUp(bitmap);
                tipView.setText(getContext().getString(R.string.vercode_tip, TextUtils.join(" ", resp.words)));
                // The token is set last, once the view shows the image it belongs to.
                token = resp.token;
            }
        });
    }

    private void check(String points) {
        new CaptchaCheckReq(token, points).setCancelTag(this).executeAsync(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String ticket) {
                // The dialog is dismissed before the callback runs, so the callback finds it
                // already closed.
                dismiss();
                if (callback != null) {
                    callback.onVerified(ticket);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // After the default failure handling, a new captcha replaces the one that failed.
                load();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the requests tagged with this dialog when it stops.
        RequestSender.cancel(this);
    }

    public interface Callback {
        void onVerified(String ticket);
    }
}
