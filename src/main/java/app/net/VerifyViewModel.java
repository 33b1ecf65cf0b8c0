/*
 * Holds no state and calls back into the fragment for both outcomes. It checks only the format;
 * the password itself is not compared here.
 */
package app.net;

import androidx.lifecycle.ViewModel;

import com.lanrafen.newpay.R;

/**
 * 校验支付密码：6 位数字交给等结果的界面（支付请求由服务端核对密码），否则提示并清空
 */
public class VerifyViewModel extends ViewModel {
    public static final int PAY_PWD_LENGTH = 6;

    public void submit(String pwd, VerifyPayPwdFragment fragment) {
        // The pattern becomes \d{6}, and matches needs the whole string to fit it, so "12345",
        // "1234567" and "12a456" are all rejected.
        if (pwd == null || !pwd.matches("\\d{" + PAY_PWD_LENGTH + "}")) {
            fragment.showError(fragment.getString(R.string.wallet_pay_psw_hint));
            return;
        }
        fragment.notifyResult(pwd);
    }
}
