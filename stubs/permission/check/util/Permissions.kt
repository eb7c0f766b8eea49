// Stand-in for the permission-check library's Context.hasPermission, which is not served.
package permission.check.util

import android.content.Context
import android.content.pm.PackageManager

fun Context.hasPermission(permission: String): Boolean =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
