// Stand-in for the premium helper library's rate helper: the rate dialog, its mode and the stored rate intent
package rate

import analytics.RateFlow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import config.Configuration
import config.Preferences

class PremiumIntent(@JvmField val configuration: Configuration, @JvmField val preferences: Preferences) {

    /** Who sees the rate dialog on Back: users whose stored rate_intent is "positive", everyone, or no one. */
    enum class RateMode {
        VALIDATE_INTENT,
        ALL,
        NONE
    }

    /** A plain dialog; the flow hears when it closes. */
    fun showRateDialog(activity: AppCompatActivity, flow: RateFlow) {
        AlertDialog.Builder(activity)
            .setTitle("Rate us")
            .setMessage("Rate us")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener(flow)
            .show()
    }
}
