/*
 * Runs the app headless under Robolectric as a JUnit test launched from main, and prints each
 * screen's visible text. Host starts the launcher activity, then keeps waiting for whatever
 * activity the current one starts and prints the current screen. When nothing starts, it taps the
 * next configured text and waits again, and it stops once no further activity starts.
 */
package valvolio.sayings.status;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, under Robolectric: starts the launcher activity, follows each activity that one
 * starts, and prints what each screen shows. The system property start.taps holds the texts of the
 * views that the user taps, comma-separated, one per screen that starts nothing by itself (e.g.
 * "Skip" on the onboarding).
 */
public final class AppStart {
    public static void main(String[] args) {
        // JUnitCore runs Host through RobolectricTestRunner; each failure's trace is printed, and
        // the exit code is 0 only when the run passes.
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() throws Exception {
            Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
            Activity activity = start(launch);
            // An unset property splits into one empty string, which the isEmpty check treats as no
            // tap; "Skip,Next" gives two taps in that order.
            String[] taps = System.getProperty("start.taps", "").split(",");
            int tap = 0;
            while (activity != null) {
                // Printing follows the wait, so texts filled in by work that ran in the meantime
                // are shown.
                Intent next = waitForNextActivity(activity);
                print(activity);
                if (next == null && tap < taps.length && !taps[tap].isEmpty()) {
                    View view = find(activity.getWindow().getDecorView(), taps[tap++]);
                    // A tap text that is not on screen ends the walk without starting anything.
                    if (view == null) break;
                    System.out.println("> tap \"" + taps[tap - 1] + "\"");
                    view.performClick();
                    // The click may post its work, so the looper is idled again before the code
                    // concludes that no activity starts.
                    next = waitForNextActivity(activity);
                }
                activity = next == null ? null : start(next);
            }
        }

        private static Activity start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== " + type.getSimpleName());
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist before they are printed.
            return Robolectric.buildActivity(type, intent).setup().get();
        }

        /** Lets the main thread and the background loads run for up to ten seconds. */
        private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
            // Each of the 100 rounds first runs all tasks queued on the main looper, then sleeps
            // 100 ms.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                // getNextStartedActivity removes the intent it returns, so intents without a
                // component are dropped and polling goes on.
                if (next != null && next.getComponent() != null) return next;
                Thread.sleep(100);
            }
            return null;
        }

        private static void print(View view) {
            // An invisible or gone view is skipped together with all its children.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
            }
        }

        private static void print(Activity activity) {
            print(activity.getWindow().getDecorView());
        }

        /** The first visible text view that shows the text. */
        static View find(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) return null;
            // contentEquals compares characters, so styled CharSequence text matches too; children
            // are searched depth-first in their order.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
