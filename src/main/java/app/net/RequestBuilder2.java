/*
 * Base for fluent request builders typed by their own subclass CHILD, so that chained calls return
 * the concrete builder. It holds the transition factory, which starts as NoTransition, and
 * supports copying through clone.
 */
package app.net;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

public abstract class RequestBuilder2<CHILD extends RequestBuilder2<CHILD, TranscodeType>, TranscodeType> implements Cloneable {

    // 选项配置；
    public TransitionFactory<? super TranscodeType> transition = NoTransition.getFactory();

    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public final CHILD clone() {
        try {
            // Object.clone gives a shallow copy, so the clone shares the same transition factory
            // instance.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not expected; it is wrapped
            // unchecked so that clone needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    public final TransitionFactory<? super TranscodeType> getTransition() {
        return transition;
    }

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public final CHILD transition(@NonNull TransitionFactory<? super TranscodeType> transitionOption) {
        // A null factory is refused, so getTransition never returns null.
        Preconditions2.checkNotNull(transitionOption);
        transition = transitionOption;
        return self();
    }

    @SuppressWarnings("unchecked")
    public final CHILD self() {
        return (CHILD) this;
    }
}
