/*
 * Shows a scrolling list of quotes for the chosen category and handles the share, save and
 * favorite actions for each quote. The fragment holds one mutable quotes list that it hands to the
 * adapter. Loaders replace that list's contents in place and then call refreshList, which notifies
 * the adapter, scrolls to the top and hides the activity's progress indicator. onResume reloads
 * only when QuoteStore's shouldRefreshQuotes flag is set, using either the favorites or one random
 * file of the category. Share and save first store the tapped quote in currentQuote, because the
 * later dialog and permission callbacks read it from there.
 */
package valvolio.sayings.status.ui.main.quotes

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.analytics.dialogs.AnalyticsComponent
import app.analytics.dialogs.PermissionDialogs
import app.avatars.AvatarType
import app.quotes.ui.QuoteActionListener
import app.quotes.ui.QuoteSpacingDecoration
import app.quotes.ui.QuotesAdapter
import app.quotes.ui.ShareDialog
import app.quotes.ui.ShareDialogKeyListener

import extensions.setDebouncingOnClickListener

import valvolio.cache.QuoteStore

import com.google.android.material.bottomnavigation.BottomNavigationView

import valvolio.sayings.status.R
import valvolio.sayings.status.model.Quote
import valvolio.sayings.status.ui.main.MainActivity

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import valvolio.data.QuoteRepository
import app.quotes.ui.saveQuoteCard
import app.quotes.ui.shareQuoteCard

class QuotesFragment : Fragment(), QuoteActionListener {

    /**
     * Created in onCreateView and null before then, so later callers go through ?. or an explicit
     * null check.
     */
    private var adapter: QuotesAdapter? = null
    /**
     * Loaders change this list with clear and addAll instead of assigning a new one, then call
     * refreshList to notify the adapter it was passed to.
     */
    private var quotes: ArrayList<Quote>? = null
    /**
     * Set by onShareClicked and onSaveClicked. onShareImageClicked, onShareTextClicked and the
     * rendering methods take no quote and read this field instead; the rendering methods
     * dereference it with !!.
     */
    private var currentQuote: Quote? = null

