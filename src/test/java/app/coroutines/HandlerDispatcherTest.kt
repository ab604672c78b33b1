/*
 * Checks the timeout and disposal behaviour that HandlerDispatcher and HandlerDisposable provide.
 * The dispatcher here overrides only its abstract members, so invokeOnTimeout runs through the
 * inherited default.
 */
package app.coroutines

import android.os.Handler
import android.os.Looper
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandlerDispatcherTest {
    /**
     * Minimal subclass: blocks run inline and delayed resumes are dropped, leaving invokeOnTimeout
     * inherited.
     */
    private val dispatcher = object : HandlerDispatcher() {
        override val immediate get() = this
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) = Unit
    }

    @Test
    fun invokeOnTimeoutRunsTheBlockLaterThroughTheDefaultDelay() {
        val ran = CountDownLatch(1)
        var thread = ""
        val start = System.nanoTime()
        dispatcher.invokeOnTimeout(100, { thread = Thread.currentThread().name; ran.countDown() }, EmptyCoroutineContext)
        // The block ran no sooner than 100 ms, on the DefaultExecutor thread of kotlinx.coroutines
        // rather than the test thread.
        assertTrue(ran.await(5000, MILLISECONDS) && System.nanoTime() - start >= 100_000_000)
        assertEquals("kotlinx.coroutines.DefaultExecutor", thread)

        val cancelled = CountDownLatch(1)
        // Disposing the handle before the 50 ms pass stops the block, so 300 ms of waiting sees no
        // count.
        dispatcher.invokeOnTimeout(50, { cancelled.countDown() }, EmptyCoroutineContext).dispose()
        assertFalse(cancelled.await(300, MILLISECONDS))
    }

    @Test
    fun disposeRemovesThePendingTaskFromItsHandler() {
        val handler = Handler(Looper.getMainLooper())
        var ran = false
        val task = Runnable { ran = true }
        handler.postDelayed(task, 10)
        // dispose takes the posted task off the handler, so idling past its 10 ms delay runs
        // nothing.
        HandlerDisposable(HandlerContext(handler), task).dispose()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertFalse(ran)
    }
}
