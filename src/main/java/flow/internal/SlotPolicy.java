/*
 * Abstract owner-keyed operations: try acquiring, and take an array of continuations.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class SlotPolicy {
    public abstract boolean tryAcquire(Object owner);

    public abstract Continuation[] takeContinuations(Object owner);
}
