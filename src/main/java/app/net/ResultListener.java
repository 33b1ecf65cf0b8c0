package app.net;

public interface ResultListener {
    /**
     * @Description 回调
     */
    void onResult(WalletResult walletResult);
}
