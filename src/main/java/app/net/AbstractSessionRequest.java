/*
 * Fixes the generic types of Releasable to the session request and response parameter types and
 * forwards all three constructor arguments to it.
 */
package app.net;

public abstract class AbstractSessionRequest extends Releasable<SessionRequestParam, SessionResponseParam> {

    public AbstractSessionRequest(
            SessionRequestParam requestNumbers,
            SessionResponseParam responseNumbers,
            boolean runStatus) {
        super(requestNumbers, responseNumbers, runStatus);
    }

}
