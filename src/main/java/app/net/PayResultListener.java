package app.net;

/**
 * 支付结果监听
 */
public interface PayResultListener {

    /**
     * 支付结果监听
     *
     * @param payResult     支付结果
     * @param message       消息
     * @param resultCode    结果码
     * @param needQueryFlag 是否需要查询订单支付结果
     */
    void onResult(PayResult payResult, String message, int resultCode, boolean needQueryFlag);
}
