// Stand-in for the premium helper library's billing: no store to ask, so no purchase was ever made
package billing

import androidx.annotation.VisibleForTesting

class BillingSupport {

    private var historyPurchases: HistoryPurchasesResult = HistoryPurchasesResult.Success(false)

    suspend fun hasHistoryPurchases(): HistoryPurchasesResult = historyPurchases

    /** For tests only: a purchase history (or a failed look-up) that no store can give the stand-in. */
    @VisibleForTesting
    fun setHistoryPurchasesForTest(result: HistoryPurchasesResult) {
        historyPurchases = result
    }
}
