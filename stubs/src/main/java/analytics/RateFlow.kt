// Stand-in for the premium helper library's RateFlow: what follows the rate dialog shown on Back
package analytics

import android.app.Activity
import android.content.DialogInterface

/** Back opened the rate dialog instead of leaving, so the activity finishes once the dialog closes. */
class RateFlow(private val activity: Activity, helper: PremiumHelper) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
