/*
 * Single-method callback that receives a String; it can be the target of a lambda.
 */
package app.net;

public interface StringCallback2 {
    void accept(String value);
}
