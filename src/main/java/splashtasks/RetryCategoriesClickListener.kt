package splashtasks

import android.view.View
import premium.PremiumResult
import valvolio.sayings.status.ui.splash.SplashActivity

/**
 * The retry action of the snackbar shown when no categories could be had: fetches them again.
 */
class RetryCategoriesClickListener(private val activity: SplashActivity, private val result: PremiumResult<Unit>) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.loadCategories(result)
    }
}
