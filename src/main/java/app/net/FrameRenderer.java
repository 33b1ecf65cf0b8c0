/*
 * Frame renderer built on FrameSource. It reports the frame count and current frame, takes bounds,
 * a color filter and an alpha from 0 to 255, can be cleared, and draws a numbered frame onto a
 * canvas for a parent drawable.
 */
package app.net;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;

import javax.annotation.Nullable;

public interface FrameRenderer extends FrameSource {
    int getFrameCount();

    void clear();

    void updateBounds(Rect bounds);

    int getCurrentFrame();

    void applyColorFilter(@Nullable ColorFilter colorFilter);

    void applyAlpha(@IntRange(from = 0L,to = 255L) int alpha);

    boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber);
}
