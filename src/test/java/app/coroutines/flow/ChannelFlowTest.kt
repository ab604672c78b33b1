/*
 * Checks ChannelFlow through a Sender that sends 1, 2 and 3 into its producer scope, logs each
 * send and may then throw. collect runs the flow under runBlocking and logs each value received,
 * so the log shows how sends and receipts interleave.
 */
package app.coroutines.flow

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ChannelFlowTest {
    private val log = mutableListOf<String>()

    private inner class Sender(capacity: Int, private val failure: Exception? = null) :
        ChannelFlow<Int>(EmptyCoroutineContext, capacity, BufferOverflow.SUSPEND) {
        override suspend fun collectTo(scope: ProducerScope<Int>) {
            for (value in 1..3) {
                scope.send(value)
                log += "sent $value"
            }
            failure?.let { throw it }
        }
    }

    /**
     * runBlocking rethrows any failure of the flow to the caller.
     */
    private fun collect(flow: ChannelFlow<Int>) = runBlocking { flow.collect { log += "got $it" } }

    @Test
    fun collectEmitsTheSentValuesInOrderAndOptionalChannelIsBuffered() {
        collect(Sender(-3)) // Channel.OPTIONAL_CHANNEL, internal to kotlinx.coroutines
        // All three sends finish before the first value is received, so the buffer takes all three
        // without suspending the sender.
        assertEquals(listOf("sent 1", "sent 2", "sent 3", "got 1", "got 2", "got 3"), log)
    }

    @Test
    fun exceptionInCollectToReachesTheCollectorsCaller() {
        val thrown = assertThrows(IllegalStateException::class.java) {
            // The sends succeed first, and the failure thrown after them still surfaces with its
            // message.
            collect(Sender(Channel.BUFFERED, IllegalStateException("producer failed")))
        }
        assertEquals("producer failed", thrown.message)
    }
}
