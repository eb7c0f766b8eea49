// Stand-in for the AMap location SDK (see AMapLocationClient): a fix with its address and an error code.
package com.amap.api.location

import android.location.Location

class AMapLocation(provider: String) : Location(provider) {
    /** 0 for a fix; anything else when locating failed. */
    var errorCode = 0
    var province: String? = null
    var city: String? = null
    var district: String? = null
}
