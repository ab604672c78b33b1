// Stand-in for Firebase Remote Config's step (obscured as p0_2.d) that drops the fetched configs once the fetch succeeded
package com.applovin.exoplayer2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a_2;

public final class p0_2 {
    public static final SuccessContinuation<a_2.Configs, Void> d = fetched -> Tasks.forResult(null);

    private p0_2() {
    }
}
