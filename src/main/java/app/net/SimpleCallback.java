/*
 * BaseCallback adding nothing; still abstract, so it is subclassed the same way.
 */
package app.net;

public abstract class SimpleCallback<Data> extends BaseCallback<Data> {
}
