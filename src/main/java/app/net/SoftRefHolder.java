/*
 * Holds one object through three soft references, so the garbage collector may drop it under
 * memory pressure.
 */
package app.net;

import java.lang.ref.SoftReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SoftRefHolder<T> {
	public SoftReference<T> firstRef;
	public SoftReference<T> secondRef;
	public SoftReference<T> thirdRef;

	{
		firstRef = null;
		secondRef = null;
		thirdRef = null;
	}

	public void clear() {
		if (firstRef != null) {
			firstRef.clear();
			firstRef = null;
		}
		if (secondRef != null) {
			secondRef.clear();
			secondRef = null;
		}
		if (thirdRef != null) {
			thirdRef.clear();
			thirdRef = null;
		}
	}

	@Nullable
	public T get() {
		// Only firstRef is read; the result is null if nothing was set, clear ran, or the object
		// was collected.
		return firstRef == null ? null : firstRef.get();
	}

	public void set(@Nonnull T bitmap) {
		firstRef = new SoftReference<T>(bitmap);
		secondRef = new SoftReference<T>(bitmap);
		thirdRef = new SoftReference<T>(bitmap);
	}

}
