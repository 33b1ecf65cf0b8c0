package app.net;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A drawable that holds a child drawable which can be swapped.
 */
public interface DrawableHost {
    @Nullable
    Drawable setDrawable(@Nullable Drawable newDrawable);

    @Nullable
    Drawable getDrawable();
}
