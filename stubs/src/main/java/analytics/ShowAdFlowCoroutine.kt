// Stand-in for the premium helper library's ShowAdFlowCoroutine: the ad flow run in an activity's scope (asks for an ad, shows none)
package analytics

import androidx.appcompat.app.AppCompatActivity
import interstitial.InterstitialController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * delayMillis is how long the real flow would wait before its ad, and timeout how long it would
 * wait for one; with no ad to wait for, the stand-in asks at once. afterAd is kept as the
 * helper's pending action.
 */
class ShowAdFlowCoroutine(
    delayMillis: Int,
    private val helper: PremiumHelper,
    private val activity: AppCompatActivity,
    private val timeout: Int,
    private val afterAd: (() -> Unit)?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        InterstitialController.show(activity, null, timeout)
        if (afterAd != null) {
            helper.pendingAction = afterAd
        }
    }
}
