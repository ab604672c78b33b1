// Stand-in for Firebase Remote Config's fetch step: cached configs younger than the minimum fetch interval serve, else the server is asked
package app.configfetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.TimeUnit;

public final class IntervalFetchContinuation implements Continuation<a_2.Configs, Task<a_2.Configs>> {
    private final a_2 fetchHandler;
    private final long minimumFetchIntervalSeconds;

    public IntervalFetchContinuation(a_2 fetchHandler, long minimumFetchIntervalSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<a_2.Configs> then(Task<a_2.Configs> cached) {
        a_2.Configs configs = cached.isSuccessful() ? cached.getResult() : null;
        // This stub judges freshness only by the cached configs' fetch time, whereas Firebase's
        // handler reads its stored last-fetch time and throttling backoff.
        if (configs != null && System.currentTimeMillis() < configs.fetchTimeMillis + TimeUnit.SECONDS.toMillis(minimumFetchIntervalSeconds)) {
            return Tasks.forResult(configs);
        }
        return fetchHandler.fetchFromServer();
    }
}
