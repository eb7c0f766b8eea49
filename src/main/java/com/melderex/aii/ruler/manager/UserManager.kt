package com.melderex.aii.ruler.manager

import android.content.Context
import com.melderex.aii.ruler.App

/**
 * The signed-in user's record. Sign-in and billing are stand-ins that answer unpaid, so nothing in
 * the app writes the VIP flag.
 */
class UserManager private constructor() {

    fun isVip(): Boolean =
        App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_VIP, false)

    companion object {
        const val PREFS = "user"
        const val KEY_VIP = "vip"
        private val instance = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = instance
    }
}
