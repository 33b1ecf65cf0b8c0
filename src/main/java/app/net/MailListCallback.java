/*
 * Receives one MailListResult, which holds either rows with a friend count or an error.
 */
package app.net;

public interface MailListCallback {
    void onResult(MailListResult result);
}
