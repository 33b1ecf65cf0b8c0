package app.net;

/**
 * Describes one kind of pooled array: how to make one and how long it is.
 */
public interface ArrayAdapterInterface<T> {
    String getTag();

    int getArrayLength(T array);

    T newArray(int length);

    int getElementsPerByte();
}
