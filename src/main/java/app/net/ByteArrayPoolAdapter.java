/*
 * Tells an array pool how to handle byte arrays: one byte per element, size equals length, and new
 * arrays are freshly allocated.
 */
package app.net;

public final class ByteArrayPoolAdapter implements ArrayPool<byte[]> {
    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int sizeOf(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }
}
