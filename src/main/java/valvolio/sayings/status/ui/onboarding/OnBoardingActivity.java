/*
 * Runs the intro pager built from OnBoardingPagerAdapter, with a BlockTouchListener on the pager
 * and a debounced SkipClickListener on the skip text. Pages move forward through goToNextPage.
 * onIntroComplete marks the intro done in PremiumHelper preferences, opens MainActivity and
 * finishes this activity.
 */
package valvolio.sayings.status.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import valvolio.sayings.status.R;
import valvolio.sayings.status.ui.main.MainActivity;

import analytics.PremiumHelper;

import java.util.LinkedHashMap;

import intro.OnBoardingView;
import intro.BlockTouchListener;
import intro.SkipClickListener;
import intro.OnBoardingPagerAdapter;

import extensions.ExtensionsKt;

public final class OnBoardingActivity extends AppCompatActivity implements OnBoardingView {

    public LinkedHashMap<Integer, View> viewCache;

    @Override
    public final void onBackPressed() {
        // Back is ignored during onboarding
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);
        OnBoardingPagerAdapter onBoardingPagerAdapter = new OnBoardingPagerAdapter(getSupportFragmentManager());
        ((ViewPager) findViewCached(R.id.viewPager)).setAdapter(onBoardingPagerAdapter);
        ((ViewPager) findViewCached(R.id.viewPager)).setOffscreenPageLimit(onBoardingPagerAdapter.getCount());
        ((ViewPager) findViewCached(R.id.viewPager)).setOnTouchListener(BlockTouchListener.INSTANCE);
        // The debouncing wrapper limits how quickly repeated skip taps reach SkipClickListener.
        ExtensionsKt.setDebouncingOnClickListener(findViewCached(R.id.textViewSkip), new SkipClickListener(this));
    }

    @Override
    public final void goToNextPage() {
        ((ViewPager) findViewCached(R.id.viewPager)).setCurrentItem(((ViewPager) findViewCached(R.id.viewPager)).getCurrentItem() + 1);
    }

    @Override
    public final void onIntroComplete() {
        // Written before MainActivity starts, through the same PremiumHelper instance initialized
        // at application startup.
        PremiumHelper.Companion.getInstance().preferences.put("intro_complete", Boolean.TRUE);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes onboarding from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * Same memoizing lookup as MainActivity: only non-null results are cached.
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

    public OnBoardingActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }
}
