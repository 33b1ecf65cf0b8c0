/*
 * An empty subclass of BR, so it exposes only the members it inherits.
 */
package app.net;

public class AccountBR extends BR {
}
