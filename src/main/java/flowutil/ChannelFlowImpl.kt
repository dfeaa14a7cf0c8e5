package flowutil

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** What [produceFlow] returns: a flow of what its producer sends, collected once. */
interface ChannelFlow<T> : Flow<T>

/** The producer coroutine of [produceFlow]: it sends into [channel] and closes it when it ends. */
@OptIn(InternalCoroutinesApi::class)
class ChannelFlowImpl<T>(context: CoroutineContext, private val sink: Channel<T>) :
    AbstractCoroutine<Unit>(context, true, true), ProducerScope<T>, ChannelFlow<T>, SendChannel<T> by sink {

    override val channel: SendChannel<T> get() = this

    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            for (value in sink) collector.emit(value)
        } finally {
            sink.cancel()
        }
    }

    override fun onCompleted(value: Unit) {
        sink.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        sink.close(cause)
    }
}
