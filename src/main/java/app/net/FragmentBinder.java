/*
 * Loader contract for attaching to a FragmentActivity and registering a RequestCallback per view
 * id.
 */
package app.net;

import androidx.fragment.app.FragmentActivity;

public abstract class FragmentBinder extends BaseLoader {
    public abstract void setListener(int viewId, RequestCallback fragmentEventListener);

    public abstract int bindActivity(FragmentActivity activity);
}
