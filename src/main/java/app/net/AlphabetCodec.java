package app.net;

/**
 * A codec over an alphabet: decodeTable maps each byte of the alphabet to its value, and every
 * other byte to -1.
 */
public abstract class AlphabetCodec extends BaseCodec {
    public final byte[] decodeTable;

    public AlphabetCodec(int encodedBlockSize, int unencodedBlockSize, int lineLength, int chunkSeparatorLength,
                         byte padByte, byte[] decodeTable) {
        super(encodedBlockSize, unencodedBlockSize, lineLength, chunkSeparatorLength, padByte);
        this.decodeTable = decodeTable;
    }
}
