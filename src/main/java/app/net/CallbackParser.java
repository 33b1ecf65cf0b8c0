package app.net;

import javax.annotation.Nullable;

public class CallbackParser extends BaseParser {
	public String key;
	@Nullable
	public final ImageOriginListener callback;

	public CallbackParser(String url, @Nullable ImageOriginListener callback) {
		this.callback = callback;
		setKey(url);
	}

	@Override
	public void onParsed(String type, String filepath, boolean isOrigin) {
		if (callback != null) {
			callback.onResult(key, Utf8Encoder.encode(filepath), isOrigin, filepath);
		}
	}

	public void setKey(String key) {
		this.key = key;
	}
}
