/*
 * Tests that RenderTaskQueue runs its tasks one at a time and reports each outcome to SessionHub.
 * The first test swaps AsyncTask's default executor for a deque, so each background run can be
 * stepped by hand and the queue checked between steps. The second test uses the real executor and
 * polls for the outcomes. The session handlers and the Events record are shared static state,
 * cleared before each test.
 */
package app.render.queue

import android.os.AsyncTask
import app.sdk.core.base.services.SessionHub
import app.sdk.core.base.util.Events
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RenderTaskQueueTest {

    @Before
    fun clearSessionHub() {
        // Clears outcomes left by earlier tests, which would otherwise break the equality checks.
        SessionHub.getSessionHandler().outcomes.clear()
        SessionHub.getCachedSessionHandler().outcomes.clear()
        Events.sent.clear()
    }

    /** One task runs at a time; the next starts only once the head reports, failure or not. */
    @Test
    fun startsTheNextTaskOnlyWhenTheHeadReports() {
        val started = ArrayDeque<Runnable>()
        // Captured runnables do nothing until the test runs them, which makes the queue's hand-off
        // visible one step at a time.
        AsyncTask.setDefaultExecutor { started.add(it) }
        try {
            val queue = RenderTaskQueue()
            queue.enqueueTask("a", false, 2)
            queue.enqueueTask("b", true, 0) // a cached session with nothing to render fails
            queue.enqueueTask("c", false, 1)
            assertEquals(1, started.size)
            // Running task a records its success. Only then does the queue drop it and pass task b
            // to the executor.
            started.removeFirst().run()
            assertEquals(mapOf("a" to true), SessionHub.getSessionHandler().outcomes)
            assertEquals(2, queue.tasks.size)
            assertEquals(1, started.size)
            started.removeFirst().run()
            assertEquals(listOf(false), SessionHub.getCachedSessionHandler().outcomes)
            assertEquals(1, started.size)
            started.removeFirst().run()
            assertEquals(mapOf("a" to true, "c" to true), SessionHub.getSessionHandler().outcomes)
            // Events are sent only for the tasks that succeeded, each carrying the third enqueue
            // argument as a string.
            assertEquals(listOf("a" to "2", "c" to "1"), Events.sent.map { it.sessionKey to it.value })
            assertTrue(started.isEmpty() && queue.tasks.isEmpty())
        } finally {
            // Restores the serial executor even when an assertion fails, so later tests run their
            // tasks normally.
            AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR)
        }
    }

    @Test
    fun readmeExample() {
        val queue = RenderTaskQueue()
        queue.enqueueTask("session-1", false, 3)
        queue.enqueueTask("session-2", false, 1)
        // Each task renders on a background thread; the second starts once the first has reported.
        val handler = SessionHub.getSessionHandler()
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, since the tasks finish on other threads.
        while (handler.outcomes.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(mapOf("session-1" to true, "session-2" to true), handler.outcomes)
        // The key order confirms that session-1 reported before session-2.
        assertEquals(listOf("session-1", "session-2"), handler.outcomes.keys.toList())
    }
}
