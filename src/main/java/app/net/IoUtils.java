package app.net;

import com.facebook.common.internal.Preconditions;
;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

	/**
	 * Skips up to the requested number of bytes, stopping early if the end of the stream is reached.
	 * 
	 * <p>
	 * This allows for the possibility that {@link InputStream#skip(long)} may not skip as many bytes as requested (most
	 * likely at EOF).
	 * 
	 * @param in
	 *            the InputStream to skip
	 * @param bytesToSkip
	 *            the number of bytes to skip
	 * @return the number of bytes actually skipped
	 * @throws IOException
	 *             if an I/O error occurs
	 */
	public static long skipFully(InputStream in, long bytesToSkip) throws IOException {
		Preconditions.checkNotNull(in);
		Preconditions.checkArgument(bytesToSkip >= 0);

		long bytesToGo = bytesToSkip;
		while (bytesToGo > 0) {
			long skippedBytes = in.skip(bytesToGo);
			if (skippedBytes <= 0) {
				if (in.read() == -1) {
					break;
				}
				skippedBytes = 1;
			}
			bytesToGo -= skippedBytes;
		}
		return bytesToSkip - bytesToGo;
	}
}
