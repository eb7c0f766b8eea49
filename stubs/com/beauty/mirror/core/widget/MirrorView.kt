// Stand-in for the beauty-mirror SDK's preview view (not served): a plain panel with no camera or
// beauty renderer behind it; it keeps the effect level and the flip.
package com.beauty.mirror.core.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import com.beauty.mirror.common.utils.BeautyConfig

class MirrorView(context: Context) : View(context) {
    var effectLevel = BeautyConfig.beautyLevel
        private set

    init {
        setBackgroundColor(Color.DKGRAY)
    }

    fun refreshEffect() {
        effectLevel = BeautyConfig.beautyLevel
        invalidate()
    }

    fun setFlipped(flipped: Boolean) {
        scaleX = if (flipped) -1f else 1f
    }
}
