/*
 * Abstract callback for one conversation, bound to a target and options through Releasable;
 * subclasses handle start, each received message, error and cancellation.
 */
package app.net;

public abstract class ConversationCallback extends Releasable<ConversationTarget, ConversationOptions> {

    public ConversationCallback(ConversationTarget target, ConversationOptions options, boolean released) {
        super(target, options, released);
    }

    public abstract void onMessage(String msg);

    public abstract void onStart();

    public abstract void onError(String error);

    public abstract void onCancel();
}
