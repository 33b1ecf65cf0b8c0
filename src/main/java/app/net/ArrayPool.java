package app.net;

/**
 * Describes one kind of pooled array: how to make one and how many bytes it holds.
 */
public interface ArrayPool<T> {
    int getElementSize();

    String getTag();

    int sizeOf(T array);

    T newArray(int length);
}
