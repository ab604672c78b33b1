/*
 * Exercises the create-quote screen under Robolectric. The screen is a two-page ViewPager: the
 * first page takes a name, a text and an avatar, and Next leads after a loading delay to a result
 * card with share, save and like buttons. Each test resets QuoteStore's static state, installs the
 * analytics recorder and builds a fresh activity, and tearDown closes the recorder. Pages are
 * reached through SharePagerAdapter's fragment list. The storage permission is answered by sending
 * a result back for the activity's permission-request intent. Tests that need the main screen run
 * the splash first so it has data.
 */
package valvolio.sayings.status.ui.create;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import analytics.PremiumHelper;
import app.avatars.AvatarType;
import app.sharedialog.SharePagerAdapter;
import valvolio.cache.QuoteStore;
import valvolio.sayings.status.R;
import valvolio.sayings.status.TestState;
import valvolio.sayings.status.model.Quote;
import valvolio.sayings.status.model.QuoteAuthor;
import valvolio.sayings.status.model.QuoteCategory;
import valvolio.sayings.status.ui.main.MainActivity;
import valvolio.sayings.status.ui.splash.SplashActivity;

/** The create-quote screen as a user runs it: first page, Next, and the result page's buttons. */
@RunWith(RobolectricTestRunner.class)
public class CreateQuoteActivityTest {
    /**
     * Both share-as-photo and save ask for this permission.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private TestState.Events events;
    private CreateQuoteActivity activity;

    @Before
    public void setUp() {
        TestState.reset();
        // Created before the activity so any FirebaseAnalytics.getInstance call made during setup
        // gets the recording mock.
        events = new TestState.Events();
        activity = Robolectric.buildActivity(CreateQuoteActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        events.close();
    }

    private View page(int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Index 0 is the input page and 1 the result page; requireView throws if that fragment has
        // no view yet.
        return ((SharePagerAdapter) pager.getAdapter()).fragments.get(index).requireView();
    }

    private void fill(String name, String text) {
        ((EditText) page(0).findViewById(R.id.et_name)).setText(name);
        ((EditText) page(0).findViewById(R.id.et_quote)).setText(text);
        // Next is tapped without waiting, so the result page is not yet filled when this returns.
        page(0).findViewById(R.id.buttonNext).performClick();
    }

    /** Fills the first page, taps Next and waits out the loading delay. */
    private void create(String name, String text) {
        fill(name, text);
        // Advancing the looper clock by two seconds runs the delayed switch to the result page,
        // which the callers then read.
        ShadowLooper.idleMainLooper(2, SECONDS);
    }

    private TextView cardText() {
        return page(1).findViewById(R.id.componentText);
    }

