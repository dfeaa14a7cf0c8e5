/*
 * Singleton Continuation that ignores any result passed to resumeWith and reports
 * EmptyCoroutineContext; the private constructor keeps INSTANCE the only instance.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    private static final CoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public void resumeWith(Object result) {
        // No-op
    }

    @Override
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    private EmptyContinuation() {}
}
