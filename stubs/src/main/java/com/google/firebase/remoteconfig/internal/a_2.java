// Stand-in for Firebase Remote Config's fetch handler (obscured as a_2): there is no Remote Config server here, so a fetch that needs one fails
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    /** The minimum fetch interval while none is stored: 12 hours, in seconds. */
    public static final long i = TimeUnit.HOURS.toSeconds(12);

    /** Where fetches run. */
    public final Executor c;
    /** The configs fetched last. */
    public final ConfigCache e = new ConfigCache();
    /** The stored fetch settings. */
    public final Metadata g;

    public a_2(Context context, Executor executor) {
        this.c = executor;
        this.g = new Metadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
    }

    /** A fetch from the Remote Config server, which can't be reached here. */
    public Task<Configs> fetchFromServer() {
        return Tasks.forException(new IOException("No Remote Config server to fetch from"));
    }

    /** Fetched values and when they were fetched. */
    public static final class Configs {
        public final Map<String, String> values;
        public final long fetchTimeMillis;

        public Configs(Map<String, String> values, long fetchTimeMillis) {
            this.values = values;
            this.fetchTimeMillis = fetchTimeMillis;
        }
    }

    public static final class ConfigCache {
        private volatile Configs configs;

        /** The cached configs, null when none were fetched. */
        public Task<Configs> b() {
            return Tasks.forResult(configs);
        }

        public void put(Configs configs) {
            this.configs = configs;
        }
    }

    public static final class Metadata {
        public final SharedPreferences a;

        public Metadata(SharedPreferences preferences) {
            this.a = preferences;
        }
    }
}
