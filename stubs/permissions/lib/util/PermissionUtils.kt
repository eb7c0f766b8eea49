// Stand-in for the permissions library's PermissionUtils, which is not served.
package permissions.lib.util

import android.content.Context
import permission.check.util.hasPermission

object PermissionUtils {
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { context.hasPermission(it) }
}
