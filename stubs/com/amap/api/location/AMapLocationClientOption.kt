// Stand-in for the AMap location SDK (see AMapLocationClient).
package com.amap.api.location

class AMapLocationClientOption {
    var isNeedAddress = false
    var isOnceLocation = false
    var isSensorEnable = false
}