    /**
     * The category is looked up on the calling thread, the load runs on the IO dispatcher, and
     * every list change switches to Main so the adapter is notified on the UI thread. Each path
     * replaces the whole list and ends with refreshList.
     */
    private fun loadQuotesCategory() {
        // The current category index selects one entry from the stored categories list; an index
        // outside that list throws here, before the coroutine starts.
        val category = QuoteStore.getCategories(context)[QuoteStore.getCurrentCategory(context)]
        Log.d("category",category.toString())
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // pick one of the category's files at random
                val result = QuoteRepository.getSource()
                    .load("${category.name}_${(1..category.fileCount).random()}.json")
                val resultNames = result.map { it.category.name }
                Log.d("category",resultNames.toString())
                // An empty result falls back to the quotes kept in QuoteStore rather than showing
                // an empty list.
                if (result.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        quotes?.clear()
                        quotes?.addAll(result)
                        refreshList()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        quotes?.clear()
                        quotes?.addAll(QuoteStore.getQuotes(activity))
                        refreshList()
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    quotes?.clear()
                    quotes?.addAll(QuoteStore.getQuotes(activity))
                    refreshList()
                }
            }
        }
    }

    /**
     * The header avatar and the category button text are refreshed on every resume, because the
     * theme or category may have changed on another screen. A reload happens only when the shared
     * flag asks for one.
     */
    override fun onResume() {
        super.onResume()

        try {
            requireView().findViewById<ImageView>(R.id.image_avatar)
                .setImageResource(AvatarType.values()[QuoteStore.getCurrentTheme(activity)].drawable)
            requireView().findViewById<Button>(R.id.categoryNameTextView).text =
                QuoteStore.getCategories(activity)[QuoteStore.getCurrentCategory(activity)].name

            if (QuoteStore.shouldRefreshQuotes == null) {
                QuoteStore.shouldRefreshQuotes = false
            }
            if (QuoteStore.shouldRefreshQuotes) {

                // The flag is cleared before loading starts, so a later resume does not reload
                // again unless something sets it.
                QuoteStore.shouldRefreshQuotes = false
                (activity as MainActivity).showProgress(true)

                val category = QuoteStore.getCurrentCategory(context)

                // Category index 1 is handled as the favorites list; every other index loads from
                // the repository.
                if (category == 1) {
                    reloadFavorites()
                } else {
                    loadQuotesCategory()
                    val formLayout =
                        requireView().findViewById<ConstraintLayout>(R.id.form_layout_container)
                    if (formLayout != null) {
                        // form_layout_container is hidden for ordinary categories; reloadFavorites
                        // shows it only when there are no favorites.
                        formLayout.visibility = View.GONE
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflate layout
        val view = inflater.inflate(R.layout.fragment_quotes, container, false)

        try {
            // init quotes data
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycle_quotes)

            // The list is filled from QuoteStore only when it is null or empty, so a list that
            // survives view recreation is reused as it is.
            if (quotes.isNullOrEmpty()) {
                quotes = arrayListOf()
                quotes!!.addAll(QuoteStore.getQuotes(activity))
            }

            // create recyclerview adapter

            adapter = QuotesAdapter(this, quotes!!, QuoteStore.getFavorites(context))

            recyclerView.setHasFixedSize(true)
            // A staggered grid with one span lays the quotes out in a single vertical column.
            recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.addItemDecoration(QuoteSpacingDecoration(activity))

            recyclerView.adapter = adapter
            recyclerView.visibility = View.VISIBLE

            val onScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only SETTLING transitions are counted. RecyclerView reports this state while
                    // it animates toward a final position, as after a fling, so a plain drag does
                    // not raise the count.
                    if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                        QuoteStore.incrementFlingCount()
                    }
                }
            }

            recyclerView.addOnScrollListener(onScrollListener)

        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init category button click listener
        val btnCategory = requireView().findViewById<Button>(R.id.categoryNameTextView)
        // Tapping the category button selects the categories tab on the activity's bottom
        // navigation instead of opening a screen directly.
        btnCategory.setDebouncingOnClickListener {
            AnalyticsComponent.logContentSelect(activity, "ui_action", "categories_button", null)
            (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                .selectedItemId = R.id.navigation_categories
        }
    }

    override fun onShareClicked(quote: Quote) {
        // The share dialog's callbacks receive no quote, so it is kept here for them.
        currentQuote = quote
        AnalyticsComponent.logContentSelect(context, "ui_action", "share_quote", null)
        val dialog = ShareDialog(this, context)
        dialog.setOnKeyListener(ShareDialogKeyListener(this, dialog))
        dialog.show()
    }

    override fun onSaveClicked(quote: Quote) {
        currentQuote = quote
        AnalyticsComponent.logContentSelect(context, "ui_action", "save_quote", null)

        (activity as MainActivity?)?.let { mainActivity ->
            if (PermissionDialogs.hasPermission(mainActivity, mainActivity.storagePermission)) {
                // With storage permission already held, the card is rendered at once; otherwise
                // showQuoteForSave runs from the permission request's callback.
                showQuoteForSave()
            } else {
                PermissionDialogs.requestPermissionWithDialogs(mainActivity, mainActivity.permissionRequester) {
                    showQuoteForSave()
                }
            }
        }
    }

    override fun onFavouriteClicked(quote: Quote) {
        if (!QuoteStore.isFavorite(context, quote)) {
            QuoteStore.getFavorites(context).apply {
                // New favorites go to the front, so index 0 holds the most recently liked quote.
                add(0, quote)
                QuoteStore.saveFavorites(context, this)
            }

            PermissionDialogs.showAdFlow(activity as AppCompatActivity?, 1000)
            AnalyticsComponent.logContentSelect(context, "ui_action", "like_quote", null)
        } else {
            QuoteStore.getFavorites(context).apply {
                if (isNotEmpty()) {
                    // The loop keeps the last position whose id matches the quote's id.
                    var index = 0
                    for (i in this.indices) {
                        if (get(i).id == quote.id) {
                            index = i
                        }
                    }
                    removeAt(index)
                    QuoteStore.saveFavorites(context, this)
                }
            }
            AnalyticsComponent.logContentSelect(context, "ui_action", "unlike_quote", null)
        }
        // The adapter reloads favorites from storage so each row's favorite state matches the list
        // just saved.
        if (adapter != null && context != null) {
            adapter!!.loadFavorites(requireContext())
        }
    }

    /**
     * Runs when the share dialog's image button is clicked. It renders and shares only once the
     * activity's permissions are held, after a request if needed.
     */
    override fun onShareImageClicked() {
        (activity as MainActivity?)?.let { mainActivity ->
            if (PermissionDialogs.hasPermission(mainActivity, mainActivity.storagePermission)) {
                showQuoteForShare()
            } else {
                PermissionDialogs.requestPermissionWithDialogs(mainActivity, mainActivity.permissionRequester) {
                    showQuoteForShare()
                }
            }
        }
    }

    private fun showQuoteForShare() {
        when {
            // Branches are checked from the largest threshold down, and the first true one wins. A
            // 260-character quote fails > 300 and matches > 250, so it gets 14sp; a 90-character
            // quote falls through to 19sp.
            currentQuote!!.text.length > 300 -> requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
            currentQuote!!.text.length > 250 -> requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            currentQuote!!.text.length > 200 -> requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            currentQuote!!.text.length > 150 -> requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            currentQuote!!.text.length > 100 -> requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            else -> requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
        }
        // The author line is added only when the author name is not empty.
        if (currentQuote!!.author.name != ""){
            requireView().findViewById<TextView>(R.id.wallpaper_text).text = "${currentQuote!!.text}\n- ${currentQuote!!.author.name}"
        }else requireView().findViewById<TextView>(R.id.wallpaper_text).text = currentQuote!!.text
        // give the text view time to lay out before it is captured
        Handler().postDelayed(
            {
                shareQuoteImage()
            }, 500L
        )
    }

    /**
     * Matches showQuoteForShare step for step but ends by saving instead of sharing. The size
     * thresholds in both must stay in step.
     */
    private fun showQuoteForSave() {
        when {
            currentQuote!!.text.length > 300 -> { requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F) }
            currentQuote!!.text.length > 250 -> { requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F) }
            currentQuote!!.text.length > 200 -> { requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F) }
            currentQuote!!.text.length > 150 -> { requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F) }
            currentQuote!!.text.length > 100 -> { requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F) }
            else -> { requireView().findViewById<TextView>(R.id.wallpaper_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F) }
        }
        if (currentQuote!!.author.name != ""){
            requireView().findViewById<TextView>(R.id.wallpaper_text).text = "${currentQuote!!.text}\n- ${currentQuote!!.author.name}"
        }else requireView().findViewById<TextView>(R.id.wallpaper_text).text = currentQuote!!.text

        // give the text view time to lay out before it is captured
        Handler().postDelayed(
            {
                saveQuoteImage()
            }, 500L
        )
    }

    /**
     * Builds plain text from the quote, then the separator and author when there is an author
     * name, then the promo string, and opens the system chooser. Nothing happens if no quote has
     * been stored.
     */
    override fun onShareTextClicked() {
        if (currentQuote != null) {
            val shareBody = StringBuilder()
                .append(currentQuote?.text)
            if (currentQuote?.author?.name !=""){
                shareBody.append(getString(R.string.share_text_separator))
                .append(currentQuote?.author?.name)
            }
            shareBody.append(getString(R.string.share_text_promo))
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody.toString())
            sendIntent.type = "text/plain"
            PermissionDialogs.runPendingAction()
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_button)))
        }
    }

    /**
     * showQuoteForShare calls this after the delay, once the wallpaper text view holds the quote.
     */
    private fun shareQuoteImage() = shareQuoteCard()

    /**
     * The ContentValues built below go along to describe the saved image.
     */
    private fun saveQuoteImage() = saveQuoteCard(buildImageContentValues())

    /**
     * DATE_ADDED is stored in seconds, so the milliseconds are divided by 1000 (5,000 ms becomes
     * 5), while DATE_TAKEN stays in milliseconds, matching the units of these MediaStore columns.
     */
    fun buildImageContentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    /**
     * Loads favorited quotes into the list and refreshes.
     */
    private fun reloadFavorites() {
        // The list contents are replaced by the stored favorites. With none, form_layout_container
        // is shown in place of the list; otherwise it is hidden and the adapter's favorite state
        // is reloaded.
        quotes?.clear()
        quotes?.addAll(QuoteStore.getFavorites(context))
        if (quotes?.isEmpty() == true) {

            val formLayout = requireView().findViewById<ConstraintLayout>(R.id.form_layout_container)
            if (formLayout != null) {
                formLayout.visibility = View.VISIBLE
            }

        } else {

            if (adapter != null && context != null) {
                adapter!!.loadFavorites(requireContext())
            }

            val formLayout = requireView().findViewById<ConstraintLayout>(R.id.form_layout_container)
            if (formLayout != null) {
                formLayout.visibility = View.GONE
            }
        }
        refreshList()
    }

    /**
     * Should be called when quotes are added or removed.
     * Makes sure the list is properly synchronized.
     */
    private fun refreshList() {
        // notifyDataSetChanged is used because callers replace the whole list rather than changing
        // single items.
        adapter?.notifyDataSetChanged()
        if (view?.findViewById<RecyclerView>(R.id.recycle_quotes) != null) {
            // The list scrolls back to the top only when the view exists and the list has at least
            // one quote.
            if (quotes != null && quotes!!.size > 0) view?.findViewById<RecyclerView>(R.id.recycle_quotes)?.scrollToPosition(0)
        }

        // This hides the progress indicator that onResume showed before loading.
        if(activity != null) {
            (activity as MainActivity).showProgress(false)
        }
    }
}
