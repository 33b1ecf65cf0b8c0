/*
 * Declares nothing of its own and only extends BR.
 */
package app.net;

public class LoginBR extends BR {
}
