/*
 * Array adapter that creates and measures int arrays, reports 4 from getElementsPerByte and
 * identifies itself with a fixed tag.
 */
package app.net;

public final class IntArrayPool implements ArrayAdapterInterface<int[]> {
    @Override
    public int getElementsPerByte() {
        return 4;
    }

    @Override
    public int[] newArray(final int n) {
        return new int[n];
    }

    @Override
    public int getArrayLength(final int[] array) {
        return array.length;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
