/*
 * Splash screen that loads quotes and categories before PHSplashActivity continues through
 * super.p(result). checkCategoriesOrRetry shows a retry snackbar when QuoteStore has no quotes;
 * otherwise it hands off to loadCategories. loadCategories fetches categories from QuoteRepository
 * on IO, adds the favorites entries, and stores the result in QuoteStore and as JSON in the
 * "categories" preference, then moves to the main thread. After a successful fetch it sets
 * category 0 and continues. After an empty fetch or any Throwable it continues only if cached
 * categories exist; otherwise it shows a retry snackbar using RetryCategoriesClickListener.
 */
package valvolio.sayings.status.ui.splash

import app.ads.exit.ExitAdClickListener
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import valvolio.cache.CategoryListToken
import valvolio.cache.PreferencesHolder
import valvolio.cache.QuoteStore
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import valvolio.sayings.status.R
import valvolio.sayings.status.model.QuoteCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import premium.PremiumResult
import valvolio.data.QuoteRepository
import app.quotes.splash.loadQuotes
import app.quotes.splash.CategoryNameComparator
import splashtasks.RetryCategoriesClickListener

@SuppressLint("CustomSplashScreen")
class SplashActivity : PHSplashActivity() {

    private val cache = mutableMapOf<Any, Any>()

    /**
     * Overriding p delays the parent's flow; super.p(result) runs later, from navigateToMain or
     * proceedIfCategoriesLoaded.
     */
    override fun p(result: PremiumResult<Unit>) {

        // Loads the quotes on IO; the check that may build a snackbar runs on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            loadQuotes(result)
        }
    }


    fun checkCategoriesOrRetry(result: PremiumResult<Unit>) {

        if (QuoteStore.getQuotes(this).isNullOrEmpty()) {

            val snackbar = Snackbar.make(findViewById<View>(android.R.id.content).rootView, R.string.no_connection_message, Snackbar.LENGTH_INDEFINITE)
            snackbar.duration = Snackbar.LENGTH_INDEFINITE
            // The retry action gets ExitAdClickListener with the result and 1.
            snackbar.setAction(R.string.retry, ExitAdClickListener(this, result, 1))
            val color = ResourcesCompat.getColor(resources, R.color.netg, null)
            val snackbarView = snackbar.view as ViewGroup
            // The casts assume the snackbar's first child is a SnackbarContentLayout; its action
            // button text is recolored with R.color.netg.
            val textView = (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView
            textView.setTextColor(color)
            snackbar.show()
        } else{
            loadCategories(result)
        }
    }

    fun loadCategories(result: PremiumResult<Unit>){

        // Fetches the categories in the background, then continues on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // Any Throwable from fetching, sorting, saving, or from navigateToMain inside
            // withContext is held here and handled after the try, on the main thread.
            var throwable: Throwable? = null

            try {

                val updatedCategories = QuoteRepository.getSource().fetchCategories()



                // An empty result is not stored, so the previously cached categories decide what
                // happens next.
                if (updatedCategories.isNotEmpty()) {

                    // A mutable copy is passed because addFavoritesCategory removes from the list
                    // it gets.
                    QuoteStore.categories = addFavoritesCategory(updatedCategories.toMutableList())

                    // CategoryListToken's type lets the list be read back with its element type.
                    val json = Gson().toJson(QuoteStore.categories, CategoryListToken().type)
                    PreferencesHolder.getInstance(this@SplashActivity).preferences.edit()
                        .putString("categories", json).apply()


                    withContext(Dispatchers.Main) {
                        navigateToMain(result)
                    }
                }


                else {
                    withContext(Dispatchers.Main) {
                        proceedIfCategoriesLoaded(result)
                    }
                }
            } catch (e: Throwable) {
                throwable = e
            }

            if (throwable != null) {
                withContext(Dispatchers.Main) {
                    proceedIfCategoriesLoaded(result)
                }
            }
        }
    }

    private fun proceedIfCategoriesLoaded(result: PremiumResult<Unit>) {

        // Falls back to categories already cached; if there are none, the user must retry.
        if (QuoteStore.getCategories(this).isNullOrEmpty()) {
            val snackbar = Snackbar.make(findViewById<View>(android.R.id.content).rootView, R.string.no_connection_message, Snackbar.LENGTH_INDEFINITE)
            snackbar.duration = Snackbar.LENGTH_INDEFINITE
            snackbar.setAction(R.string.retry, RetryCategoriesClickListener(this, result))
            val color = ResourcesCompat.getColor(resources, R.color.netg, null)
            val snackbarView = snackbar.view as ViewGroup
            val textView = (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView
            textView.setTextColor(color)
            snackbar.show()
        }
        else{

            QuoteStore.setCurrentCategory(this, 0)
            super.p(result)

        }
    }

    private fun navigateToMain(result: PremiumResult<Unit>) {
        QuoteStore.setCurrentCategory(this, 0)
        super.p(result)
    }

    // Sorts the categories and puts the matching category and a new favorites entry on top
    private fun addFavoritesCategory(categories: MutableList<QuoteCategory>): List<QuoteCategory> {
        // There is no break, so if several names match, the last matching index wins.
        var favoritesIndex = -1

        for (index in categories.indices) {
            if (categories[index].name == getString(R.string.favorites)) {
                favoritesIndex = index
            }
        }

        val favoritesCategory: QuoteCategory?
        if (favoritesIndex != -1) {
            favoritesCategory = categories[favoritesIndex]
            categories.removeAt(favoritesIndex)
        } else {
            favoritesCategory = null
        }

        // Example: for [B, Favorites, A], with the comparator putting A before B, Favorites is
        // removed, the rest sorts to [A, B], the new entry makes it [New, A, B], and the matched
        // one ends up first: [Favorites, New, A, B].
        val sortedCategories = categories.sortedWith(CategoryNameComparator()).toMutableList()

        // The new entry uses the category_favorites string for both of its first two fields, with
        // 0 as the third.
        val newFavoritesCategory = QuoteCategory(getString(R.string.category_favorites), getString(R.string.category_favorites), 0)
        sortedCategories.add(0, newFavoritesCategory)

        favoritesCategory?.let {
            sortedCategories.add(0, it)
        }

        return sortedCategories
    }
}
