/*
 * Drives the app's start-up under Robolectric: the splash screen loads quote data from the source
 * named by the quotes.url system property, then starts either onboarding or the main screen. Each
 * test begins with TestState.reset, which clears QuoteStore's static fields and the
 * PreferencesHolder instance, so reads must come from preferences or a new load. Background
 * loading is waited out with TestState.await, which drains the main looper until a condition
 * holds. The screen the splash chose is read from the shadow's queue of started activities, and
 * later steps in a test rely on what earlier steps stored.
 */
package valvolio.sayings.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvolio.sayings.status.TestState.await;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.avatars.AvatarType;
import valvolio.cache.PreferencesHolder;
import valvolio.cache.QuoteStore;
import valvolio.sayings.status.model.Quote;
import valvolio.sayings.status.model.QuoteCategory;
import valvolio.sayings.status.ui.main.MainActivity;
import valvolio.sayings.status.ui.onboarding.OnBoardingActivity;
import valvolio.sayings.status.ui.splash.SplashActivity;

/** The app as its users start it: splash, onboarding, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before every test, so values cached by an earlier test cannot make a load look
     * finished.
     */
    @Before
    public void setUp() {
        TestState.reset();
    }

    /** Starts the splash screen and returns the activity it opens. */
    private static Class<?> startSplash() throws ClassNotFoundException {
        // setup() creates, starts and resumes the splash, which begins the load; peek waits
        // without consuming the intent, and getNextStartedActivity then takes it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Class.forName turns the component's class name into a Class, so callers compare against
        // activity classes directly.
        return Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartLoadsMotivationalQuotesAndCategoriesThenOpensOnboarding() throws Exception {
        assertEquals(OnBoardingActivity.class, startSplash());

        // On first start only the Motivational quotes are loaded, so every quote must carry that
        // category.
        assertFalse(QuoteStore.quotes.isEmpty());
        for (Quote quote : QuoteStore.quotes) assertEquals("Motivational", quote.getCategory().getName());
        List<String> names = new ArrayList<>();
        for (QuoteCategory category : QuoteStore.categories) names.add(category.getName());
        // the category named by R.string.favorites first, then the new favourites entry, then by name
        assertEquals(List.of("Motivational", "Favorites", "Friendship", "Life", "Love", "Success"), names);

        // stored: a later process reads the same lists back
        TestState.reset();
        // With the statics cleared, these values can only come back from what the first load
        // stored: six categories, Motivational quotes and current category 0.
        assertEquals(6, QuoteStore.getCategories(RuntimeEnvironment.getApplication()).size());
        assertEquals("Motivational", QuoteStore.getQuotes(RuntimeEnvironment.getApplication()).get(0).getCategory().getName());
        assertEquals(0, QuoteStore.getCurrentCategory(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void withoutDataTheRetrySnackbarStaysUntilTheDataIsReachable() throws Exception {
        // The old value is kept so finally can put it back; clearing it leaves the splash with no
        // data source.
        String url = System.getProperty("quotes.url");
        System.clearProperty("quotes.url");
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            View root = splash.getWindow().getDecorView();
            String message = splash.getString(R.string.no_connection_message);
            // The no-connection snackbar is found by its message text under the decor view; until
            // the failed load shows it, find returns null.
            await(() -> AppStart.Host.find(root, message) != null);
            View retry = AppStart.Host.find(root, splash.getString(R.string.retry));
            assertTrue(retry.isShown());
            // A failed load must keep the splash in place: nothing has been started.
            assertNull(shadowOf(splash).peekNextStartedActivity());

            // The source is restored before Retry, so the second load succeeds and the splash
            // moves on.
            System.setProperty("quotes.url", url);
            retry.performClick();
            await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(OnBoardingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertFalse(QuoteStore.categories.isEmpty());
        } finally {
            // Runs even when an assertion fails, so later tests still have a data source.
            System.setProperty("quotes.url", url);
        }
    }

    /**
     * Finds the onboarding fragment whose "page" argument matches and returns its Next button; the
     * search goes by argument because the fragment manager's list order need not follow the pages.
     */
    private static Button nextButton(OnBoardingActivity activity, int page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.requireArguments().getInt("page") == page) return fragment.requireView().findViewById(R.id.buttonNext);
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void onboardingPagesOnAndEndsInTheMainScreenForGood() throws Exception {
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        OnBoardingActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Back on onboarding is swallowed: the activity stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        nextButton(activity, 0).performClick();
        assertEquals(1, pager.getCurrentItem());
        nextButton(activity, 1).performClick();
        assertEquals(2, pager.getCurrentItem());
        // After two Nexts the pager is on page 2 and nothing has started yet.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        nextButton(activity, 2).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The third Next starts MainActivity and finishes onboarding, so Back cannot return to it.
        assertTrue(activity.isFinishing());

        OnBoardingActivity skipped = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Skip on a fresh onboarding instance also goes straight to MainActivity.
        skipped.findViewById(R.id.textViewSkip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());

        // the next start skips the onboarding
        assertEquals(MainActivity.class, startSplash());
    }

    @Test
    public void mainScreenOpensOnTheQuotesOfTheCurrentCategory() throws Exception {
        // The splash runs first so quotes and categories exist before the main screen reads them.
        startSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rows appear only once the adapter has been filled and laid out, which may happen after
        // setup returns.
        await(() -> ((RecyclerView) main.findViewById(R.id.recycle_quotes)).getChildCount() > 0);

        assertEquals(R.id.navigation_quotes, ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
        assertEquals("Motivational", ((Button) main.findViewById(R.id.categoryNameTextView)).getText().toString());
        ImageView avatar = main.findViewById(R.id.image_avatar);
        // On a fresh install the avatar shows the second AvatarType's drawable.
        assertEquals(AvatarType.values()[1].getDrawable(), shadowOf(avatar.getDrawable()).getCreatedFromResId());

        RecyclerView rows = main.findViewById(R.id.recycle_quotes);
        assertEquals(QuoteStore.quotes.size(), rows.getAdapter().getItemCount());
        // Only rows attached as children are checked; getChildAdapterPosition maps each row back
        // to its quote.
        for (int i = 0; i < rows.getChildCount(); i++) {
            Quote quote = QuoteStore.quotes.get(rows.getChildAdapterPosition(rows.getChildAt(i)));
            String author = quote.getAuthor().getName();
            // An author is added after a newline and "- ": "Be kind" by "Ann" shows "Be kind\n-
            // Ann"; an empty author leaves the text alone.
            String expected = author.isEmpty() ? quote.getText() : quote.getText() + "\n- " + author;
            assertEquals(expected, ((TextView) rows.getChildAt(i).findViewById(R.id.quotesTextView)).getText().toString());
        }
        // The loaded quotes must also be stored under the "quotes" preference key.
        assertTrue(PreferencesHolder.getInstance(main).preferences.contains("quotes"));
    }
}
