package app.net;

/**
 * Gives the key CryptoHelper encrypts and decrypts with.
 */
public interface CryptoKeyProvider {
    String getKey();
}
