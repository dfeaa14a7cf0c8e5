package flow.internal;

import ma.Continuation;

import va.Function2;

public abstract class ScopedCollectKt {
    public static final Object collectScoped(Function2 block, Continuation continuation) {
        // Built with the caller's continuation and its context, so the block runs in the caller's
        // context.
        ScopedFlowCoroutine coroutine = new ScopedFlowCoroutine(continuation.getContext(), continuation);
        Object result = nb.b_2.c(coroutine, coroutine, block);
        if (result == na.b_2.d()) {
            oa.h_2.c(continuation);
        }
        return result;
    }
}
