/*
 * Asks billing support whether any history purchases exist and records the answer. A Boolean
 * answer is stored under "has_history_purchases" in the analytics shared preferences, and a
 * Failure is logged at ERROR level.
 */
package analytics

import android.util.Log
import androidx.core.content.edit
import billing.HistoryPurchasesResult
import com.google.android.play.core.appupdate.v_2

class CheckHistoryPurchases(private val analytics: Analytics) {

    /**
     * This is a suspend function because the billing query can suspend, so callers must run it
     * from a coroutine.
     */
    suspend operator fun invoke() {
        val result = PremiumHelper.get().billingSupport.hasHistoryPurchases()
        v_2.p(result) { hasHistoryPurchases: Boolean ->
            analytics.preferences.sharedPreferences.edit {
                putBoolean("has_history_purchases", hasHistoryPurchases)
            }
        }
        v_2.o(result) { failure: HistoryPurchasesResult.Failure ->
            analytics.log.log(Log.ERROR, failure.error, "Failed to update history purchases")
        }
    }
}
