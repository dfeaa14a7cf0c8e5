package flow.internal;

import ma.Continuation;
import ma.CoroutineContext;

import mb.d0_2;

final class ScopedFlowCoroutine extends d0_2 {
    public ScopedFlowCoroutine(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }

    /**
     * Forwards the cause unchanged to J and returns its answer.
     */
    @Override
    public boolean P(Throwable cause) {
        return J(cause);
    }
}
