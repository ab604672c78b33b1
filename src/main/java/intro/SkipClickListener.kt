package intro

import android.view.View

/**
 * Skip ends the onboarding at once.
 */
class SkipClickListener(private val onBoardingView: OnBoardingView) : View.OnClickListener {
    override fun onClick(view: View?) {
        onBoardingView.onIntroComplete()
    }
}
