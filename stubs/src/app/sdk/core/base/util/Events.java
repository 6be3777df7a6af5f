// Stand-in for the session-recording SDK's events (no registry serves that SDK): create() keeps what it is given,
// send() keeps the event in the sent list.
package app.sdk.core.base.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Events {
    public static final List<Event> sent = Collections.synchronizedList(new ArrayList<>());

    private Events() {
    }

    public static Event create(boolean flag1, boolean flag2, String sessionKey, String value) {
        return new Event(flag1, flag2, sessionKey, value);
    }

    public static void send(Event event) {
        sent.add(event);
    }

    public static final class Event {
        public final boolean flag1, flag2;
        public final String sessionKey, value;

        Event(boolean flag1, boolean flag2, String sessionKey, String value) {
            this.flag1 = flag1;
            this.flag2 = flag2;
            this.sessionKey = sessionKey;
            this.value = value;
        }
    }
}