    /** Loads the quote data as the splash screen does and starts the main screen. */
    private static ActivityController<MainActivity> startMain() {
        // The splash must finish loading before MainActivity is built, or the main screen has no
        // quotes or categories to show.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestState.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Answers the pending permission request as the user would. */
    private void answerPermission(boolean granted) {
        // The permission request was launched as an activity for a result, so it is taken from the
        // started-activity queue and its action checked.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // Granting on the application shadow makes later permission checks agree with the answer.
        if (granted) shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // The reply carries the permission names and grant results that the request's result
        // handling reads.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        // Idling runs whatever the result triggers, such as the image write or a dialog.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void createIconOpensTheFirstPageWhereANameEnablesNextAndATapPicksTheAvatar() {
        MainActivity main = startMain().get();
        main.findViewById(R.id.imageViewSearch).performClick();
        // Only the started intent is checked here; the page checks below use the activity built in
        // setUp.
        assertEquals(CreateQuoteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View next = page(0).findViewById(R.id.buttonNext);
        EditText name = page(0).findViewById(R.id.et_name);
        // Next stays disabled until the name field has text, and is disabled again once it is
        // emptied.
        assertFalse(next.isEnabled());
        name.setText("A");
        assertTrue(next.isEnabled());
        name.setText("");
        assertFalse(next.isEnabled());

        RecyclerView grid = page(0).findViewById(R.id.rv);
        assertEquals(AvatarType.values().length, grid.getAdapter().getItemCount());
        // Only attached cells are checked, each matched to its AvatarType by adapter position.
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView cell = (ImageView) grid.getChildAt(i);
            assertEquals(AvatarType.values()[grid.getChildAdapterPosition(cell)].getThumbnail(), shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
        grid.getChildAt(3).performClick();
        // Tapping the fourth attached cell stores its adapter position in QuoteStore.lastAvatarId.
        assertEquals(grid.getChildAdapterPosition(grid.getChildAt(3)), (int) QuoteStore.lastAvatarId);
    }

    @Test
    public void nextHidesTheKeyboardLoadsAndShowsTheCardOnTheResultPage() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View progress = activity.findViewById(R.id.progressBar);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(page(0).findViewById(R.id.et_name), 0);
        long time = SystemClock.uptimeMillis();
        // A synthetic swipe from x=300 to x=0 in 50 px steps: DOWN at 300, MOVE at 250 to 50, UP
        // at 0, each 50 ms after the last (event time = time + 300 - x).
        for (int x = 300; x >= 0; x -= 50) {
            int action = x == 300 ? MotionEvent.ACTION_DOWN : x == 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 300 - x, action, x, 100, 0));
        }
        // The swipe must not turn the page; only Next reaches the result.
        assertEquals(0, pager.getCurrentItem());

        fill("Ann", "Be kind");
        // Next hides the soft keyboard and swaps the pager for the progress bar until the delay
        // ends.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, pager.getVisibility());

        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(1, pager.getCurrentItem());
        ImageView avatar = page(1).findViewById(R.id.componentImage);
        // With no avatar tapped, the card uses AvatarType.ONE.
        assertEquals(AvatarType.ONE.getDrawable(), shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // The card shows the name, then "\n- ", then the text: "Ann" and "Be kind" give "Ann\n- Be
        // kind".
        assertEquals("Ann\n- Be kind", cardText().getText().toString());
        // getTextSize returns pixels, so 19 is compared at the test's default density.
        assertEquals(19f, cardText().getTextSize(), 0.01f);
        assertEquals(activity.getString(R.string.create_quote_result_title), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void withoutTextOnlyTheNameShowsAndAnEmptyTextKeepsTheLastOneInSmallerType() {
        create("Ann", "");
        // With an empty text, only the name shows, with no "\n- " after it.
        assertEquals("Ann", cardText().getText().toString());

        String longText = "x".repeat(250);
        create("Bob", longText);
        create("Cy", "");
        // An empty text after the 250-character one keeps that earlier text under the new name.
        assertEquals("Cy\n- " + longText, cardText().getText().toString());
        // The 250-character text gets 14 instead of the 19 used for short text.
        assertEquals(14f, cardText().getTextSize(), 0.01f);
    }

    @Test
    public void shareAsksForThePermissionThenSharesTheCapturedCardOrTheText() {
        create("Ann", "Be kind");
        page(1).findViewById(R.id.buttonShareResult).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Share opens a dialog with photo and text choices.
        assertTrue(dialog.isShowing());

        // the card as it is written out: signature hidden, watermark shown
        int[] written = new int[2];
        // The first MediaStore insert is expected at images/media/1; a stream registered there
        // catches the write.
        Uri inserted = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(activity.getContentResolver()).registerOutputStream(inserted, new OutputStream() {
            @Override
            public void write(int b) {
                // The visibilities are read while the bytes are written, so they show the card as
                // it is captured rather than afterwards.
                written[0] = page(1).findViewById(R.id.signatureLayout).getVisibility();
                written[1] = page(1).findViewById(R.id.imageWatermark).getVisibility();
            }
        });
        dialog.findViewById(R.id.sharePhoto).performClick();
        answerPermission(true);
        assertArrayEquals(new int[]{View.INVISIBLE, View.VISIBLE}, written);
        // The share goes through a chooser; the real share intent is the chooser's EXTRA_INTENT.
        Intent image = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", image.getType());
        assertEquals(inserted, image.getParcelableExtra(Intent.EXTRA_STREAM));
        // After the capture the card is back to signature shown and watermark hidden, and the
        // dialog has closed.
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.signatureLayout).getVisibility());
        assertEquals(View.INVISIBLE, page(1).findViewById(R.id.imageWatermark).getVisibility());
        assertFalse(dialog.isShowing());

        page(1).findViewById(R.id.buttonShareResult).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shareText).performClick();
        Intent text = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text share joins the name, default_signature, the text and share_message_ending with
        // nothing in between.
        assertEquals("Ann" + activity.getString(R.string.default_signature) + "Be kind" + activity.getString(R.string.share_message_ending),
                text.getStringExtra(Intent.EXTRA_TEXT));

        page(1).findViewById(R.id.buttonShareResult).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The back key on the share dialog dismisses it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveAsksForThePermissionThenWritesThePngThroughMediaStore() {
        create("Ann", "Be kind");
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        page(1).findViewById(R.id.buttonSaveResult).performClick();
        // Nothing is written before the permission is answered.
        assertTrue(resolver.getInsertStatements().isEmpty());

        answerPermission(true);
        ContentValues png = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", png.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("Pictures/MrQuotes", png.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // The row is inserted with IS_PENDING set and updated to false after the write, so other
        // apps see only a complete image.
        assertTrue(png.getAsBoolean(MediaStore.Images.Media.IS_PENDING));
        assertFalse(resolver.getUpdateStatements().get(0).getContentValues().getAsBoolean(MediaStore.Images.Media.IS_PENDING));
        assertEquals(activity.getString(R.string.status_saved_to_folder), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeniedPermissionExplainsAndAsksAgainOrPointsToTheSettings() {
        create("Ann", "Be kind");
        page(1).findViewById(R.id.buttonSaveResult).performClick();
        // With a rationale due, the denial shows an explanation dialog whose positive button asks
        // again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        answerPermission(false);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // With no rationale due, the second denial shows a dialog whose positive button opens the
        // app's settings page.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        answerPermission(false);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Neither denial leads to an image being written.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void likeAddsTheCreatedQuoteFirstToTheFavouritesAndAgainRemovesIt() {
        // One stored favourite is seeded so the test can see where the created quote goes.
        QuoteCategory category = new QuoteCategory("favourite", "favourite", 0);
        List<Quote> favorites = List.of(new Quote("q1", "Old", category, new QuoteAuthor("a", "A")));
        QuoteStore.saveFavorites(activity, new ArrayList<>(favorites));
        create("Ann", "Be kind");

        page(1).findViewById(R.id.buttonLikeResult).performClick();
        // The expected quote puts the name in both of the first two constructor slots and the text
        // in both author slots, under the seeded category.
        Quote created = new Quote("Ann", "Ann", category, new QuoteAuthor("Be kind", "Be kind"));
        // Like places the created quote before the existing favourite.
        assertEquals(List.of(created, favorites.get(0)), QuoteStore.getFavorites(activity));

        page(1).findViewById(R.id.buttonLikeResult).performClick();
        // A second tap removes it and leaves the seeded list as it was.
        assertEquals(favorites, QuoteStore.getFavorites(activity));
        assertTrue(events.logged.contains("select_content:ui_action/like_created_quote"));
        assertTrue(events.logged.contains("select_content:ui_action/unlike_created_quote"));
    }

    @Test
    public void backArrowFinishesAndBackKeyAsksForTheInterstitialWhenTheMainScreenResumes() {
        // android.R.id.home is the action bar's up arrow.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        assertTrue(events.logged.contains("select_content:create_quote/create_back_arrow"));

        CreateQuoteActivity other = Robolectric.buildActivity(CreateQuoteActivity.class).setup().get();
        // The list reference is taken once, so the size checks below see requests added to it
        // later.
        List<String> adRequests = PremiumHelper.Companion.getInstance().adRequests;
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertTrue(events.logged.contains("select_content:create_quote/create_back_button"));
        // Back only marks an interstitial as wanted; no ad is requested until the main screen
        // comes up.
        assertTrue(adRequests.isEmpty());

        ActivityController<MainActivity> main = startMain();
        // Starting the main screen makes exactly one ad request, and a later pause and resume does
        // not repeat it.
        assertEquals(1, adRequests.size());
        main.pause().resume();
        assertEquals(1, adRequests.size());
    }
}
