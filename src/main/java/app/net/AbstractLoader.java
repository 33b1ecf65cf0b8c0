/*
 * Passes the debug flag straight to BaseLoader and adds no members of its own.
 */
package app.net;

public abstract class AbstractLoader extends BaseLoader {
    public AbstractLoader(boolean debug) {
        super(debug);
    }
}
