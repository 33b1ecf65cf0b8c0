package app.net;

/**
 * A drawable that asks a transformer for the transform and bounds it is drawn with.
 */
public interface DrawableBoundsOwner {
    void setTransformer(DrawableTransformer transformer);
}
