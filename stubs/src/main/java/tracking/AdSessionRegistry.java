// Stand-in for the viewability tracker's session registry: the ad sessions being tracked (instance is null until one is)
package tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import session.TrackedAdSession;

public final class AdSessionRegistry {
    public static AdSessionRegistry instance;

    private final List<TrackedAdSession> adSessions = new ArrayList<>();

    public static void track(TrackedAdSession adSession) {
        if (instance == null) {
            instance = new AdSessionRegistry();
        }
        instance.adSessions.add(adSession);
    }

    public Collection<TrackedAdSession> getAdSessions() {
        return adSessions;
    }
}
