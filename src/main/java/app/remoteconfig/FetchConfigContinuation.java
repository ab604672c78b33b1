/*
 * Task continuation that, once the preceding task finishes, starts a chained remote config fetch
 * using the stored minimum fetch interval. It attaches a FetchCompleteListener carrying the owner,
 * delay, force flag and suspended coroutine, and ignores the earlier task's result.
 */
package app.remoteconfig;

import com.applovin.exoplayer2.i.n_2;
import com.applovin.exoplayer2.p0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.a_2;

import app.configfetch.IntervalFetchContinuation;

import kotlinx.coroutines.CancellableContinuation;

import app.config.RemoteConfigClient;

import kotlin.jvm.internal.Intrinsics;

public final class FetchConfigContinuation<TResult, TContinuationResult> implements Continuation {

    public final long delayMillis;

    public final boolean forceFetch;

    public final CancellableContinuation<Boolean> resumption;

    public final RemoteConfigManager owner;

    public FetchConfigContinuation(RemoteConfigManager owner, long delayMillis, boolean forceFetch, CancellableContinuation<? super Boolean> resumption) {
        this.delayMillis = delayMillis;
        this.owner = owner;
        this.forceFetch = forceFetch;
        // The unchecked cast only narrows the generic type; the same continuation object is kept.
        this.resumption = (CancellableContinuation<Boolean>) resumption;
    }

    public final Object then(Task it) {
        RemoteConfigClient remoteConfig = this.owner.firebaseRemoteConfig;
        if (remoteConfig != null) {
            a_2 fetchHandler = remoteConfig.fetchHandler;
            // Fetch with the stored minimum fetch interval.
            long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", a_2.i);
            // onSuccessTask steps run only if the step before succeeded, while the complete
            // listener fires on success or failure, so the coroutine is handed to it either way.
            return fetchHandler.e.b().continueWithTask(fetchHandler.c, new IntervalFetchContinuation(fetchHandler, minimumFetchInterval))
                    .onSuccessTask(p0_2.d).onSuccessTask(remoteConfig.executor, new n_2(remoteConfig))
                    .addOnCompleteListener(new FetchCompleteListener(this.owner, this.delayMillis, this.forceFetch,
                            this.resumption));
        } else {
            // Throws when firebaseRemoteConfig was never set; the throw null below is unreachable
            // and only satisfies Java's return rules.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
            throw null;
        }
    }

}
