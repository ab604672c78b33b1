/*
 * Collects a flow by running a producer into a new channel and passing on each value the channel
 * receives. Subclasses implement collectTo to send values into the given ProducerScope. collect
 * builds the channel from capacity and onBufferOverflow, starts the producer in the scope's
 * context plus context, and then drains the channel into the collector. The file-level suppression
 * lets it reach internal kotlinx.coroutines members such as ProducerCoroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext

public abstract class ChannelFlow<T>(
    @JvmField public val context: CoroutineContext,
    @JvmField public val capacity: Int,
    @JvmField public val onBufferOverflow: BufferOverflow
) : Flow<T> {

    protected abstract suspend fun collectTo(scope: ProducerScope<T>)

    /**
     * Wraps collectTo in a suspending lambda so it can be handed to the coroutine start call as
     * the block to run.
     */
    internal val collectToFun: suspend (ProducerScope<T>) -> Unit
        get() = { collectTo(it) }

    override suspend fun collect(collector: FlowCollector<T>): Unit =
        coroutineScope {
            // An optional channel is produced as a buffered one
            val produceCapacity = if (capacity == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else capacity
            val channel = Channel<T>(produceCapacity, onBufferOverflow)
            // The coroutine serves as both the producer scope and the channel, so values sent by
            // collectTo arrive at the same object that emitAll reads.
            val coroutine = ProducerCoroutine(newCoroutineContext(context), channel)
            // ATOMIC start makes the producer begin running even if the scope is cancelled before
            // it starts.
            CoroutineStart.ATOMIC(collectToFun, coroutine, coroutine)
            collector.emitAll(coroutine)
        }
}
