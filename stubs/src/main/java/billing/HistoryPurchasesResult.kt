// Stand-in for the premium helper library's HistoryPurchasesResult: the answer to "did this user ever buy?"
package billing

sealed class HistoryPurchasesResult {

    class Success(val hasHistoryPurchases: Boolean) : HistoryPurchasesResult()

    class Failure(val error: Throwable) : HistoryPurchasesResult()
}
