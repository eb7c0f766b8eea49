/*
 * Shared Robolectric helpers for launching activities as the system would, running the paused main
 * looper, finding views and dialog texts, tapping tabs, answering permission requests and faking
 * sensors. State such as the VIP flag and the started intents lives in the shared application, so
 * call order within a test matters.
 */
package com.melderex.aii.ruler

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melderex.aii.ruler.activity.MainActivity
import com.melderex.aii.ruler.activity.StartActivity
import com.melderex.aii.ruler.manager.UserManager
import com.qmuiteam.qmui.widget.tab.QMUITabView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

val app: Context get() = RuntimeEnvironment.getApplication()

/**
 * Runs main-looper tasks due within the given time; with 0, only those already due run.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * commit writes synchronously, so the next read sees the flag.
 */
fun setVip() = app.getSharedPreferences(UserManager.PREFS, Context.MODE_PRIVATE).edit().putBoolean(UserManager.KEY_VIP, true).commit()

/** Starts StartActivity as the launcher does and lets its start-up coroutine run. */
fun launchStart(): ActivityController<StartActivity> {
    // setup drives create, start, postCreate, resume and visible, then the looper runs once.
    return Robolectric.buildActivity(StartActivity::class.java).setup().also { idle() }
}

/** Launches the activity that was started last, as the system would. */
fun launchNext(): ActivityController<out Activity> {
    // Removes the most recently started intent from the queue and fails when none is queued.
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().also { idle() }
}

fun launchMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

/**
 * Searches depth-first, parent before children, so list indices follow layout order; tapTab relies
 * on that.
 */
fun <T : View> View.find(type: Class<T>): List<T> = when {
    type.isInstance(this) -> listOf(type.cast(this)!!)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).find(type) }
    else -> emptyList()
}

fun View.texts(): List<String> = find(TextView::class.java).map { it.text.toString() }

fun View.clickText(text: String) {
    // Throws if no TextView below carries exactly that text.
    find(TextView::class.java).first { it.text.toString() == text }.performClick()
    idle()
}

val dialog: Dialog? get() = ShadowDialog.getLatestDialog()

/**
 * True only for the latest dialog, and only while it is showing.
 */
fun dialogSays(text: String) = dialog!!.isShowing && dialog!!.window!!.decorView.texts().contains(text)

fun dialogClick(text: String) = dialog!!.window!!.decorView.clickText(text)

fun MainActivity.tapTab(index: Int) {
    val tab = findViewById<View>(R.id.tabs).find(QMUITabView::class.java)[index]
    val now = SystemClock.uptimeMillis()
    // A down and an up at the tab's centre make a click; the 500 ms idle lets the tab switch and
    // the pager settle.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, action, tab.width / 2f, tab.height / 2f, 0))
    }
    idle(500)
}

/** The system's answer to the last permission request. */
fun Activity.grantRequested(granted: Boolean = true) {
    val request = shadowOf(this).lastRequestedPermission
    if (granted) {
        // Granting in the shadow application keeps later permission checks consistent with the
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
    }
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // Every requested permission gets the same result, fed straight to the activity.
    onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    idle()
}

fun addSensors(vararg types: Int) {
    val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    types.forEach { shadowOf(sensorManager).addSensor(SensorBuilder.newBuilder().setType(it).build()) }
}

fun sendSensorEvent(type: Int, vararg values: Float) {
    val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val sensor = sensorManager.getDefaultSensor(type)
    // Only listeners registered when this runs receive the event.
    shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build())
}
