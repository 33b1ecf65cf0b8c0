/*
 * Turns onSuccess into a no-op, so subclasses override only the callbacks they need.
 */
package app.net;

public abstract class ResultCallback<Data> extends SimpleCallback<Data> {
    @Override
    public void onSuccess(Data data) {
    }
}
