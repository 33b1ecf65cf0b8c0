package app.net;

/**
 * Receives path commands; onQuadTo takes a control point and an end point, onCubicTo two control points and an end point.
 */
public interface GeometryListener {
    void onMoveTo(float x, float y);

    void onQuadTo(float x1, float y1, float x2, float y2);

    void onCubicTo(float x1, float y1, float x2, float y2, float x3, float y3);
}
