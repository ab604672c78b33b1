/*
 * Checks how exit ads react to clicks, the activity lifecycle and load callbacks, all through the
 * ExitAds returned by PremiumHelper.getInstance(). setUp runs TestState.reset first, then builds a
 * plain activity whose layout holds views with the IDs the exit-ad code looks up. It also marks
 * the ad as visible. Each test drives a listener, an activity or a continuation and then inspects
 * the views and the list of ads ExitAds has prepared.
 */
package app.ads.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvolio.sayings.status.TestState.await;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import analytics.PremiumHelper;
import valvolio.sayings.status.R;
import valvolio.sayings.status.TestState;
import valvolio.sayings.status.ui.main.MainActivity;
import valvolio.sayings.status.ui.onboarding.OnBoardingActivity;
import valvolio.sayings.status.ui.splash.SplashActivity;

/** On a running activity: a container of the banner (with its close button), ph_ad_container and ph_ad_close_progress. */
@RunWith(RobolectricTestRunner.class)
public class ExitAdsTest {
    private Activity activity;
    private LinearLayout container;
    private FrameLayout banner, adContainer;
    private View close, progress;
    private ExitAds exitAds;

    @Before
    public void setUp() {
        TestState.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new LinearLayout(activity);
        banner = new FrameLayout(activity);
        banner.addView(close = new View(activity));
        // A fixed 120-pixel height gives the slide-away distance checked later.
        container.addView(banner, new LinearLayout.LayoutParams(300, 120));
        container.addView(adContainer = new FrameLayout(activity));
        // The IDs let the code under test find these views in the activity; the child in
        // adContainer shows whether it gets emptied.
        adContainer.setId(R.id.ph_ad_container);
        adContainer.addView(new View(activity));
        container.addView(progress = new View(activity));
        progress.setId(R.id.ph_ad_close_progress);
        progress.setVisibility(View.GONE);
        activity.setContentView(container);
        // Idling lets the layout settle before any click.
        shadowOf(Looper.getMainLooper()).idle();
        exitAds = PremiumHelper.Companion.getInstance().exitAds;
        // Each test starts with the ad counted as shown, so the clearing of this flag can be seen.
        exitAds.adVisible = true;
    }

    @Test
    public void closingTheExitAdFinishesTheActivityAndEmptiesTheAdContainer() {
        close.setOnClickListener(new ExitAdClickListener(activity, exitAds, 0));
        // Closing finishes the host activity and clears the ad container, not just the banner.
        close.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, adContainer.getChildCount());
        assertFalse(exitAds.adVisible);
    }

    @Test
    public void hidingTheBannerSlidesTheContainerAwayAndPreparesANewExitAd() {
        close.setOnClickListener(new BannerHideClickListener(banner, exitAds, container, activity, true));
        close.performClick();
        // adVisible drops at once; the rest waits for the animation.
        assertFalse(exitAds.adVisible);

        // One second covers the slide animation and what runs at its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, banner.getVisibility());
        // The container ends shifted down by the banner's 120-pixel height, and is then hidden.
        assertEquals(120f, container.getTranslationY(), 0f);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, adContainer.getChildCount());
        // 250 dp in pixels, truncated: at density 1.0 this is 250, at 2.0 it is 500.
        assertEquals((int) (250 * activity.getResources().getDisplayMetrics().density), adContainer.getMinimumHeight());
        // A new ad is prepared for this activity, and the progress view is shown.
        assertEquals(List.of("Activity:true"), exitAds.preparedAds);
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void onlyTheMainActivityPreparesAnExitAdAndDisabledExitAdsStopListening() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash starts its next activity, then runs that intent as onboarding;
        // neither activity prepares an ad.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Robolectric.buildActivity(OnBoardingActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        assertEquals(List.of(), exitAds.preparedAds);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Starting MainActivity prepares exactly one ad.
        assertEquals(List.of("MainActivity:false"), exitAds.preparedAds);

        // Going premium and back, each followed by a resume, adds nothing, because exit ads stop
        // answering resumes once premium is seen.
        PremiumHelper.Companion.getInstance().setPremiumForTest(true);
        main.pause().resume();
        PremiumHelper.Companion.getInstance().setPremiumForTest(false);
        main.pause().resume();
        assertEquals(1, exitAds.preparedAds.size());
    }

    @Test
    public void exitAdClicksAreReportedAsBannerClicks() {
        ExitAdListener listener = new ExitAdListener();
        // Closing adds no entry, so the click alone is recorded, as BANNER/exit_ad.
        listener.onAdClicked();
        listener.onAdClosed();
        assertEquals(List.of("BANNER/exit_ad"), PremiumHelper.Companion.getInstance().analytics.adClicks);
    }

    @Test
    public void resumedLoadsHandTheirResultBackThroughExitAds() {
        List<Object> delivered = new ArrayList<>();
        // Collects whatever each continuation resumes its caller with.
        Continuation<Object> caller = new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                delivered.add(result);
            }
        };
        GetBannerViewContinuation bannerLoad = new GetBannerViewContinuation(exitAds, caller);
        // Each continuation passes the value it is resumed with on to the caller, in call order.
        bannerLoad.resumeWith(banner);
        LoadNativeAppLovinContinuation nativeLoad = new LoadNativeAppLovinContinuation(exitAds, caller);
        nativeLoad.resumeWith("native ad");

        assertEquals(List.of(banner, "native ad"), delivered);
        assertSame(banner, bannerLoad.result);
        // The OR of both labels being 0 means each label is 0.
        assertEquals(0, bannerLoad.label | nativeLoad.label);
    }
}
