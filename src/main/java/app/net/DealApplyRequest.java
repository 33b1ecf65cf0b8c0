package app.net;

/**
 * Handling a friend application.
 */
public class DealApplyRequest {
    /**
     * A DealApplyCallback that needs only onSuccess.
     */
    public abstract static class Callback implements DealApplyCallback {
        @Override
        public void onError(String msg) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinish() {
        }
    }
}
