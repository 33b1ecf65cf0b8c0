/*
 * Inherits everything from BR and declares nothing of its own.
 */
package app.net;

public class AccountBindingIds extends BR {
}
