/*
 * Shows quote categories in a two-column staggered grid and stores the one the user picks.
 * Categories are copied from QuoteStore into a list the fragment owns and hands to
 * CategoryAdapter, which reports taps back through onCategorySelected. A pick is saved as an index
 * in QuoteStore, the refresh flag is raised, and MainActivity is sent back. onResume re-reads the
 * stored index so tapping the current category is ignored, and fills the list if it was empty when
 * the view was built.
 */
package valvolio.sayings.status.ui.main.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.dialogs.PermissionDialogs
import app.quotes.ui.QuoteSpacingDecoration
import valvolio.cache.QuoteStore
import categorylist.CategoryAdapter
import categorylist.CategoryClickListener
import valvolio.sayings.status.R
import valvolio.sayings.status.model.QuoteCategory
import valvolio.sayings.status.ui.main.MainActivity

class CategoriesFragment : Fragment(), CategoryClickListener {

  val viewCache = mutableMapOf<Int, View?>()

  var categories: ArrayList<QuoteCategory>? = null
  var adapter: CategoryAdapter? = null

  /**
   * -1 matches no position, so any tap passes the inequality check until onResume loads the stored
   * index.
   */
  var selectedCategory = -1

  override fun onCategorySelected(position: Int) {
    // Tapping the category that is already current does nothing.
    if (selectedCategory != position) {
      // Positions 0 and 1 are always accepted; any other position only when
      // PermissionDialogs.isFeatureEnabled() returns true, otherwise an interstitial ad is shown
      // and nothing is stored.
      if (position == 0 || position == 1 || PermissionDialogs.isFeatureEnabled())
      {
        selectedCategory = position
        PermissionDialogs.showAdFlow(
            activity as AppCompatActivity?, 1000)
        QuoteStore.setCurrentCategory(context, selectedCategory)
        QuoteStore.shouldRefreshQuotes = true
        (activity as MainActivity).onBackPressed()
      }
      else{
        PermissionDialogs.showInterstitialAd(activity, "categories")
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view: View = inflater.inflate(R.layout.fragment_categories, container, false)

    try {
      val recyclerView = view.findViewById<RecyclerView>(R.id.flexBoxVOTD)
      this.categories = ArrayList()
      // A null result from QuoteStore leaves the list empty rather than failing; onResume can fill
      // it later.
      this.categories!!.addAll(QuoteStore.getCategories(activity) ?: emptyList())
      this.adapter = CategoryAdapter(this, this.categories!!)
      recyclerView.setHasFixedSize(true)
      recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
      recyclerView.addItemDecoration(QuoteSpacingDecoration(activity))
      recyclerView.adapter = adapter
      recyclerView.visibility = View.VISIBLE
    } catch (e: NullPointerException) {
      e.printStackTrace()
    }

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()

    viewCache.clear()
  }

  override fun onResume() {
    super.onResume()
    selectedCategory = QuoteStore.getCurrentCategory(activity)
    // The list is filled only when it exists and is still empty, so repeated resumes do not append
    // the categories again.
    if (this.categories != null && this.categories!!.isEmpty() && QuoteStore.getCategories(activity) != null) {
      if (!QuoteStore.getCategories(activity).isEmpty()) {
        this.categories?.addAll(QuoteStore.getCategories(activity))
      }
    }
    adapter?.notifyDataSetChanged()
  }
}
