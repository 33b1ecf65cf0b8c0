package app.net;

/**
 * A view of the MVP screens: the screen a presenter talks to.
 */
public interface BaseView {
}
