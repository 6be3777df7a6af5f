package app.render.queue;

/**
 * A queued piece of rendering work. render() must end in one report to its listener, which lets
 * the queue start the next job.
 */
public interface RenderJob {
    void render();
}
