/*
 * Recycles Glide resources either inline or by posting them to the main looper, where
 * RecycleCallback recycles each message whose what is 1.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public class RecycleHandler {
    public final Handler mHandler = new Handler(Looper.getMainLooper(), new RecycleCallback());
    public boolean mRecycling;

    /**
     * The flag catches a recycle that starts another recycle on the same thread, which the
     * reentrant lock lets in; that nested one is deferred to the main looper rather than run
     * mid-recycle.
     */
    public synchronized void recycleResource(Resource<?> resource, boolean main) {
        // A recycle started while another is running, or a forced one, is posted to the main looper
        if(mRecycling || main) {
            mHandler.obtainMessage(1, resource).sendToTarget();
        } else {
            this.mRecycling = true;
            resource.recycle();
            this.mRecycling = false;
        }
    }

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1) {
                ((Resource)msg.obj).recycle();
                return true;
            } else {
                return false;
            }
        }
    }
}
