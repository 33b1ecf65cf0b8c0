/*
 * Another empty BR subclass that gives BR's ids a second name.
 */
package app.net;

public class PayBindingIds extends BR {
}
