package app.net;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Answers a child drawable's questions about the transform and bounds it is drawn with.
 */
public interface DrawableTransformer {
    void getTransform(Matrix transform);

    void getRootBounds(RectF bounds);
}
