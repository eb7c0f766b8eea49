// Stand-in for the AMap location SDK, which locates through AMap's servers and so finds nothing
// here: it hands on to Android's LocationManager for the fix and to android.location.Geocoder for
// the address. Members keep the SDK's names that the app calls.
package com.amap.api.location

import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import java.io.IOException

class AMapLocationClient(context: Context) {

    private val context = context.applicationContext
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val locationListener = LocationListener { onFix(it) }
    private var option = AMapLocationClientOption()
    private var listener: AMapLocationListener? = null

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    /** Starts locating; without the privacy agreement, a provider or the permission, it fails. */
    fun startLocation() {
        val provider = locationManager.getBestProvider(Criteria(), true)
        if (!privacyAgreed || provider == null) {
            fail()
            return
        }
        try {
            locationManager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper())
        } catch (e: SecurityException) {
            fail()
        }
    }

    /** Stops locating and drops the listener. */
    fun onDestroy() {
        locationManager.removeUpdates(locationListener)
        listener = null
    }

    private fun fail() {
        listener?.onLocationChanged(AMapLocation("").apply { errorCode = ERROR_LOCATE_FAILED })
    }

    private fun onFix(fix: Location) {
        if (option.isOnceLocation) {
            locationManager.removeUpdates(locationListener)
        }
        val location = AMapLocation(fix.provider ?: "").apply { set(fix) }
        if (option.isNeedAddress) {
            try {
                @Suppress("DEPRECATION")
                Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull()?.let {
                    location.province = it.adminArea
                    location.city = it.locality
                    location.district = it.subLocality
                }
            } catch (e: IOException) {
                // No address: the fix still goes out.
            }
        }
        listener?.onLocationChanged(location)
    }

    companion object {
        const val ERROR_LOCATE_FAILED = 1
        private var privacyAgreed = false

        @JvmStatic
        fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {}

        @JvmStatic
        fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
            privacyAgreed = isAgree
        }
    }
}
