/*
 * Holds one Picasso priority, fixed at construction.
 */
package app.net;

import com.fenretix.sdk.wepay.other.picasso.Picasso;

public class PicassoRequestData {
    public final Picasso.Priority priority;

    public PicassoRequestData(Picasso.Priority priority) {
        this.priority = priority;
    }
}
