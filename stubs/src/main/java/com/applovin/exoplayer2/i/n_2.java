// Stand-in for Firebase Remote Config's step (obscured as n_2) that activates the configs after a successful fetch
package com.applovin.exoplayer2.i;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import app.config.RemoteConfigClient;

public final class n_2 implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfigClient remoteConfig;

    public n_2(RemoteConfigClient remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return remoteConfig.activate();
    }
}
