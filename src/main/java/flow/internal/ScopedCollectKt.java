/*
 * Runs the block in a new ScopedFlowCoroutine sharing the caller's context and continuation,
 * started undispatched on the current thread; a suspended result is reported to the debug probes
 * before return.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public abstract class ScopedCollectKt {
    public static final Object collectScoped(Function2 block, Continuation continuation) {
        ScopedFlowCoroutine coroutine = new ScopedFlowCoroutine(continuation.getContext(), continuation);
        Object result = kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
