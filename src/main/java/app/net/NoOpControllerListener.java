/*
 * A controller listener in which every callback does nothing, for use where a listener is required
 * but no reaction is wanted.
 */
package app.net;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

public class NoOpControllerListener<INFO> implements ControllerListener<INFO> {
  public static final ControllerListener<Object> INSTANCE = new NoOpControllerListener<>();

  public static <INFO> ControllerListener<INFO> getInstance() {
    // One shared instance serves every type argument. The unchecked cast causes no trouble because
    // no method reads its arguments.
    return (ControllerListener<INFO>)INSTANCE;
  }

  @Override
  public void onSubmit(String id, @Nullable INFO callerContext) {}

  @Override
  public void onFinalImageSet(
      String id,
      @Nullable INFO imageInfo,
      @Nullable Animatable animatable) {}

  @Override
  public void onFailure(String id, Throwable throwable) {}

  @Override
  public void onRelease(String id) {}

  @Override
  public void onIntermediateImageSet(String id, Object imageInfo) {}

  @Override
  public void onIntermediateImageFailed(String id, Throwable throwable) {}
}
