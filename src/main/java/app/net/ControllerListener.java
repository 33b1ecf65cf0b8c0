/*
 * Callbacks for the life of one controller's image request, each given the controller id: submit,
 * intermediate and final images, failures and release.
 */
package app.net;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

/**
 * Told what becomes of an image request of a controller.
 */
public interface ControllerListener<INFO> {
    void onSubmit(String id, @Nullable INFO callerContext);

    void onFinalImageSet(String id, @Nullable INFO imageInfo, @Nullable Animatable animatable);

    void onFailure(String id, Throwable throwable);

    void onRelease(String id);

    void onIntermediateImageSet(String id, @Nullable Object imageInfo);

    void onIntermediateImageFailed(String id, Throwable throwable);
}
