/*
 * Requests runtime permissions through a one-time registration on the activity's result registry.
 * It calls back only when every requested permission comes back granted.
 */
package com.melderex.aii.ruler.util

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

object PermissionHelper {

    interface PermissionCallback {
        fun onGranted()
    }

    /**
     * Asks the system through the activity; calls onGranted once every permission is granted, and
     * nothing on a denial.
     */
    fun requestPermissions(activity: ComponentActivity, callback: PermissionCallback, vararg permissions: String) {
        // Declared before assignment so that the result lambda can unregister its own launcher
        // after one answer.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A permission missing from the result map counts as denied.
            if (permissions.all { result[it] == true }) {
                callback.onGranted()
            }
        }
        launcher.launch(arrayOf(*permissions))
    }

    fun requestPermissionFromActivity(activity: ComponentActivity, onGranted: () -> Unit, permission: String) =
        requestPermissions(activity, object : PermissionCallback {
            override fun onGranted() = onGranted()
        }, permission)

    /**
     * Fragments borrow their host activity's registry, so requireActivity throws if the fragment
     * is detached.
     */
    fun requestPermissionFromFragment(fragment: Fragment, onGranted: () -> Unit, permission: String) =
        requestPermissionFromActivity(fragment.requireActivity(), onGranted, permission)
}
