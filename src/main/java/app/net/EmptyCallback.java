/*
 * Callback whose success and failure handlers both do nothing.
 */
package app.net;

/**
 * 回调空实现
 */
public class EmptyCallback<Data> extends SimpleCallback<Data> {
    @Override
    public void onSuccess(Data data) {

    }

    @Override
    public void onFailure(String err) {

    }
}
