/*
 * Base for loaders, with a Callback whose onSuccess does nothing unless a subclass overrides it.
 */
package app.net;

/**
 * 数据层的基类
 */
public abstract class BaseLoader {
    public BaseLoader() {
    }

    public BaseLoader(boolean flag) {
        this();
    }

    /**
     * 数据回调
     */
    public abstract static class Callback<Data> extends SimpleCallback<Data> {
        @Override
        public void onSuccess(Data data) {
        }
    }
}
