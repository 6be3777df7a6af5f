package app.render.queue;

import androidx.annotation.NonNull;

/**
 * Told the outcome of rendering one session.
 */
public interface RenderTaskListener {
    void onRenderFailed(@NonNull String sessionKey, boolean forCachedSession, int numOswbRecFilesToRender);

    void onRenderSucceeded(@NonNull String sessionKey, boolean forCachedSession, int numOswbRecFilesToRender);
}
