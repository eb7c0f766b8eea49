// Stand-in for the Umeng analytics SDK, which reports to Umeng's servers: it records the
// user's privacy-policy grant.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val PREFS = "umeng"
    const val KEY_POLICY_GRANTED = "policy_granted"

    @JvmStatic
    fun submitPolicyGrantResult(context: Context, granted: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_POLICY_GRANTED, granted).apply()
    }
}
