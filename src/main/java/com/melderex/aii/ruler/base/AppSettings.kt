/*
 * Reads UserManager's VIP flag anew on each access, caching nothing.
 */
package com.melderex.aii.ruler.base

import com.melderex.aii.ruler.manager.UserManager

object AppSettings {
    val isUnlocked: Boolean get() = UserManager.getInstance().isVip()
}
