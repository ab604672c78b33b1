// Stand-in for the premium helper library's PermissionRequester: asks Android for one permission and reports the answer
package com.zipoapps.permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Made before the activity is started (in onCreate), as registerForActivityResult requires. */
class PermissionRequester(private val activity: ComponentActivity, private val permission: String) {

    @JvmField
    var onGranted: ((PermissionRequester) -> Unit)? = null

    /** Android says the user should be told why before being asked again. */
    @JvmField
    var onRationale: ((PermissionRequester) -> Unit)? = null

    /** The second argument is true when Android will not ask the user again (only the settings can grant it). */
    @JvmField
    var onDenied: ((PermissionRequester, Boolean) -> Unit)? = null

    private val launcher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> onResult(granted) }

    fun request() {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted?.invoke(this)
        } else {
            launcher.launch(permission)
        }
    }

    private fun onResult(granted: Boolean) {
        val rationale = onRationale
        when {
            granted -> onGranted?.invoke(this)
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ->
                if (rationale != null) rationale(this) else onDenied?.invoke(this, false)
            else -> onDenied?.invoke(this, true)
        }
    }
}
