package androidx.viewpager.widget

import android.view.View

object ViewPagers {

    /**
     * Returns the current [View] shown in [viewPager], or null if no child matches the current item.
     */
    @JvmStatic
    fun getCurrentView(viewPager: ViewPager): View? {
        val index = viewPager.currentItem
        val childCount = viewPager.childCount
        for (i in 0 until childCount) {
            val view = viewPager.getChildAt(i)
            val lp = view.layoutParams as ViewPager.LayoutParams
            // Decor children are skipped because their position is not a page index; only the
            // child at currentItem matches.
            if (!lp.isDecor && index == lp.position) {
                return view
            }
        }
        return null
    }
}
