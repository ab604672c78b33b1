/*
 * Hosts the bottom-navigation screens. It wires the toolbar buttons and ties the bottom navigation
 * to the NavController. On Back it shows a rate dialog, exits, or returns to the quotes tab. Each
 * stop reports the shared QuoteStore.flingCount as quotes_count and resets it, unless
 * suppressStopReport skips one report. View lookups go through findViewCached, which memoizes
 * findViewById results in viewCache.
 */
package valvolio.sayings.status.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zipoapps.permissions.PermissionRequester;

import valvolio.sayings.status.R;
import valvolio.sayings.status.ui.create.CreateQuoteActivity;

import analytics.PremiumHelper;
import analytics.RateFlow;

import config.PrefsReader;
import config.PrefKey;

import app.analytics.dialogs.AnalyticsComponent;

import valvolio.cache.QuoteStore;

import nav.NavDestinationListener;

import rate.PremiumIntent;

import java.util.LinkedHashMap;

/**
 * The main activity.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * When true, the next onStop skips the quotes_count report and clears this flag, so it
     * suppresses exactly one stop.
     */
    public boolean suppressStopReport;

    /**
     * Permission-related
     */
    public PermissionRequester permissionRequester;

    /**
     * Backing map for findViewCached. It holds only non-null lookups, so an id that is not found
     * is searched again on every call.
     */
    public LinkedHashMap<Integer, View> viewCache;

    /**
     * Set in the constructor and handed to PermissionRequester in onCreate.
     */
    public final String storagePermission;

    public boolean permissionPending = true;

    @Override
    public final void onBackPressed() {
        // The rate/exit logic runs only on the quotes tab; from any other tab Back just switches
        // to quotes.
        if (((BottomNavigationView) findViewCached(R.id.bottomNavigationView)).getSelectedItemId() == R.id.navigation_quotes) {
            PremiumHelper helper = PremiumHelper.Companion.getInstance();
            PremiumIntent rateHelper = helper.rateHelper;
            // A disabled rate dialog forces showRate to false, leaving the exit handler to decide.
            boolean rateEnabled = rateHelper.configuration.getBoolean(PrefKey.RATE_DIALOG_ENABLED).booleanValue();
            boolean showRate = true;
            boolean canExit = false;
            if (rateEnabled) {
                PremiumIntent.RateMode mode = rateHelper.configuration.getEnum(PrefKey.RATE_DIALOG_MODE);
                switch (mode) {
                    case VALIDATE_INTENT:
                        // Only users who answered the rate question positively see the dialog
                        showRate = "positive".equals(PrefsReader.DefaultImpls.getString(rateHelper.preferences, "rate_intent", ""));
                        break;
                    // ALL keeps showRate true, so the dialog is shown regardless of rate_intent.
                    case ALL:
                        break;
                    case NONE:
                        showRate = false;
                        break;
                }
            } else {
                showRate = false;
            }
            // Example: in VALIDATE_INTENT mode with no stored rate_intent, the lookup returns ""
            // and showRate is false, so shouldExit decides. Whenever the dialog is shown, canExit
            // stays false and Back only reselects quotes.
            if (showRate) {
                rateHelper.showRateDialog(this, new RateFlow(this, helper));
            } else {
                canExit = helper.exitHandler.shouldExit(this);
            }
            if (canExit) {
                // The return skips the tab reselection below once the activity is leaving.
                super.onBackPressed();
                return;
            }
        }
        ((BottomNavigationView) findViewCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_quotes);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setContentView, using the permission string assigned in the constructor.
        permissionRequester = new PermissionRequester(this, storagePermission);

        setContentView(R.layout.activity_main);

        AppCompatImageView createQuoteButton = (AppCompatImageView) findViewCached(R.id.imageViewSearch);
        // The imageViewSearch button starts CreateQuoteActivity on top of this one.
        createQuoteButton.setOnClickListener(view -> startActivity(new Intent(this, CreateQuoteActivity.class)));

        AppCompatImageView favoriteButton = (AppCompatImageView) findViewCached(R.id.imageViewFavorite);
        // Switches screens by selecting the favorites tab, so the change goes through the
        // NavController link set up below.
        favoriteButton.setOnClickListener(view -> ((BottomNavigationView) findViewCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_favorites));

        setSupportActionBar((Toolbar) findViewCached(R.id.topAppBar));

        NavController navController = Navigation.findNavController(this, R.id.main_container);
        final BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // From here on, selecting a tab item navigates. This is why Back and the favorite button
        // change screens by setting the selected item id.
        NavigationUI.setupWithNavController(bottomNavigationView, navController);

        // Receives this activity and is told of every destination change.
        navController.addOnDestinationChangedListener(new NavDestinationListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (!this.suppressStopReport) {
            // flingCount is a shared nullable static, and null counts as zero; a stop with no
            // flings logs "0".
            if (QuoteStore.flingCount == null) {
                QuoteStore.flingCount = 0;
            }
            AnalyticsComponent.logContentSelect(this,
                    "quotes_count",
                    String.valueOf(QuoteStore.flingCount), null);
            // Reset after logging, so each report covers only the flings since the previous
            // reported stop.
            QuoteStore.flingCount = 0;
        } else {
            this.suppressStopReport = false;
        }
    }

    public final void showProgress(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (loading) {
            ((ProgressBar) findViewCached(R.id.progressBar)).setVisibility(View.VISIBLE);
        } else {
            ((ProgressBar) findViewCached(R.id.progressBar)).setVisibility(View.GONE);
        }
    }

    /**
     * Checks viewCache first, then falls back to findViewById and stores any non-null hit. A
     * lookup before setContentView finds nothing and caches nothing.
     */
    public final View findViewCached(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    public final PermissionRequester getPermissionRequester() {
        return this.permissionRequester;
    }

    public MainActivity() {
        super();

        // Initialized in the constructor, so the cache and permission string exist before onCreate
        // runs.
        this.viewCache = new LinkedHashMap<>();
        this.storagePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
    }
}
