/*
 * Builds the onboarding pages: the adapter creates a page fragment for each PAGES entry and stores
 * the index in its arguments, and the fragment looks up its title and message by that index. Next
 * asks the host activity, which has to implement OnBoardingView, to advance or, on the final
 * index, to finish.
 */
package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import valvolio.sayings.status.R

class OnBoardingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = PAGES.size

    override fun getItem(position: Int): Fragment = OnBoardingPageFragment().apply {
        arguments = Bundle().apply { putInt(OnBoardingPageFragment.PAGE, position) }
    }

    companion object {
        /** Title and message of each page, in order. */
        val PAGES = listOf(
            R.string.onboarding_title_1 to R.string.onboarding_message_1,
            R.string.onboarding_title_2 to R.string.onboarding_message_2,
            R.string.onboarding_title_3 to R.string.onboarding_message_3,
        )
    }
}

/**
 * One onboarding page. Its Next button moves to the next page; on the last page it ends the
 * onboarding.
 */
class OnBoardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_page, container, false)
        // requireArguments throws if the fragment was created without the Bundle that getItem
        // sets.
        val page = requireArguments().getInt(PAGE)
        val (title, message) = OnBoardingPagerAdapter.PAGES[page]
        view.findViewById<TextView>(R.id.onboardingTitle).setText(title)
        view.findViewById<TextView>(R.id.onboardingMessage).setText(message)
        view.findViewById<Button>(R.id.buttonNext).setOnClickListener {
            val onBoardingView = activity as OnBoardingView
            // With three pages, index 2 equals 3 - 1 and completes the intro; indexes 0 and 1 move
            // on to the next page.
            if (page == OnBoardingPagerAdapter.PAGES.size - 1) onBoardingView.onIntroComplete() else onBoardingView.goToNextPage()
        }
        return view
    }

    companion object {
        const val PAGE = "page"
    }
}
