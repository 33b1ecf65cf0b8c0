/*
 * Passes every write straight to the wrapped stream and adds up how many bytes each write
 * reported.
 */
package app.net;

import com.facebook.infer.annotation.Nullsafe;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@Nullsafe(Nullsafe.Mode.STRICT)
public class CountingOutputStream extends FilterOutputStream {

  public long bytesWritten = 0;

  public CountingOutputStream(final OutputStream out) {
    super(out);
  }

  public long getBytesWritten() {
    return bytesWritten;
  }

  @Override
  public void close() throws IOException {
    // Closes the wrapped stream directly, without the flush that FilterOutputStream.close would do
    // first.
    out.close();
  }

  @Override
  public void write(final byte[] buffer, final int offset, final int length)
      throws IOException {
    // Forwards the whole range in one call instead of FilterOutputStream's byte-by-byte loop. The
    // count grows only after the write returns, so a write that throws adds nothing.
    out.write(buffer, offset, length);
    bytesWritten += length;
  }

  @Override
  public void write(int oneByte) throws IOException {
    out.write(oneByte);
    bytesWritten += 1;
  }
}
