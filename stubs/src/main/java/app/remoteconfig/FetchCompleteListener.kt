// Stand-in for the premium helper library's remote config fetch listener: resumes the caller waiting for the fetch with whether it succeeded
package app.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchCompleteListener(
    owner: RemoteConfigManager,
    private val delayMillis: Long,
    private val forceFetch: Boolean,
    private val resumption: CancellableContinuation<Boolean>
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        val outcome = if (task.isSuccessful) "succeeded" else "failed"
        Log.d("RemoteConfig", "Fetch $outcome (delay $delayMillis ms, forced: $forceFetch)", task.exception)
        resumption.resume(task.isSuccessful)
    }
}
