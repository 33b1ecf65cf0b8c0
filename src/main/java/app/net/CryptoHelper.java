package app.net;

/**
 * The key is read from the provider on every call, so the current key is always used.
 */
public class CryptoHelper {

    /**
     * 加密数据
     *
     * @param data 数据
     * @return String
     */
    public static String encrypt(String data, CryptoKeyProvider keyProvider) {
        return CryptoEngine.encrypt(data, keyProvider.getKey());
    }

    /**
     * 解密数据
     *
     * @param data 数据
     * @return String
     */
    public static String decrypt(String data, CryptoKeyProvider keyProvider) {
        return CryptoEngine.decrypt(data, keyProvider.getKey());
    }
}
