/*
 * Scope coroutine built by collectScoped from the caller's context and continuation; its
 * childCancelled override lets a child's cancellation cause cancel this scope.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

final class ScopedFlowCoroutine extends ScopeCoroutine {
    public ScopedFlowCoroutine(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }

    /**
     * Forwards the cause unchanged to cancelImpl and returns its answer.
     */
    @Override
    public boolean childCancelled(Throwable cause) {
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
