/*
 * Empty subclass of BR; BR's static members are reachable through this name.
 */
package app.net;

public class NewpayBR extends BR {
}
