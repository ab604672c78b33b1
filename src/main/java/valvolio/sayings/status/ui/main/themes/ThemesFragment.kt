/*
 * Shows every AvatarType as a theme in a two-column staggered grid through ThemesAdapter, which
 * reports taps back through onThemeSelected. A tap is accepted when the theme is 0, equals the
 * stored "default_theme", or PermissionDialogs.isFeatureEnabled() is true. An accepted theme is
 * saved to QuoteStore and to the "current_theme" preference, and the activity goes back; any other
 * theme leads to an interstitial ad instead. onResume reloads the current theme from QuoteStore,
 * so tapping the theme already in use does nothing.
 */
package valvolio.sayings.status.ui.main.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.avatars.AvatarType
import app.quotes.ui.QuoteSpacingDecoration
import valvolio.cache.PreferencesHolder
import valvolio.cache.QuoteStore
import valvolio.sayings.status.R
import valvolio.sayings.status.ui.main.MainActivity
import app.analytics.dialogs.PermissionDialogs
import themelist.ThemeSelectionListener
import themelist.ThemesAdapter

class ThemesFragment
    : Fragment(), ThemeSelectionListener {

    private val cache = mutableMapOf<Any, Any>()
    private var adapter: ThemesAdapter? = null
    private var themes: ArrayList<AvatarType>? = null
    private var selectedTheme = -1

    // With "default_theme" unset, the fallback 1 means themes 0 and 1 always pass the check, while
    // theme 3 passes only when isFeatureEnabled() returns true.
    override fun onThemeSelected(theme: Int) {

        if (selectedTheme != theme) {

            if (theme == 0 || theme == PreferencesHolder.getInstance(activity).preferences.getInt("default_theme", 1) || PermissionDialogs.isFeatureEnabled()) {

                selectedTheme = theme

                PermissionDialogs.showAdFlow(activity as AppCompatActivity?, 1000)

                QuoteStore.currentTheme = selectedTheme
                // The choice is kept both in memory and in preferences before the activity goes
                // back.
                PreferencesHolder.getInstance(context).preferences.edit().putInt("current_theme", selectedTheme).apply()
                (activity as MainActivity).onBackPressed()

            } else{

                // A rejected tap leaves selectedTheme unchanged, so tapping the same theme again
                // reaches this branch again.
                PermissionDialogs.showInterstitialAd(activity, "themes")
            }


        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_themes, container, false)

        // A NullPointerException here is only printed, and the inflated layout is still returned
        // with whatever setup ran before the throw.
        try {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            themes = arrayListOf()
            themes?.addAll(AvatarType.values())

            // The adapter gets the themes list that onResume may later refill.
            adapter = ThemesAdapter(this, themes!!)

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
        cache.clear()
    }

    override fun onResume() {
        super.onResume()


        // Reloaded on every resume so onThemeSelected compares taps against the stored theme.
        selectedTheme = QuoteStore.getCurrentTheme(activity)

        // The list is refilled only when it exists, is empty and QuoteStore reports categories.
        if(themes != null && themes!!.isEmpty() &&  QuoteStore.getCategories(activity) != null) {

            themes?.apply {
                addAll(AvatarType.values())
            }
        }
        // Does nothing if onCreateView never built the adapter.
        adapter?.notifyDataSetChanged()
    }

}
