package flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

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
    public Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        // Returns the wrapped context's result, so the combination drops this wrapper and its
        // cause.
        return context.plus(other);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        // Like plus, the result no longer carries this wrapper or cause.
        return context.minusKey(key);
    }
}
