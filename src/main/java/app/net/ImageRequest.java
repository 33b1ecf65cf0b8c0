/*
 * Holds the parameters of one Picasso image load for a target of type T: request data, target
 * size, error fallback, cache key and tag. The target is kept through a weak TargetReference
 * registered on picasso.referenceQueue. When the target is collected, whoever polls that queue can
 * reach the owning request through TargetReference.request.
 */
package app.net;

import android.graphics.drawable.Drawable;

import com.fenretix.sdk.wepay.other.picasso.Picasso;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class ImageRequest<T> {

    public final Picasso picasso;
    public final PicassoRequestData requestData;
    public final WeakReference<T> targetRef;
    public final String key;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean onlyScaleDown;
    public final int errorResId;
    public final Object tag;
    public final Drawable errorDrawable;
    /**
     * Left mutable, unlike the other fields, and false unless set after construction.
     */
    public boolean skipCache;
    public boolean noFade;

    public ImageRequest(Picasso picasso, T target, PicassoRequestData data, int targetWidth, int targetHeight,
                 int errorResId, Drawable errorDrawable, String key, Object tag, boolean onlyScaleDown) {
        this.picasso = picasso;
        this.requestData = data;
        // A null target gives no reference; otherwise the reference is enqueued on picasso.referenceQueue
        // once the target is collected, carrying this request with it.
        this.targetRef = target == null ? null : new TargetReference<>(this, target, picasso.referenceQueue);
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.onlyScaleDown = onlyScaleDown;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.key = key;
        // Without a tag the request tags itself, so tag is never null.
        this.tag = (tag != null ? tag : this);
    }

    public String getKey() {
        return key;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public Picasso.Priority getPriority() {
        // Read from the request data on each call rather than stored here.
        return requestData.priority;
    }

    public PicassoRequestData getRequestData() {
        return requestData;
    }

    public T getTarget() {
        // Returns null both when no target was given and after the target has been collected.
        return targetRef == null ? null : targetRef.get();
    }

    public static class TargetReference<M> extends WeakReference<M> {
        /**
         * Lets code polling the reference queue find which request owned the cleared reference.
         */
        public final ImageRequest request;

        public TargetReference(ImageRequest request, M picassoDrawable, ReferenceQueue<? super M> queue) {
            super(picassoDrawable, queue);
            this.request = request;
        }
    }
}
