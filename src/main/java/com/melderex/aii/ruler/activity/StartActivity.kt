package com.melderex.aii.ruler.activity

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen as installSplashScreenOf
import androidx.core.splashscreen.SplashScreenViewProvider
import com.melderex.aii.ruler.App
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseActivity
import com.melderex.aii.ruler.view.PrivacyDialog
import com.umeng.commonsdk.UMConfigure
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {

    /**
     * Set only by the coroutine launched in init, which then shows the privacy dialog; until then
     * onResume skips it.
     */
    private var ready = false
    /**
     * The splash stays up while this is true; compareAndSet flips it to false once and never back.
     */
    private val keepOnScreen = AtomicBoolean(true)
    private lateinit var mSplashScreen: SplashScreen
    private lateinit var mCoroutineScope: CoroutineScope

    override fun installSplashScreen() {
        super.installSplashScreen()
        // The alias keeps this call from resolving to the overriding member itself
        mSplashScreen = installSplashScreenOf()
    }

    override fun init() {
        mSplashScreen.setKeepOnScreenCondition(object : SplashScreen.KeepOnScreenCondition {
            override fun shouldKeepOnScreen(): Boolean {
                return keepOnScreen.get()
            }
        })

        // This scope is cancelled in onDestroy, so the launched work cannot outlive the activity.
        mCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Launched on Main so that ready is written on the same thread onResume reads it.
        mCoroutineScope.launch(Dispatchers.Main) {
            ready = true
            keepOnScreen.compareAndSet(true, false)
            // The first onResume ran before this, while ready was still false.
            showPrivacyDialog(null)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_start

    override fun onDestroy() {
        super.onDestroy()
        mCoroutineScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (ready) {
            showPrivacyDialog(null)
        }
    }

    /**
     * A null provider comes from onResume and the start-up coroutine, so every use is a safe call.
     */
    private fun showPrivacyDialog(provider: SplashScreenViewProvider?) {
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    provider?.remove()
                    goToLauncher()
                }

                override fun onNegtiveClick() {
                    provider?.remove()
                    finish()
                }
            })) {
            // showPrivacy returned false: continue without waiting for a click
            provider?.remove()
            goToLauncher()
        }
    }



    /**
     * The grant is reported before leaving; the zero transition after finish suppresses the exit
     * animation.
     */
    private fun goToLauncher() {
        UMConfigure.submitPolicyGrantResult(App.getContext(), true)
        startActivity<LauncherActivity>()
        finish()
        overridePendingTransition(0, 0)
    }
}
