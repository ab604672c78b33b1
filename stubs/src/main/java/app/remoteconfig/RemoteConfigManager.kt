// Stand-in for the premium helper library's remote config manager: holds the Firebase Remote Config client and fetches through FetchConfigContinuation
package app.remoteconfig

import app.config.RemoteConfigClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigManager {

    lateinit var firebaseRemoteConfig: RemoteConfigClient

    /** Fetches and activates the remote configs; true when the fetch succeeded. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(delayMillis: Long, forceFetch: Boolean): Boolean = suspendCancellableCoroutine { continuation ->
        val fetchStep = FetchConfigContinuation<Void, Boolean>(this, delayMillis, forceFetch, continuation)
        Tasks.forResult<Void>(null).continueWithTask(fetchStep as Continuation<Void, Task<Boolean>>)
    }
}
