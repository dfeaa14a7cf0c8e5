package flow.internal;

import ma.Continuation;
import ma.CoroutineContext;
import ma.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    private static final CoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.p;

    /**
     * Results are discarded, so resuming this continuation runs nothing further.
     */
    @Override
    public void f(Object result) {
        // No-op
    }

    /**
     * Always the same empty context.
     */
    @Override
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    private EmptyContinuation() {}
}
