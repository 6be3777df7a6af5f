// Stand-in for the session-recording SDK's render task: no registry serves that SDK, and rendering a recorded
// session is a renderer's work. A session with recording files renders; one without fails.
package app.render.queue;

import app.sdk.core.base.util.Logger;

public class SessionRenderTask implements RenderJob {
    private final String sessionKey;
    private final boolean forCachedSession;
    private final RenderTaskListener listener;
    private final int numOswbRecFilesToRender;

    public SessionRenderTask(String sessionKey, boolean forCachedSession, RenderTaskListener listener,
                             int numOswbRecFilesToRender) {
        this.sessionKey = sessionKey;
        this.forCachedSession = forCachedSession;
        this.listener = listener;
        this.numOswbRecFilesToRender = numOswbRecFilesToRender;
    }

    /** Ends in exactly one success or failure call on the listener. */
    @Override
    public void render() {
        Logger.log(-1, "d", "Rendering session " + sessionKey + " from " + numOswbRecFilesToRender + " files");
        if (numOswbRecFilesToRender > 0) {
            listener.onRenderSucceeded(sessionKey, forCachedSession, numOswbRecFilesToRender);
        } else {
            listener.onRenderFailed(sessionKey, forCachedSession, numOswbRecFilesToRender);
        }
    }
}
