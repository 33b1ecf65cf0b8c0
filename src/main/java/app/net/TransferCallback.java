/*
 * Holds the transfer's info and its request as fixed references, set once in the constructor.
 * Neither is checked for null.
 */
package app.net;

/**
 * 等待输入金额和支付密码的一次转账：收款的好友和发起的界面
 */
public class TransferCallback {
    public final TransferInfo info;
    public final TransferRequest request;

    public TransferCallback(TransferInfo info, TransferRequest request) {
        this.info = info;
        this.request = request;
    }
}
