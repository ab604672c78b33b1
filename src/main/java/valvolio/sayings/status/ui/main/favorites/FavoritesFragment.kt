/*
 * Lists saved favorite quotes in a single-column list and lets each be unliked, saved as an image,
 * or shared as an image or text. QuotesAdapter calls back through QuoteActionListener; favorite
 * toggles rewrite the list in QuoteStore, then reload the adapter and the empty-state layout.
 * Saving and image sharing check the storage permission through MainActivity, write the selected
 * quote into the shareImageTextView with a size chosen by length, and after 500 ms hand off to
 * saveQuoteCard or shareQuoteCard. selectedQuote is shared state: it is set by onSaveClicked or
 * onShareClicked and read later by the show and share methods, so those depend on it being set
 * first. View lookups go through viewCache, which is emptied in onDestroyView because the cached
 * views belong to the destroyed hierarchy.
 */
package valvolio.sayings.status.ui.main.favorites

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.dialogs.AnalyticsComponent
import app.analytics.dialogs.PermissionDialogs
import app.avatars.AvatarType
import valvolio.cache.QuoteStore
import valvolio.sayings.status.R
import valvolio.sayings.status.model.Quote
import valvolio.sayings.status.ui.main.MainActivity
import app.quotes.ui.QuoteActionListener
import app.quotes.ui.QuoteSpacingDecoration
import app.quotes.ui.QuotesAdapter
import app.quotes.ui.ShareDialog
import app.quotes.ui.ShareDialogKeyListener
import app.quotes.ui.saveQuoteCard
import app.quotes.ui.shareQuoteCard

class FavoritesFragment : Fragment(), QuoteActionListener {
  /**
   * The list instance given to the adapter; it is changed in place so the adapter keeps seeing the
   * same object.
   */
  var quotes: ArrayList<Quote>? = null
  var selectedQuote: Quote? = null

  lateinit var adapter: QuotesAdapter
  val viewCache = mutableMapOf<Int, View?>()

