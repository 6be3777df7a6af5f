// Stand-in for the session-recording SDK's hub (no registry serves that SDK): its two handlers keep the render
// outcomes they are told, in order.
package app.sdk.core.base.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionHub {
    private static final SessionHandler sessionHandler = new SessionHandler();
    private static final CachedSessionHandler cachedSessionHandler = new CachedSessionHandler();

    private SessionHub() {
    }

    public static SessionHandler getSessionHandler() {
        return sessionHandler;
    }

    public static CachedSessionHandler getCachedSessionHandler() {
        return cachedSessionHandler;
    }

    public static final class SessionHandler {
        /** Session key to whether it rendered. */
        public final Map<String, Boolean> outcomes = Collections.synchronizedMap(new LinkedHashMap<>());

        public void onSessionRendered(String sessionKey, boolean rendered, int numOswbRecFilesToRender) {
            outcomes.put(sessionKey, rendered);
        }
    }

    public static final class CachedSessionHandler {
        public final List<Boolean> outcomes = Collections.synchronizedList(new ArrayList<>());

        public void onCachedSessionRendered(boolean rendered) {
            outcomes.add(rendered);
        }
    }
}
