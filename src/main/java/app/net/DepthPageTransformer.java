/*
 * Animates ViewPager pages by scroll position. Pages at or left of centre are shown unchanged. A
 * page sliding out to the right fades, is held in place and shrinks. Pages fully off screen are
 * hidden.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page turn in depth: the page leaving to the right fades and shrinks behind the incoming one.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1 - position);
            // Cancels the page's own slide, so it stays put while the next page covers it.
            page.setTranslationX(page.getWidth() * -position);
            // Scale runs from 1 at position 0 down towards 0.75 near 1; at 0.5 it is 0.75 + 0.25 ×
            // 0.5 = 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
