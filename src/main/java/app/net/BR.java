/*
 * Integer ids for the bindable variables, from _all at 0 to vm at 8; each name has a distinct id.
 */
package app.net;

public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int all = 2;
    public static final int data = 3;
    public static final int dialog = 4;
    public static final int protocolView = 5;
    public static final int view = 6;
    public static final int viewModel = 7;
    public static final int vm = 8;
}
