/*
 * Declares a unit of work run by calling execute, with no arguments and no result.
 */
package app.net;

public interface Task {
    void execute();
}
