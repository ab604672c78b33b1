// Stand-in for the obscured helper that hands a billing result to its success or failure branch
package com.google.android.play.core.appupdate

import billing.HistoryPurchasesResult

object v_2 {

    /** Runs onSuccess with the answer when the look-up succeeded. */
    fun p(result: HistoryPurchasesResult, onSuccess: (Boolean) -> Unit) {
        if (result is HistoryPurchasesResult.Success) {
            onSuccess(result.hasHistoryPurchases)
        }
    }

    /** Runs onFailure when the look-up failed. */
    fun o(result: HistoryPurchasesResult, onFailure: (HistoryPurchasesResult.Failure) -> Unit) {
        if (result is HistoryPurchasesResult.Failure) {
            onFailure(result)
        }
    }
}
