/*
 * Empty class with no fields, constructors or methods.
 */
package app.net;

public class EmptyPlaceholder {
}
