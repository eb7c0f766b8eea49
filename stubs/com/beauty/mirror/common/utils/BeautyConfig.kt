// Stand-in for the beauty-mirror SDK's settings (not served).
package com.beauty.mirror.common.utils

object BeautyConfig {
    var beautyLevel = 0
}
