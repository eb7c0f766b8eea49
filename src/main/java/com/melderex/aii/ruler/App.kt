/*
 * Stores the application context statically for code that has no Context of its own; getContext
 * throws until onCreate has run.
 */
package com.melderex.aii.ruler

import android.app.Application
import android.content.Context

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context
    }
}
