// Stand-in for Firebase Remote Config's client: its fetch handler, the executor activation runs on, and the activated configs
package app.config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfigClient {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final a_2 fetchHandler;
    /** The configs activated last, null before the first activation. */
    public volatile a_2.Configs activeConfigs;

    public RemoteConfigClient(Context context) {
        this.fetchHandler = new a_2(context, executor);
    }

    /** Makes the fetched configs the active ones; true when they were not active yet. */
    public Task<Boolean> activate() {
        return fetchHandler.e.b().continueWith(executor, fetched -> {
            a_2.Configs configs = fetched.getResult();
            if (configs == null || configs == activeConfigs) {
                return false;
            }
            activeConfigs = configs;
            return true;
        });
    }
}
