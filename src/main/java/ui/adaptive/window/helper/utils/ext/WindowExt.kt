package ui.adaptive.window.helper.utils.ext

import android.view.Gravity
import android.view.Window
import android.view.WindowManager

// On a wide (flat, unfolded) screen a bottom dialog keeps the width of a phone screen,
// centred at the bottom, instead of stretching across the whole display.
private const val ADAPTIVE_MAX_WIDTH_DP = 600

private fun Window.adaptiveWidth(): Int {
    val metrics = context.resources.displayMetrics
    val maxWidth = (ADAPTIVE_MAX_WIDTH_DP * metrics.density).toInt()
    return if (metrics.widthPixels > maxWidth) maxWidth else WindowManager.LayoutParams.MATCH_PARENT
}

fun Window?.setupAdaptiveWindow() {
    val window = this ?: return
    window.setLayout(window.adaptiveWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
    window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
}

fun Window?.adaptWindowAfterLayout() {
    val window = this ?: return
    val width = window.adaptiveWidth()
    if (window.attributes.width != width) {
        window.setLayout(width, window.attributes.height)
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }
}
