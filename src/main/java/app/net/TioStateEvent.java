/*
 * Immutable event that carries one TioState; toString wraps the state's own text.
 */
package app.net;

import com.nortanex.imclient.event.TioState;

public class TioStateEvent {
    public final TioState state;

    public TioStateEvent(TioState state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "TioStateEvent{" + state + "}";
    }
}
