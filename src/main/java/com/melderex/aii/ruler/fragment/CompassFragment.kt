/*
 * Shows a compass heading and the device's current location in one fragment. From onResume until
 * onStop, and only when the sensors exist, the fragment listens to orientation events and turns
 * each one into a pointer rotation and a direction label. Location comes from a one-shot AMap
 * client, whose callback fills the place and coordinate views. A location request starts from
 * onFragmentReady when permission is already held, or the first time the page becomes visible,
 * after an optional no-sensor notice and a permission prompt.
 */
package com.melderex.aii.ruler.fragment

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseFragment
import com.melderex.aii.ruler.util.PermissionHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import permissions.lib.util.PermissionUtils

class CompassFragment : BaseFragment(), SensorEventListener, AMapLocationListener {

    private var sensorManager: SensorManager? = null
    private var compassSensor: Sensor? = null
    /**
     * False when the orientation, magnetic-field or accelerometer sensor is missing; then no
     * listener is ever registered, and a notice is shown instead.
     */
    private var sensorsAvailable = true
    private var hintShown = false
    /**
     * Set before any prompt and never reset, so repeated visibility changes ask for permission at
     * most once per instance, even after a cancel.
     */
    private var locationRequested = false
    private var locationClient: AMapLocationClient? = null

    override fun initView() {
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        compassSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorsAvailable = hasCompassSensors()
    }

    override fun onFragmentReady() {
        super.onFragmentReady()
        // This path and requestLocationPermission can both call startLocation, and each call
        // builds a new client, releasing the one before.
        if (hasLocationPermission()) {
            startLocation()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_compass

    override fun onDestroy() {
        super.onDestroy()
        locationClient?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (sensorsAvailable) {
            // Removed in onStop under the same sensorsAvailable check, so registering and
            // unregistering stay paired.
            sensorManager?.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor?.type == Sensor.TYPE_ORIENTATION) {
            // For this sensor type values[0] is the heading in degrees; the pointer is turned the
            // opposite way, e.g. a heading of 90 rotates the image to 270.
            val degree = event.values[0]
            requireView().findViewById<ImageView>(R.id.iv_compass_pointer).rotation = 360f - degree
            val builder = StringBuilder()
            // Map the heading to one of eight directions
            when {
                // Branch order matters, since each later test only bounds the top: 45 fails the
                // first test and matches degree < 60, while exactly 60 falls through to the east
                // branch.
                degree >= 330 || degree <= 30 -> {
                    builder.append("北")
                }
                degree < 60 -> {
                    builder.append("东北")
                }
                degree <= 120 -> {
                    builder.append("东")
                }
                degree < 150 -> {
                    builder.append("东南")
                }
                degree <= 210 -> {
                    builder.append("南")
                }
                degree < 240 -> {
                    builder.append("西南")
                }
                degree <= 300 -> {
                    builder.append("西")
                }
                else -> {
                    builder.append("西北")
                }
            }
            // The number is truncated, not rounded, so 45.9 is shown as 45 after the label.
            builder.append(degree.toInt()).append("°")
            requireView().findViewById<TextView>(R.id.tv_compass).text = builder.toString()
        }
    }

    override fun onStop() {
        super.onStop()
        if (sensorsAvailable) {
            sensorManager?.unregisterListener(this)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The notice's button goes on to requestLocationPermission itself, so returning here
            // keeps a permission prompt from stacking on top of the notice.
            if (!sensorsAvailable && !hintShown) {
                hintShown = true
                showNoSensorDialog()
                return
            }
            requestLocationPermission()
        }
    }

    private fun hasCompassSensors(): Boolean = compassSensor != null &&
            sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null &&
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null

    private fun hasLocationPermission(): Boolean {
        return PermissionUtils.hasPermissions(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun startLocation() {
        // Privacy consent is declared before the client is constructed, on every call.
        AMapLocationClient.updatePrivacyShow(mContext, true, true)
        AMapLocationClient.updatePrivacyAgree(mContext, true)
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(mContext)
        locationClient?.setLocationListener(this)
        val locationOption = AMapLocationClientOption()
        locationOption.isNeedAddress = true
        // Only a single fix is requested, with address data, so each startLocation call fills the
        // views about once.
        locationOption.isOnceLocation = true
        locationOption.isSensorEnable = true
        locationClient?.setLocationOption(locationOption)
        locationClient?.startLocation()
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // A null result or any nonzero error code leaves the previous text in place.
        if (location == null || location.errorCode != 0) {
            return
        }

        // Shows the most specific place name available: district, then city, then province, else
        // an empty string.
        requireView().findViewById<TextView>(R.id.tv_compass_province).text =
                location.district ?: location.city ?: location.province ?: ""

        val builder = StringBuilder()
        builder.append("东经：").append(location.longitude)
                .append("\n北纬：").append(location.latitude)
        // An altitude of exactly 0.0 is treated as unknown, and its line is left out.
        if (location.altitude != 0.0) {
            builder.append("\n海拔：").append(location.altitude)
        }
        requireView().findViewById<TextView>(R.id.tv_compass_location_info).text = builder.toString()
    }

    private fun requestLocationPermission() {
        if (locationRequested) {
            return
        }
        locationRequested = true
        if (hasLocationPermission()) {
            startLocation()
            return
        }
        // Cancelling only dismisses; because locationRequested is already true, the prompt does
        // not return for this instance.
        QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("获取当前位置信息需要位置权限，是否授权")
                .addAction("取消", DismissClickListener)
                .addAction("确定") { dialog: QMUIDialog, index: Int ->
                    dialog.dismiss()
                    PermissionHelper.requestPermissions(mActivity, object : PermissionHelper.PermissionCallback {
                        override fun onGranted() {
                            startLocation()
                        }
                    }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                }
                .show()
    }

    /**
     * One stateless listener object serves the plain dismiss action.
     */
    private object DismissClickListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private fun showNoSensorDialog() {
        // Back and outside touches cannot close this dialog, so its button is the only way on to
        // the location request.
        QMUIDialog.MessageDialogBuilder(mContext)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage("未检测到相关的传感器，指南针无法运作！")
                .addAction("知道了") { dialog: QMUIDialog, index: Int ->
                    dialog.dismiss()
                    requestLocationPermission()
                }
                .create()
                .show()
    }
}
