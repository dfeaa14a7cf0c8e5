/*
 * Runs a producer coroutine that writes into its own channel and returns it as a ChannelFlow. It
 * also provides a suspend helper that a producer block calls last, to hold the coroutine open
 * until its channel closes. produceFlow builds the channel, wraps it with the combined context,
 * attaches the optional close callback and then starts the block.
 */
package flowutil

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until this producer's channel is closed, then always runs [block].
suspend fun ProducerScope<*>.awaitCloseProducer(
    block: () -> Unit
) {
    // Calling this from any other coroutine fails with IllegalStateException, because the Job in
    // the current context must be this producer.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { throwable -> cont.resume(Unit) }
        }
    } finally {
        // Being in finally, block runs on normal close and on cancellation alike.
        block()
    }
}

public fun <T> produceFlow(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onClose: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<T>.() -> Unit
): ChannelFlow<T> {
    // The defaults, capacity 0 with SUSPEND, give a rendezvous channel where each send waits for a
    // receiver.
    val channel = Channel<T>(capacity, onBufferOverflow)
    val newContext = scope.newCoroutineContext(context)
    val coroutine = ChannelFlowImpl(newContext, channel)
    // Registered before start, so the callback is already attached when the producer can first
    // complete.
    onClose?.let { coroutine.invokeOnCompletion(it) }
    coroutine.start(start, coroutine, block)
    return coroutine
}
