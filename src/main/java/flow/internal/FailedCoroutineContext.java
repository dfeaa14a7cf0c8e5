package flow.internal;

import ma.CoroutineContext;

import va.Function2;

/**
 * Delegates everything to the wrapped context and keeps the failure cause.
 */
public final class FailedCoroutineContext implements CoroutineContext {
    public final Throwable cause;
    private final CoroutineContext context;

    /**
     * cause is only stored; every context operation forwards to the wrapped context.
     */
    public FailedCoroutineContext(Throwable cause, CoroutineContext context) {
        this.cause = cause;
        this.context = context;
    }

    @Override
    public Object O0(Object initial, Function2 operation) {
        return context.O0(initial, operation);
    }

    @Override
    public CoroutineContext.b_2 c(CoroutineContext.c_2 key) {
        return context.c(key);
    }

    @Override
    public CoroutineContext p(CoroutineContext other) {
        // Returns the wrapped context's result, so the combination drops this wrapper and its
        // cause.
        return context.p(other);
    }

    @Override
    public CoroutineContext u0(CoroutineContext.c_2 key) {
        // Like p, the result no longer carries this wrapper or cause.
        return context.u0(key);
    }
}
