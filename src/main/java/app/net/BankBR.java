/*
 * Declares no ids; the ids of BR are reached through it unchanged.
 */
package app.net;

public class BankBR extends BR {
}
