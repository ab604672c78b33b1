// Stand-in for the viewability tracker's ad session: its id and its state publisher
package session;

import publisher.AdStatePublisher;

public final class TrackedAdSession {
    public final String adSessionId;
    public final AdStatePublisher statePublisher;

    public TrackedAdSession(String adSessionId, AdStatePublisher statePublisher) {
        this.adSessionId = adSessionId;
        this.statePublisher = statePublisher;
    }
}
