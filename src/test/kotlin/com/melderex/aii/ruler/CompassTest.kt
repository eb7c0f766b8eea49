/*
 * Checks the compass tab of MainActivity. Orientation events set the heading text and pointer,
 * missing sensors give a notice that leads to a location-permission dialog, and a granted location
 * fills in the place and coordinates. Geocoder is shadowed, so lookups return one fixed address.
 */
package com.melderex.aii.ruler

import android.content.Context
import android.hardware.Sensor
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.ImageView
import android.widget.TextView
import com.melderex.aii.ruler.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CompassTest.AddressShadow::class])
class CompassTest {

    @Implements(Geocoder::class)
    class AddressShadow {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply {
                adminArea = "广东省"
                locality = "深圳市"
                subLocality = "南山区"
            })
    }

    /**
     * Sensors must be registered before launch, since the test without them expects the notice as
     * soon as the tab opens; tab index 1 is the compass.
     */
    private fun compass(sensors: Boolean): MainActivity {
        if (sensors) {
            addSensors(Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER)
        }
        return launchMain().get().also { it.tapTab(1) }
    }

    @Suppress("DEPRECATION")
    private fun MainActivity.heading(degree: Float): String {
        // The orientation sensor carries the heading in its first value.
        sendSensorEvent(Sensor.TYPE_ORIENTATION, degree, 0f, 0f)
        return findViewById<TextView>(R.id.tv_compass).text.toString()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun headingTurnsThePointerAndShowsTheDirection() {
        val main = compass(true)
        assertEquals("东90°", main.heading(90f))
        // The pointer turns against the heading: 90° gives 360 − 90 = 270.
        assertEquals(270f, main.findViewById<ImageView>(R.id.iv_compass_pointer).rotation)
    }

    @Test
    fun directionBoundaries() {
        val main = compass(true)
        // Pairs sit on and just past each boundary; the shown number drops the fraction, as 30.5
        // shows 30 and 300.5 shows 300.
        val expected = mapOf(30f to "北30°", 30.5f to "东北30°", 60f to "东60°", 120f to "东120°", 149f to "东南149°",
            150f to "南150°", 210f to "南210°", 239f to "西南239°", 240f to "西240°", 300.5f to "西北300°", 330f to "北330°")
        expected.forEach { (degree, text) -> assertEquals(text, main.heading(degree)) }
    }

    @Test
    fun withoutTheSensorsTheDialogLeadsOnToTheLocationRequest() {
        compass(false)
        assertTrue(dialogSays("未检测到相关的传感器，指南针无法运作！"))
        dialogClick("知道了")
        assertTrue(dialogSays("获取当前位置信息需要位置权限，是否授权"))
    }

    private fun locate(main: MainActivity, enabled: Boolean) {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With location off, the fix below is expected to be ignored, so both texts stay empty.
        shadowOf(locationManager).setLocationEnabled(enabled)
        dialogClick("确定")
        // Answers the request that the confirm button made, granting it.
        main.grantRequested()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            longitude = 113.9
            latitude = 22.5
            altitude = 12.0
        })
        // Runs whatever the fix posted to the main looper before the asserts.
        idle()
    }

    @Test
    fun grantedLocationShowsThePlaceAndCoordinates() {
        val main = compass(true)
        locate(main, true)
        // The shadowed address yields its sub-locality here.
        assertEquals("南山区", main.text(R.id.tv_compass_province))
        // Coordinates print one per line: longitude, latitude, then altitude.
        assertEquals("东经：113.9\n北纬：22.5\n海拔：12.0", main.text(R.id.tv_compass_location_info))
    }

    @Test
    fun failedFixLeavesTheTextUnchanged() {
        val main = compass(true)
        locate(main, false)
        assertEquals("", main.text(R.id.tv_compass_province))
        assertEquals("", main.text(R.id.tv_compass_location_info))
    }
}
