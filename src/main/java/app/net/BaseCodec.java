package app.net;

import java.util.Arrays;

public abstract class BaseCodec {
    public static class Context2 {
        /** Work area for the bitwise encoding and decoding. */
        public int bitWorkArea;

        /** Buffer for streaming. */
        public byte[] buffer;

        /** Position where next character should be written in the buffer. */
        public int pos;

        /** Position where next character should be read from the buffer. */
        public int readPos;

        /** Boolean flag to indicate the EOF has been reached. */
        public boolean eof;

        /** How many characters have been written to the current line. */
        public int currentLinePos;

        public int modulus;

        public Context2() {
        }

        /**
         * Returns a String, suitable for debugging.
         *
         * @return a String, suitable for debugging.
         */
        @Override
        public String toString() {
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, modulus=%s, pos=%s, readPos=%s]",
                    Context2.class.getSimpleName(),
                    Arrays.toString(buffer),
                    currentLinePos,
                    eof,
                    bitWorkArea,
                    0,
                    modulus,
                    pos,
                    readPos);
        }
    }

    public abstract void encode(byte[] in, int inPos, int inAvail, Context2 context);

    public abstract void decode(byte[] in, int inPos, int inAvail, Context2 context);

    /**
     * Returns whether any byte of the array is the padding byte or in the alphabet.
     *
     * @param arrayOctet
     *            The values to test
     * @return {@code true} if one of the values is the padding byte or defined in the alphabet, {@code false} otherwise.
     */
    public boolean isInAlphabet(final byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            if (padByte == element) {
                return true;
            }
            final byte[] decodeTable = ((AlphabetCodec) this).decodeTable;
            if (element >= 0 && element < decodeTable.length && decodeTable[element] != -1) {
                return true;
            }
        }
        return false;
    }

    public final int encodedBlockSize;

    public final int unencodedBlockSize;

    /**
     * The line length rounded down to a multiple of the unencoded block size, or 0 when lines are not chunked.
     */
    public final int bufferLimit;

    /**
     * Length of the chunk separator.
     */
    public final int chunkSeparatorLength;

    /**
     * The padding byte.
     */
    public final byte padByte;

    /**
     * Creates a new codec that pads with {@code '='}.
     *
     * @param encodedBlockSize  size of an encoded block.
     * @param unencodedBlockSize  size of an unencoded block.
     * @param lineLength the line length for the codec.
     * @param chunkSeparatorLength the length of the chunk separator.
     */
    public BaseCodec(final int encodedBlockSize, final int unencodedBlockSize, final int lineLength, final int chunkSeparatorLength) {
        this(encodedBlockSize, unencodedBlockSize, lineLength, chunkSeparatorLength, (byte) '=');
    }

    /**
     * Creates a new codec.
     *
     * @param encodedBlockSize  size of an encoded block.
     * @param unencodedBlockSize  size of an unencoded block.
     * @param lineLength the line length for the codec.
     * @param chunkSeparatorLength the length of the chunk separator.
     * @param padByte the padding byte.
     */
    public BaseCodec(final int encodedBlockSize, final int unencodedBlockSize, final int lineLength, final int chunkSeparatorLength, final byte padByte) {
        this.encodedBlockSize = encodedBlockSize;
        this.unencodedBlockSize = unencodedBlockSize;
        this.bufferLimit = lineLength > 0 && chunkSeparatorLength > 0 ? lineLength / unencodedBlockSize * unencodedBlockSize : 0;
        this.chunkSeparatorLength = chunkSeparatorLength;
        this.padByte = padByte;
    }

    /**
     * Ensure that the buffer has room for {@code size} bytes
     *
     * @param size minimum spare space required
     * @param context the context to be used
     * @return the buffer
     */
    public byte[] ensureBufferSize(final int size, final Context2 context){
        if (context.buffer == null) {
            context.buffer = new byte[8192];
            context.pos = 0;
            context.readPos = 0;
        } else if (context.buffer.length < context.pos + size) {
            final byte[] b = new byte[context.buffer.length * 2];
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }

    /**
     * Extracts buffered data into the provided byte[] array, starting at position bPos, up to a maximum of bAvail bytes. Returns how many bytes were actually extracted.
     *
     * @param b
     *            byte[] array to extract the buffered data into.
     * @param bPos
     *            position in byte[] array to start extraction at.
     * @param bAvail
     *            amount of bytes we're allowed to extract. We may extract fewer (if fewer are available).
     * @param context
     *            the context to be used
     * @return The number of bytes successfully extracted into the provided byte[] array, or -1 at EOF with no buffered data.
     */
    public int readBuffered(final byte[] b, final int bPos, final int bAvail, final Context2 context) {
        if (context.buffer != null) {
            final int readLen = Math.min(context.pos - context.readPos, bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, readLen);
            context.readPos += readLen;
            if (context.readPos >= context.pos) {
                context.buffer = null; // drained; later calls return -1 at EOF, else 0
            }
            return readLen;
        }
        return context.eof ? -1 : 0;
    }
}
