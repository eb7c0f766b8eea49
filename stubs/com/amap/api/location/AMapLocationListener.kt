// Stand-in for the AMap location SDK (see AMapLocationClient).
package com.amap.api.location

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}
