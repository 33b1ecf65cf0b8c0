/*
 * Concrete Glide TransitionOptions subclass that adds nothing to its base class.
 */
package app.net;

import com.bumptech.glide.TransitionOptions;

public final class TranscodeOptions<TranscodeType> extends TransitionOptions<TranscodeOptions<TranscodeType>, TranscodeType> {
}
