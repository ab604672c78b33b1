/*
 * Loads one of two quote files and stores the result both in memory and as JSON in preferences. A
 * non-empty list moves on to loadCategories. An empty list, or any exception from these steps,
 * calls checkCategoriesOrRetry on the main thread.
 */
package app.quotes.splash

import com.google.gson.Gson
import valvolio.cache.PreferencesHolder
import valvolio.cache.QuoteListToken
import valvolio.cache.QuoteStore
import valvolio.data.QuoteRepository
import valvolio.sayings.status.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import premium.PremiumResult

suspend fun SplashActivity.loadQuotes(callback: PremiumResult<Unit>) {
    // Exceptions thrown by loadCategories are also caught here and lead to the fallback below.
    runCatching {
        val source = QuoteRepository.getSource()
        // Pick one of the two quote files at random
        val fileName = "Motivational_${(1..2).random()}.json"
        val result = source.load(fileName)

        QuoteStore.quotes = result

        // The token supplies the list's generic type to Gson.
        val json = Gson().toJson(result, QuoteListToken().type)
        // The list is written to preferences even when it is empty.
        PreferencesHolder.getInstance(this).preferences.edit().putString("quotes", json).apply()

        // Proceed on success
        if (result.isNotEmpty()) {
            loadCategories(callback)
        } else {
            withContext(Dispatchers.Main) {
                checkCategoriesOrRetry(callback)
            }
        }
    }.onFailure {
        // Fall back on the main thread when loading fails
        withContext(Dispatchers.Main) {
            checkCategoriesOrRetry(callback)
        }
    }
}
