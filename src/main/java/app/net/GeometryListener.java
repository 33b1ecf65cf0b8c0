package app.net;

/**
 * Receives path commands; onQuadTo takes three floats and onCubicTo takes four.
 */
public interface GeometryListener {
    void onMoveTo(float x, float y);

    void onQuadTo(float x1, float y1, float x2);

    void onCubicTo(float x1, float y1, float x2, float y2);
}
