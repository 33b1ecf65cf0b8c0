package app.net;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Converts data from an input stream into a {@link ByteBuffer}. */
public interface StreamToBufferConverter {
  /**
   * May throw any checked exception; callers must handle or declare Exception.
   */
  ByteBuffer readToBuffer(InputStream stream) throws Exception;
}
