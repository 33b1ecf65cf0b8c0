/*
 * Image-pipeline request listener. When the final producer is reached, it maps its second argument
 * to an image origin and passes that origin, the stored key, the flag and the argument itself to
 * an optional listener; with no listener it does nothing.
 */
package app.net;

import com.facebook.drawee.backends.pipeline.info.ImageOriginUtils;
import com.facebook.imagepipeline.listener.BaseRequestListener;

import javax.annotation.Nullable;

public class CallbackParser extends BaseRequestListener {
	public String key;
	@Nullable
	public final ImageOriginListener callback;

	public CallbackParser(String url, @Nullable ImageOriginListener callback) {
		this.callback = callback;
		setKey(url);
	}

	@Override
	public void onUltimateProducerReached(String type, String filepath, boolean isOrigin) {
		if (callback != null) {
			callback.onImageLoaded(key, ImageOriginUtils.mapProducerNameToImageOrigin(filepath), isOrigin, filepath);
		}
	}

	public void setKey(String key) {
		this.key = key;
	}
}
