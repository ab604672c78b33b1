/*
 * Shows a two-column grid of all AvatarType values beside name and quote fields, and hands the
 * entered text to the shared QuoteStore. onCreateView builds the list and adapter, and
 * onViewCreated then enables Next only while the name field has text. A Next click logs an
 * analytics event and hides the keyboard. It then saves the text, switches the activity to loading
 * and asks it for the result page two seconds later.
 */
package quotes.create

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.avatars.AvatarType
import valvolio.cache.QuoteStore
import app.quotes.ui.QuoteSpacingDecoration
import app.sharedialog.ShareDialogCallback
import app.analytics.dialogs.AnalyticsComponent
import extensions.setDebouncingOnClickListener

/**
 * The host activity must implement ShareDialogCallback, because the Next click casts to it without
 * a check.
 */
class CreateQuoteFragment : Fragment() {
    var items: ArrayList<AvatarType>? = null
    var adapter: AvatarAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_create_quote, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.rv)
        // A new list is made on each onCreateView, so a rebuilt view never shows duplicated
        // avatars.
        items = ArrayList()
        items!!.addAll(AvatarType.values())
        adapter = AvatarAdapter(items!!)
        recyclerView.setHasFixedSize(true)
        // Two vertical columns, where each column stacks items by their own heights.
        val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.addItemDecoration(QuoteSpacingDecoration(this.activity))
        recyclerView.adapter = adapter
        recyclerView.visibility = View.VISIBLE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty sequence disables Next, so a click can only happen with a
                // non-empty name.
                requireView().findViewById<Button>(R.id.buttonNext).isEnabled = s?.isNotEmpty() == true
            }
        })

        requireView().findViewById<Button>(R.id.buttonNext).setDebouncingOnClickListener {
            AnalyticsComponent.logContentSelect(
                context,
                "create_quote",
                "create_select_content",
                null
            )

            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken, 0
            )

            // The name is always overwritten.
            QuoteStore.lastAuthorName =
                requireView().findViewById<EditText>(R.id.et_name).text.toString()
            val quoteText = requireView().findViewById<EditText>(R.id.et_quote).text.toString()
            // An empty quote keeps the previously stored lastQuoteText instead of clearing it.
            if (quoteText.isNotEmpty()) {
                QuoteStore.lastQuoteText = quoteText
            }

            (activity as ShareDialogCallback).setLoading(true)

            // After a fixed 2000 ms the activity clears loading and moves to the result page. The
            // safe cast skips this if the fragment has no activity by then.
            Handler(Looper.getMainLooper()).postDelayed({
                (activity as? ShareDialogCallback)?.showResultPage()
            }, 2000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
