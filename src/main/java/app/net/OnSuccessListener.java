package app.net;

public interface OnSuccessListener<TResult> {
    /**
     * Called when the task completes successfully.
     *
     * @param result the result of the task
     */
    public void onSuccess(TResult result);
}
