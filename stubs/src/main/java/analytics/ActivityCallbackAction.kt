// Stand-in for the premium helper library's ActivityCallbackAction: asks for an interstitial in the activity that comes next
package analytics

import android.app.Activity
import interstitial.InterstitialController

class ActivityCallbackAction(helper: PremiumHelper) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        InterstitialController.show(activity, null, -1)
    }
}
