/*
 * Runs MainActivity's tabs under Robolectric as a user would: quotes, categories, themes and
 * favourites, with heart, share and save on each row, the storage permission flow, ad-gated picks
 * and the back key. setUp clears static state, installs the analytics recorder, lets the splash
 * load the sample data and then builds the main screen. The helpers find the list of whichever tab
 * is showing, reach rows by adapter position after advancing the looper, and read back what was
 * started, written to MediaStore, stored or logged. Tests change the quotes.url property and the
 * PremiumHelper instance, and restore the property in finally blocks.
 */
package valvolio.sayings.status.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvolio.sayings.status.TestState.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import analytics.PremiumHelper;
import app.avatars.AvatarType;
import app.quotes.ui.QuotesAdapter;
import valvolio.cache.PreferencesHolder;
import valvolio.cache.QuoteStore;
import valvolio.sayings.status.R;
import valvolio.sayings.status.TestState;
import valvolio.sayings.status.model.Quote;
import valvolio.sayings.status.model.QuoteAuthor;
import valvolio.sayings.status.model.QuoteCategory;
import valvolio.sayings.status.ui.splash.SplashActivity;

/** The main screen's jobs, run from MainActivity as a user runs them, after the splash has loaded the sample data. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Suffix expected after every text share.
     */
    private static final String PROMO = "\n\nShared from MrQuotes";
    private TestState.Events events;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestState.reset();
        events = new TestState.Events();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting until the splash starts its next screen means the sample data is already in
        // QuoteStore.
        await(() -> shadowOf(splash).getNextStartedActivity() != null);
        startMain();
    }

    @After
    public void tearDown() {
        events.close();
    }

    private void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Idling after setup lets posted binds and delayed work finish before a test reads the
        // views.
        idle();
    }

    private static void idle() {
        // idleFor advances the looper clock by 600 ms and runs everything due in that span, not
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The list of the tab on show. */
    private RecyclerView list() {
        // Each tab shows its list under a different id; the first one present in the current
        // layout is used.
        for (int id : new int[] {R.id.recycle_quotes, R.id.flexBoxVOTD, R.id.recyclerView}) {
            if (main.findViewById(id) != null) return main.findViewById(id);
        }
        throw new AssertionError("no list");
    }

    private View row(int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // looper is drained first; an off-screen position throws here.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<Quote> shown() {
        // Reads the adapter's own quotes field, so it gives what the adapter holds, including rows
        // not drawn.
        return ((QuotesAdapter) list().getAdapter()).quotes;
    }

    private void tap(int position, int id) {
        row(position).findViewById(id).performClick();
        idle();
    }

    /** Taps a category or theme. */
    private void pick(int position) {
        row(position).performClick();
        idle();
    }

    /** Taps the hearts of these rows in turn. */
    private void favour(int... positions) {
        for (int position : positions) tap(position, R.id.favouriteButton);
    }

    private int heart(int position) {
        // The heart's state is read from the drawable resource the button was last given.
        return shadowOf(((ImageView) row(position).findViewById(R.id.favouriteButton)).getDrawable()).getCreatedFromResId();
    }

    private BottomNavigationView tabs() {
        return main.findViewById(R.id.bottomNavigationView);
    }

    private void tab(int id) {
        tabs().setSelectedItemId(id);
        idle();
    }

    private Dialog share(int position) {
        tap(position, R.id.shareButton);
        return ShadowDialog.getLatestDialog();
    }

    private Intent chosen() {
        // Shares go through a chooser; the inner share intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Uri image(int number) {
        // These tests expect the n-th MediaStore insert to get id n, so image(1) is the first one
        // written.
        return Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + number);
    }

    /** Catches the bytes written to the number-th image inserted into MediaStore. */
    private ByteArrayOutputStream written(int number) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Must be registered before the write, or the bytes are not caught.
        shadowOf(main.getContentResolver()).registerOutputStream(image(number), bytes);
        return bytes;
    }

    private static void assertPng(ByteArrayOutputStream bytes) {
        // A PNG file starts with byte 0x89 followed by the letters PNG, so bytes 1 to 3 are
        // compared.
        assertEquals("PNG", new String(bytes.toByteArray(), 1, 3));
    }

    private List<String> logged() {
        List<String> logged = new ArrayList<>();
        // Drops the event-name prefix, leaving "type/id" or "type/id/name".
        for (String event : events.logged) logged.add(event.replaceFirst("^select_content:", ""));
        return logged;
    }

    private int stored(String key) {
        // -1 stands for a missing key, so an unset preference is not mistaken for index 0.
        return PreferencesHolder.getInstance(main).preferences.getInt(key, -1);
    }

    /** Answers the permission request that PermissionRequester made. */
    private PermissionsRequest answer(boolean granted) {
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {STORAGE}, request.requestedPermissions);
        if (granted) shadowOf(main.getApplication()).grantPermissions(STORAGE);
        // The answer is passed straight to onRequestPermissionsResult, as the system would after
        // its dialog.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
        return request;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static float textSize(TextView view) {
        // Dividing pixels by scaledDensity gives sp, so 19 means 19sp at any density.
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void quotesTabShowsAFileOfTheChosenCategoryAndReportsItsFlingsOnStop() {
        // Tapping the category name switches to the categories tab.
        main.findViewById(R.id.categoryNameTextView).performClick();
        idle();
        assertEquals(R.id.navigation_categories, tabs().getSelectedItemId());
        // Premium lets the pick of category 3 go through instead of asking for an ad.
        PremiumHelper.Companion.getInstance().setPremiumForTest(true);
        pick(3);
        // Life's quotes are loaded in the background; the wait lasts until they replace the list.
        await(() -> "Life".equals(shown().get(0).getCategory().getName()));

        assertEquals(R.id.navigation_quotes, tabs().getSelectedItemId());
        assertEquals("Life", ((TextView) main.findViewById(R.id.categoryNameTextView)).getText().toString());
        assertEquals(3, stored("current_category"));
        // Ids have the form file_number; dropping the trailing _digits leaves the file, so
        // life_2_7 gives life_2, expected to be life_1 or life_2.
        String file = shown().get(0).getId().replaceFirst("_\\d+$", "");
        assertTrue(file, file.matches("life_[12]"));
        // Every shown quote comes from that one file.
        for (Quote quote : shown()) assertTrue(quote.getId().startsWith(file + "_"));
        assertEquals(19f, textSize(row(0).findViewById(R.id.quotesTextView)), 0.01);

        // One fling down and one up; on stop the count is reported as quotes_count/2 and
        // flingCount goes back to 0.
        list().fling(0, 8000);
        idle();
        list().fling(0, -8000);
        idle();
        controller.pause().stop();
        assertEquals(List.of("ui_action/categories_button", "quotes_count/2"), logged());
        assertEquals(0, (int) QuoteStore.flingCount);
    }

    @Test
    public void anEmptyOrFailedLoadShowsTheStoredQuotesOnly() throws Exception {
        // A copy, so later changes to the store's list cannot alter the expected value.
        List<Quote> storedQuotes = new ArrayList<>(QuoteStore.getQuotes(main));
        PremiumHelper.Companion.getInstance().setPremiumForTest(true);
        Path empty = Files.createTempDirectory("quotes");
        Files.writeString(empty.resolve("Life_1.json"), "[]");
        Files.writeString(empty.resolve("Life_2.json"), "[]");
        String url = System.getProperty("quotes.url");
        try {
            // First source: a directory whose two Life files hold empty arrays; second: a location
            // with nothing there. In both cases the list must keep the stored quotes.
            for (String source : new String[] {empty.toUri().toString(), "file:///nowhere/"}) {
                System.setProperty("quotes.url", source);
                tab(R.id.navigation_categories);
                // Picks 3, or 4 when 3 is already current, so each round switches category and
                // starts a new load.
                pick(QuoteStore.getCurrentCategory(main) == 3 ? 4 : 3);
                // The progress bar going away marks the load as finished, whatever its result.
                await(() -> main.findViewById(R.id.progressBar).getVisibility() == View.GONE);
                assertEquals(storedQuotes, shown());
            }
        } finally {
            System.setProperty("quotes.url", url);
        }
    }

    @Test
    public void aLoadedFileReachesTheListOnlyOnTheMainThread() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // The default quotes.url is a file URI; the server below serves files from that same
        // directory.
        Path files = Path.of(URI.create(System.getProperty("quotes.url")));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // Each request blocks until the test releases the latch, holding the load on its
                // background thread.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The request path without its leading slash names the file inside that directory.
            byte[] body = Files.readAllBytes(files.resolve(exchange.getRequestURI().getPath().substring(1)));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = System.getProperty("quotes.url");
        try {
            // Port 0 let the system pick a free port; the app is pointed at it.
            System.setProperty("quotes.url", "http://localhost:" + server.getAddress().getPort() + "/");
            PremiumHelper.Companion.getInstance().setPremiumForTest(true);
            tab(R.id.navigation_categories);
            pick(3);
            // Snapshot taken while the response is still held back.
            List<Quote> before = new ArrayList<>(shown());
            release.countDown();
            // After release, waits until the loader has queued its result on the main looper,
            // without running it.
            long deadline = System.currentTimeMillis() + 10_000;
            while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) Thread.sleep(5);
            // The queued result has not run, so the list is unchanged; it changes only once the
            // main looper runs it.
            assertEquals(before, shown());
            await(() -> "Life".equals(shown().get(0).getCategory().getName()));
        } finally {
            System.setProperty("quotes.url", url);
            server.stop(0);
        }
    }

    @Test
    public void categoriesStoredAfterTheTabWasBuiltShowOnResume() {
        List<QuoteCategory> categories = QuoteStore.getCategories(main);
        // Both the cache and the stored copy are cleared so the tab is built with no categories.
        QuoteStore.categories = null;
        PreferencesHolder.getInstance(main).preferences.edit().remove("categories").commit();
        tab(R.id.navigation_categories);
        QuoteStore.categories = categories;
        // The list returns only after the tab exists; resume must pick it up and rebuild the rows.
        controller.pause().resume();
        assertEquals("Motivational", ((TextView) row(0).findViewById(R.id.categoryTitle)).getText().toString());
        assertEquals(categories.size(), list().getAdapter().getItemCount());
    }

    @Test
    public void theHeartFavouritesAQuoteFirstAndTappedAgainUnfavoursIt() {
        Quote first = shown().get(0);
        Quote second = shown().get(1);
        // Hearts row 1, then row 0; each new favourite goes first, so the list reads first,
        // second.
        favour(1, 0);
        assertEquals(List.of(first, second), QuoteStore.getFavorites(main));
        assertEquals(R.drawable.ic_heart_on, heart(0));
        favour(0);
        assertEquals(R.drawable.ic_heart_off, heart(0));
        assertEquals(List.of("ui_action/like_quote", "ui_action/like_quote", "ui_action/unlike_quote"), logged());

        // Destroying, clearing the statics and rebuilding shows what was stored: only second stays
        // favoured.
        controller.pause().stop().destroy();
        TestState.reset();
        startMain();
        assertEquals(List.of(second), QuoteStore.getFavorites(main));
        assertEquals(R.drawable.ic_heart_off, heart(0));
        assertEquals(R.drawable.ic_heart_on, heart(1));
    }

    @Test
    public void theShareDialogSharesTheTextOrTheCardImageAndBackClosesIt() {
        // Granted beforehand, so share-as-photo writes at once without a request.
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        Quote withAuthor = shown().get(0);
        Quote withoutAuthor = shown().get(1);
        Dialog dialog = share(0);
        dialog.findViewById(R.id.shareText).performClick();
        assertFalse(dialog.isShowing());
        String author = withAuthor.getAuthor().getName();
        // Text share with an author: text, "\n- ", author, then PROMO; row 1, with no author,
        // gives text plus PROMO.
        assertEquals(withAuthor.getText() + "\n- " + author + PROMO, chosen().getStringExtra(Intent.EXTRA_TEXT));
        share(1).findViewById(R.id.shareText).performClick();
        assertEquals(withoutAuthor.getText() + PROMO, chosen().getStringExtra(Intent.EXTRA_TEXT));

        ByteArrayOutputStream bytes = written(1);
        share(0).findViewById(R.id.sharePhoto).performClick();
        idle();
        Intent sent = chosen();
        assertEquals("image/jpeg", sent.getType());
        assertEquals(image(1), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // A JPEG file starts with byte 0xFF, so the first written byte shows the image went out as
        // JPEG.
        assertEquals(0xFF, bytes.toByteArray()[0] & 0xFF);
        assertEquals(withAuthor.getText() + "\n- " + author, ((TextView) main.findViewById(R.id.wallpaper_text)).getText().toString());
        assertEquals(AvatarType.values()[1].getDrawable(),
                shadowOf(((ImageView) main.findViewById(R.id.image_avatar)).getDrawable()).getCreatedFromResId());
        // The avatar sits inside the quote card layout, so it is part of the captured card.
        assertSame(main.findViewById(R.id.quoteCardLayout), main.findViewById(R.id.image_avatar).getParent());

        dialog = share(0);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        // Each share tap logs share_quote, then the dialog logs the chosen action or back_button.
        assertEquals(List.of("ui_action/share_quote", "share_dialog/share_text", "ui_action/share_quote", "share_dialog/share_text",
                "ui_action/share_quote", "share_dialog/share_image", "ui_action/share_quote", "share_dialog/back_button"), logged());
    }

    @Test
    public void saveAsksForThePermissionThenWritesTheCardAsAPng() {
        ByteArrayOutputStream first = written(1);
        tap(0, R.id.saveButton);
        // No toast before the permission is answered.
        assertNull(ShadowToast.getLatestToast());
        answer(true);
        assertPng(first);
        ShadowContentResolver.InsertStatement insert = shadowOf(main.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds from the same moment, so 1000500
        // ms must pair with 1000 s.
        assertEquals(values.getAsLong(MediaStore.Images.Media.DATE_TAKEN) / 1000, (long) values.getAsLong(MediaStore.Images.Media.DATE_ADDED));
        assertEquals(main.getString(R.string.status_saved_to_folder), ShadowToast.getTextOfLatestToast());

        ByteArrayOutputStream second = written(2);
        // The permission is now held, so the second save writes without asking.
        tap(1, R.id.saveButton);
        assertPng(second);
        assertEquals(List.of("ui_action/save_quote", "ui_action/save_quote"), logged());
    }

    @Test
    public void aRefusedPermissionShowsTheRationaleThenTheSettingsDialog() {
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        tap(0, R.id.saveButton);
        PermissionsRequest request = answer(false);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.rationale_permission), message(rationale));
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A new request object means the rationale's positive button asked again.
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());

        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        answer(false);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.permission_settings_message), message(settings));
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The settings intent names this app through a package: URI.
        assertEquals("package:valvolio.sayings.status", opened.getDataString());

        tap(0, R.id.saveButton);
        answer(false);
        settings = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the settings dialog without opening settings or saving, so no
        // toast appears.
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(settings.isShowing());
        assertNotEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void categoriesTabOpensTheFreeCategoriesAndAsksAnAdForTheOthers() {
        Quote liked = shown().get(0);
        // A favourite gives the favourites category something to show.
        favour(0);
        tab(R.id.navigation_categories);
        // Without premium, category 3 asks for a "categories" ad, stays on this tab and leaves the
        // current category at 0.
        pick(3);
        assertEquals(R.id.navigation_categories, tabs().getSelectedItemId());
        assertTrue(PremiumHelper.Companion.getInstance().adRequests.contains("categories"));
        assertEquals(0, QuoteStore.getCurrentCategory(main));

        pick(1);
        assertEquals(R.id.navigation_quotes, tabs().getSelectedItemId());
        // Category 1 is the favourites entry: it shows the liked quote and is stored as current.
        assertEquals(List.of(liked), shown());
        assertEquals(1, stored("current_category"));

        tab(R.id.navigation_categories);
        pick(0);
        // Back to category 0 reloads Motivational in the background; the wait lasts until more
        // than one row is shown.
        await(() -> shown().size() > 1);
        for (Quote quote : shown()) assertEquals("Motivational", quote.getCategory().getName());
        assertEquals(0, stored("current_category"));
    }

    @Test
    public void themesTabPicksTheFreeThemesAndAsksAnAdForTheOthers() {
        tab(R.id.navigation_themes);
        // Without premium, theme 2 asks for a "themes" ad and the current theme stays 1.
        pick(2);
        assertEquals(R.id.navigation_themes, tabs().getSelectedItemId());
        assertTrue(PremiumHelper.Companion.getInstance().adRequests.contains("themes"));
        assertEquals(1, QuoteStore.getCurrentTheme(main));

        // Themes 0 and 1 are picked without premium, which is switched on just before 2; each pick
        // must be stored and change the avatar on the quote card and on the favourites screen.
        int[] picks = {0, 1, 2};
        for (int theme : picks) {
            if (theme == 2) PremiumHelper.Companion.getInstance().setPremiumForTest(true);
            tab(R.id.navigation_themes);
            pick(theme);
            assertEquals(theme, stored("current_theme"));
            // Theme n shows the n-th AvatarType's drawable.
            int drawable = AvatarType.values()[theme].getDrawable();
            assertEquals(drawable, shadowOf(((ImageView) main.findViewById(R.id.image_avatar)).getDrawable()).getCreatedFromResId());
            tab(R.id.navigation_favorites);
            assertEquals(drawable, shadowOf(((ImageView) main.findViewById(R.id.author_avatar)).getDrawable()).getCreatedFromResId());
            tab(R.id.navigation_quotes);
        }
    }

    @Test
    public void favouritesTabListsNewestFirstSharesSavesAndDropsUnfavouredRows() {
        Quote older = shown().get(0);
        Quote newer = shown().get(1);
        // Row 0 is favoured before row 1, so newer comes first on the favourites tab.
        favour(0, 1);
        // imageViewFavorite opens the favourites tab and sets the title.
        main.findViewById(R.id.imageViewFavorite).performClick();
        idle();
        assertEquals(R.id.navigation_favorites, tabs().getSelectedItemId());
        assertEquals("Favorites", main.getSupportActionBar().getTitle().toString());
        assertEquals(List.of(newer, older), shown());
        assertEquals(View.GONE, main.findViewById(R.id.favoriteEmptyLayout).getVisibility());

        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        ByteArrayOutputStream shared = written(1);
        share(0).findViewById(R.id.sharePhoto).performClick();
        idle();
        assertEquals(image(1), chosen().getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(0xFF, shared.toByteArray()[0] & 0xFF);
        // This share card holds only the quote's text.
        assertEquals(newer.getText(), ((TextView) main.findViewById(R.id.shareImageTextView)).getText().toString());
        ByteArrayOutputStream saved = written(2);
        tap(1, R.id.saveButton);
        assertPng(saved);
        assertEquals(main.getString(R.string.status_saved_to_folder), ShadowToast.getTextOfLatestToast());

        // Unfavouring on this tab removes the row at once; once empty, the empty layout shows.
        favour(0);
        assertEquals(List.of(older), shown());
        favour(0);
        assertEquals(List.of(), shown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.favoriteEmptyLayout).getVisibility());
    }

    @Test
    public void longerQuotesGetSmallerTextInTheRowsAndOnTheCard() {
        // Two stored favourites of 301 and 101 characters check the size steps: 301 gives 13sp and
        // 101 gives 17sp, against 19sp for a short quote.
        QuoteCategory category = new QuoteCategory("life", "Life", 2);
        QuoteAuthor nobody = new QuoteAuthor("", "");
        Quote longest = new Quote("long", "x".repeat(301), category, nobody);
        QuoteStore.saveFavorites(main, new ArrayList<>(List.of(longest, new Quote("mid", "y".repeat(101), category, nobody))));
        tab(R.id.navigation_favorites);
        assertEquals(13f, textSize(row(0).findViewById(R.id.quotesTextView)), 0.01);
        assertEquals(17f, textSize(row(1).findViewById(R.id.quotesTextView)), 0.01);
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        share(0).findViewById(R.id.sharePhoto).performClick();
        idle();
        // The share card uses the same 13sp for the 301-character quote.
        assertEquals(13f, textSize(main.findViewById(R.id.shareImageTextView)), 0.01);
    }

    @Test
    public void backReturnsToQuotesThenShowsTheRateDialogOrLeaves() {
        tab(R.id.navigation_themes);
        // Back from another tab returns to quotes without finishing.
        main.onBackPressed();
        idle();
        assertEquals(R.id.navigation_quotes, tabs().getSelectedItemId());
        assertFalse(main.isFinishing());

        // A stored "positive" rate_intent makes back show the rate dialog, and dismissing it
        // finishes the activity.
        PremiumHelper.Companion.getInstance().preferences.put("rate_intent", "positive");
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(main.isFinishing());
        rate.dismiss();
        idle();
        assertTrue(main.isFinishing());

        // With "negative", back on a fresh main screen finishes it straight away.
        PremiumHelper.Companion.getInstance().preferences.put("rate_intent", "negative");
        startMain();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
