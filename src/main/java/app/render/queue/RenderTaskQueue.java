/*
 * Runs render jobs one at a time. enqueueTask appends a session task and starts it on a background
 * thread only when the queue was empty. Each job reports back through the listener callbacks,
 * which notify the session handlers and then drop the head and start the next job. The queue is
 * the only shared state: the head stays queued while it renders, so its presence marks the queue
 * as busy.
 */
package app.render.queue;

import app.sdk.core.base.services.SessionHub;
import app.sdk.core.base.util.Events;
import app.sdk.core.base.util.Logger;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.Queue;

@SuppressLint("DefaultLocale")
public class RenderTaskQueue implements RenderTaskListener {

    /**
     * The head is the job that is running or about to run; it leaves the queue only in
     * removeFirstTask, after its completion callback.
     */
    public Queue<RenderJob> tasks = new LinkedList<>();

    /**
     * The finished head is dropped first, then the next task, if any, is started.
     */
    private synchronized void removeFirstTask() {
        this.tasks.poll();
        startQueueIfIdle(true);
    }

    public synchronized void enqueueTask(@NonNull String sessionKey, boolean forCachedSession, int numOswbRecFilesToRender) {
        this.tasks.add(new SessionRenderTask(sessionKey, forCachedSession, this, numOswbRecFilesToRender));
        startQueueIfIdle(false);
    }

    // Starts the head task when it is the single queued one or the task before it has finished;
    // later tasks run after it finishes.
    private void startQueueIfIdle(boolean headFinished) {
        // After a finish, any remaining task is started. On enqueue only a size of 1 starts one,
        // because a longer queue already has a head that will start its successor; for example,
        // adding a third task to a queue of two starts nothing.
        if (headFinished ? !this.tasks.isEmpty() : this.tasks.size() == 1) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // peek rather than poll keeps the job at the head while it renders, and the
                    // head is read when the runnable executes.
                    RenderJob trt = tasks.peek();
                    if(trt != null) {
                        trt.render();
                    }
                }
            });
        }
    }

    @Override
    public void onRenderFailed(@NonNull String sessionKey, boolean forCachedSession, int numOswbRecFilesToRender) {
        Logger.log(-1, "d", "Rendering task failed " + sessionKey);
        // Handlers learn the outcome before the head is removed and the next job starts.
        notifySessionHandlers2(sessionKey, forCachedSession, false, numOswbRecFilesToRender);
        removeFirstTask();
    }

    private void notifySessionHandlers2(@NonNull String sessionKey, boolean forCachedSession, boolean success,
                                        int numOswbRecFilesToRender) {
        Logger.log(-1, "d", String.format("notifySessionHandlers(): sessionKey=[%s] handlingCachedSession=[%b] isRendered=[%b] recordingOrder=[%d]",
                sessionKey, forCachedSession, success, numOswbRecFilesToRender));
        // Cached sessions report only the success flag; other sessions also pass the key and the
        // file count.
        if (forCachedSession) {
            SessionHub.getCachedSessionHandler().onCachedSessionRendered(success);
        } else {
            SessionHub.getSessionHandler().onSessionRendered(sessionKey, success, numOswbRecFilesToRender);
        }
    }

    @Override
    public void onRenderSucceeded(@NonNull String sessionKey, boolean forCachedSession, int numOswbRecFilesToRender) {
        Logger.log(-1, "d", "Rendering task succeeded " + sessionKey);

        // Only success sends an event, with the file count passed as a string.
        Events.send(Events.create(true, true, sessionKey, String.valueOf(numOswbRecFilesToRender)));
        notifySessionHandlers2(sessionKey, forCachedSession, true, numOswbRecFilesToRender);

        removeFirstTask();
    }

}
