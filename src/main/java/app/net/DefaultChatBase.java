/*
 * A BaseStore subclass that adds no fields or methods.
 */
package app.net;

public class DefaultChatBase extends BaseStore {
}
