// Stand-in for the premium helper library's SingleActivityLifecycleCallbacks: one-shot callbacks run when another activity resumes
package helpers

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered on the Application by the activity named activityName as it leaves: the next other
 * activity to resume gets the action, and the callbacks then remove themselves.
 */
class SingleActivityLifecycleCallbacks(
    activity: Activity,
    private val activityName: String,
    private val action: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    private val application: Application = activity.application

    override fun onActivityResumed(activity: Activity) {
        if (activity.javaClass.simpleName != activityName) {
            application.unregisterActivityLifecycleCallbacks(this)
            action(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
