/*
 * Level screen that reads the accelerometer and magnetometer and turns the latest pair of readings
 * into a rotation matrix and an orientation. It shows roll and pitch as whole degrees and passes
 * them to a LevelView. init finds both sensors and sets sensorsAvailable. That flag gates
 * registration in onResume and unregistration in onStop. If either sensor is missing, a
 * non-cancelable dialog is shown and no readings arrive.
 */
package com.melderex.aii.ruler.activity

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.FrameLayout
import android.widget.TextView
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseActivity
import com.melderex.aii.ruler.view.LevelView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.activity_level.*

class LevelActivity : BaseActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    // Set once in init; when false, no listener is registered or unregistered.
    private var sensorsAvailable: Boolean = true

    // Latest accelerometer and magnetometer vectors; each stays all zeros until its sensor first
    // reports.
    private var gravity: FloatArray = FloatArray(3)
    private var geomagnetic: FloatArray = FloatArray(3)
    // Scratch outputs refilled on every event: a 3x3 rotation matrix, and azimuth, pitch and roll
    // in radians.
    private var rotationMatrix: FloatArray = FloatArray(9)
    private var orientation: FloatArray = FloatArray(3)

    override fun getLayoutId(): Int = R.layout.activity_level

    override fun init() {
        topBar.setTitle("水平仪")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorsAvailable = hasRequiredSensors()
        showBanner(findViewById<FrameLayout>(R.id.bannerView))
    }

    override fun onResume() {
        super.onResume()
        if (sensorsAvailable) {
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    // Shows the warning dialog as a side effect; its only action closes it through
    // DismissListener.
    private fun hasRequiredSensors(): Boolean {
        if (accelerometer == null || magnetometer == null) {
            QMUIDialog.MessageDialogBuilder(this).apply {
                setCancelable(false)
                setMessage("未检测到相关的传感器，水平仪无法运作！")
                addAction("知道了", DismissListener)
            }.show()
            return false
        }
        return true
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            // clone keeps a copy of this event's values instead of holding the event's own array.
            Sensor.TYPE_ACCELEROMETER -> gravity = event!!.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event!!.values.clone()
        }
        // Recomputed on every event from whichever vectors are current, so one sensor's new
        // reading is combined with the other sensor's last value.
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
        SensorManager.getOrientation(rotationMatrix, orientation)
        updateLevelDisplay()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLevelDisplay() {
        // Roll is negated before display. Example: orientation[2] of 0.5236 rad gives roll
        // -0.5236, shown as X：-30°. A pitch of -0.2 rad is -11.46°, which toInt truncates to -11
        // before the minus is applied, so it is shown as Y：11°.
        val pitch = orientation[1].toDouble()
        val roll = -orientation[2].toDouble()
        findViewById<TextView>(R.id.tv_level_x).text = "X：${Math.toDegrees(roll).toInt()}°"
        findViewById<TextView>(R.id.tv_level_y).text = "Y：${-Math.toDegrees(pitch).toInt()}°"
        findViewById<LevelView>(R.id.level_view).setAngle(roll, pitch)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onStop() {
        super.onStop()
        if (sensorsAvailable) {
            sensorManager?.unregisterListener(this)
        }
    }
}
