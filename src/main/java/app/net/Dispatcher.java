/*
 * Contract taking one Frame together with its loader, renderer and integer key.
 */
package app.net;

public interface Dispatcher {
    void dispatch(FrameLoader frameLoader, Frame frame, FrameRenderer taskSubscriber, int key);
}
