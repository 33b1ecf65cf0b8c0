/*
 * Immutable carrier for one entered pay password.
 */
package app.net;

/**
 * 支付密码输入完成：携带输入的支付密码
 */
public class PayPswEvent {
    private final String payPsw;

    public PayPswEvent(String payPsw) {
        this.payPsw = payPsw;
    }

    public String getPayPsw() {
        return payPsw;
    }
}
