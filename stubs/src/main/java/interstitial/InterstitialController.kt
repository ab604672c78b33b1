// Stand-in for the premium helper library's InterstitialController: records each interstitial asked for and shows none ("no ad")
package interstitial

import analytics.PremiumHelper
import android.app.Activity

class InterstitialController {

    companion object {
        /** Adds the placement to PremiumHelper's adRequests; timeout is how long the real one would wait for an ad. */
        fun show(activity: Activity, placement: String?, timeout: Int) {
            PremiumHelper.getInstance().adRequests.add(placement)
        }
    }
}