  override fun onFavouriteClicked(quote: Quote) {
    if (!QuoteStore.isFavorite(context, quote)) {
      val favorites = QuoteStore.getFavorites(context)
      // A new favorite goes in at index 0, so the stored list is newest first.
      favorites.add(0, quote)
      QuoteStore.saveFavorites(context, favorites)
      PermissionDialogs.showAdFlow(
          activity as AppCompatActivity?, 1000)
        AnalyticsComponent.logContentSelect(
            context, "ui_action", "like_quote", null)
    } else {
      val favorites = QuoteStore.getFavorites(context)
      if (favorites.isNotEmpty()) {
        // The scan keeps the index of the last stored entry whose id matches the quote.
        var position = 0
        for (index in 0 until favorites.size) {
          if (favorites[index].id == quote.id) position = index
        }
        favorites.removeAt(position)
        QuoteStore.saveFavorites(context, favorites)
        // Also drops the quote from the displayed list, matching by id rather than by object
        // identity.
        quotes?.removeAll { it.id == quote.id }
      }
        AnalyticsComponent.logContentSelect(
            context, "ui_action", "unlike_quote", null)
    }
    // The adapter is unset until onCreateView runs, and context is null once detached, so the
    // refresh is skipped in either case.
    if (::adapter.isInitialized && context != null) {
      if (QuoteStore.getFavorites(context).isEmpty()) quotes?.clear()
      adapter.loadFavorites(requireContext())
      // The empty-state layout is visible exactly when the adapter ends with zero items.
      getCachedView(R.id.favoriteEmptyLayout)!!.visibility =
          if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
  }

  override fun onSaveClicked(quote: Quote) {
    // Stored before any permission request because the permission callback runs showQuoteForSave
    // later and reads it from here.
    selectedQuote = quote
      AnalyticsComponent.logContentSelect(
          context, "ui_action", "save_quote", null)

    val mainActivity = activity as MainActivity?
    // Check for Permission
    if (mainActivity != null) {
      if (PermissionDialogs.hasPermission(
          mainActivity, mainActivity.storagePermission)) {
        showQuoteForSave()
      } else {
        PermissionDialogs.requestPermissionWithDialogs(
            mainActivity,
            mainActivity.permissionRequester,
            { showQuoteForSave() })
      }
    }
  }

  override fun onShareClicked(quote: Quote) {
    selectedQuote = quote
      AnalyticsComponent.logContentSelect(
          context, "ui_action", "share_quote", null)
      // onShareImageClicked and onShareTextClicked work on the selectedQuote set just above.
      val shareDialog = ShareDialog(this, context)
      shareDialog.setOnKeyListener(ShareDialogKeyListener(this, shareDialog))
      shareDialog.show()
  }

  override fun onShareImageClicked() {
    val mainActivity = activity as MainActivity?
    // Check for Permission
    if (mainActivity != null) {
      if (PermissionDialogs.hasPermission(
          mainActivity, mainActivity.storagePermission)) {
        showQuoteForShare()
      } else {
        PermissionDialogs.requestPermissionWithDialogs(
            mainActivity,
            mainActivity.permissionRequester,
            { showQuoteForShare() })
      }
    }
  }

  fun showQuoteForSave() {
    // Text size steps down as the quote gets longer, with strict bounds: a 260-character quote
    // exceeds 250 but not 300 and gets 14 sp, a 101-character one gets 17 sp, and 100 or fewer
    // gets 19 sp.
    if (selectedQuote!!.text.length > 300) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    } else if (selectedQuote!!.text.length > 250) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    } else if (selectedQuote!!.text.length > 200) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    } else if (selectedQuote!!.text.length > 150) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    } else if (selectedQuote!!.text.length > 100) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    } else {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
    }
    (getCachedView(R.id.shareImageTextView) as TextView?)!!.text =
        if (selectedQuote!!.author.name != "") {
            "${selectedQuote!!.text}\n- ${selectedQuote!!.author.name}"
        } else {
            // With an empty author name only the quote text is shown; otherwise the text is
            // followed by a new line and "- " plus the name.
            selectedQuote!!.text
        }
    // The no-argument Handler posts on the calling thread's Looper; the 500 ms wait leaves time
    // for the new text and size to be laid out before the card is captured.
    Handler().postDelayed({ saveQuoteImage() }, 500)
  }

  /**
   * Same sizing and text as showQuoteForSave, but ends by sharing the rendered card instead of
   * saving it.
   */
  fun showQuoteForShare() {
    if (selectedQuote!!.text.length > 300) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    } else if (selectedQuote!!.text.length > 250) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    } else if (selectedQuote!!.text.length > 200) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    } else if (selectedQuote!!.text.length > 150) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    } else if (selectedQuote!!.text.length > 100) {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    } else {
        (getCachedView(R.id.shareImageTextView) as TextView?)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
    }
    (getCachedView(R.id.shareImageTextView) as TextView?)!!.text =
        if (selectedQuote!!.author.name != "") {
            "${selectedQuote!!.text}\n- ${selectedQuote!!.author.name}"
        } else {
            selectedQuote!!.text
        }
    Handler().postDelayed({ shareQuoteImage() }, 500)
  }

  override fun onShareTextClicked() {

    // Nothing is shared when no quote has been selected.
    if (selectedQuote != null) {
      val stringBuilder = StringBuilder()
      stringBuilder.append(selectedQuote?.text)
        // The separator and author name are added only for a non-empty name; the app promotion
        // string is always appended.
        if (selectedQuote?.author?.name != "") {
          stringBuilder.append(getString(R.string.quote_author_name_separator))
          stringBuilder.append(selectedQuote?.author?.name)
        }
      stringBuilder.append(getString(R.string.app_promotion))

      val sendIntent = Intent()
      sendIntent.action = Intent.ACTION_SEND
      sendIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString())
      sendIntent.type = "text/plain"
      PermissionDialogs.runPendingAction()
      startActivity(Intent.createChooser(sendIntent, getString(R.string.share_image_notice)))
    }
  }

  // Looks a view up once and caches it by id
  fun getCachedView(viewId: Int): View? {
    // A failed lookup is not cached, so later calls try again once the view exists.
    var view = viewCache[viewId]
    if (view == null) {
      view = this.view?.findViewById(viewId)
      if (view != null) {
        viewCache[viewId] = view
      }
    }
    return view
  }

  fun shareQuoteImage() = shareQuoteCard()

  fun saveQuoteImage() = saveQuoteCard(buildImageContentValues())

  fun buildImageContentValues(): ContentValues {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    // MediaStore takes DATE_ADDED in seconds and DATE_TAKEN in milliseconds, so 1,700,000,000,000
    // ms is stored as 1,700,000,000 for DATE_ADDED.
    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    return values
  }

  /**
   * Replaces the displayed quotes with the stored favorites, toggles the empty-state layout,
   * notifies the adapter and scrolls to the top, all between showing and hiding MainActivity's
   * progress indicator.
   */
  fun reloadFavorites() {
    (activity as MainActivity).showProgress(true)
    quotes?.clear()
    // Clearing and refilling in place keeps the list instance the adapter was built with.
    quotes?.addAll(QuoteStore.getFavorites(context))
    if (quotes?.isEmpty() == true) {
      (getCachedView(R.id.favoriteEmptyLayout) as ConstraintLayout?)?.visibility = View.VISIBLE
    } else {
      if (::adapter.isInitialized && context != null){
        adapter.loadFavorites(requireContext())
      }
      (getCachedView(R.id.favoriteEmptyLayout) as ConstraintLayout?)?.visibility = View.GONE
    }
    if (::adapter.isInitialized) {
      adapter.notifyDataSetChanged()
    }
    // Scrolls to the first item only when there is one.
    if (getCachedView(R.id.flexBoxVOTD) != null &&
        quotes != null &&
        quotes!!.size > 0) {
      (getCachedView(R.id.flexBoxVOTD) as RecyclerView?)?.scrollToPosition(0)
    }
    if (activity != null) (activity as MainActivity).showProgress(false)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view: View = inflater.inflate(R.layout.fragment_favorites, container, false)
    try {
      val recyclerView = view.findViewById<RecyclerView>(R.id.flexBoxVOTD)
      // A non-empty list from an earlier view is reused when the view is recreated.
      if (quotes == null || quotes!!.isEmpty()) {
        quotes = ArrayList()
        quotes!!.addAll(QuoteStore.getFavorites(activity))
      }
      adapter = QuotesAdapter(this, quotes!!, QuoteStore.getFavorites(context))
      recyclerView.setHasFixedSize(true)
      recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
      recyclerView.addItemDecoration(QuoteSpacingDecoration(activity))
      recyclerView.adapter = adapter
      recyclerView.visibility = View.VISIBLE
      recyclerView.addOnScrollListener(
          object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
              super.onScrollStateChanged(recyclerView, newState)
              when (newState) {
                // Each change into the settling state after a fling adds one to QuoteStore's fling
                // counter.
                RecyclerView.SCROLL_STATE_SETTLING -> {
                  QuoteStore.incrementFlingCount()
                }
              }
            }
          })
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

    // If the avatar view is missing the NullPointerException is caught here, which also skips
    // reloadFavorites for this resume.
    try {
      (getCachedView(R.id.author_avatar) as ImageView?)!!
          .setImageResource(
              AvatarType.values()[QuoteStore.getCurrentTheme(activity)].drawable)
      reloadFavorites()
    } catch (e: NullPointerException) {
      e.printStackTrace()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Together with the call in onResume, the favorites are reloaded twice when the fragment is
    // first shown.
    reloadFavorites()
  }
}
