/*
 * Page transform that scales each page about its centre and fades it by the same factor, based on
 * its offset from the current position.
 */
package app.net;

import android.view.View;

public class ZoomPageTransformer extends BasePageTransformer {
    @Override
    public void transformPage(final View v, final float n) {
        float n3;
        final float n2 = 0.0f;
        // The scale is 1 minus the distance from the centre on either side; for example an offset
        // of -0.25 or 0.25 both give 0.75.
        if (n < 0.0f) {
            n3 = n + 1.0f;
        }
        else {
            n3 = Math.abs(1.0f - n);
        }
        v.setScaleX(n3);
        v.setScaleY(n3);
        v.setPivotX(v.getWidth() * 0.5f);
        v.setPivotY(v.getHeight() * 0.5f);
        float alpha;
        // Pages more than one page away get alpha 0; for example 1.5 scales to 0.5 but becomes
        // invisible. Within range, alpha equals the scale.
        if (n < -1.0f) {
            alpha = n2;
        }
        else {
            alpha = n2;
            if (!(n > 1.0f)) {
                alpha = n3;
            }
        }
        v.setAlpha(alpha);
    }
}
