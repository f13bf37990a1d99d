/*
 * Draws a horizontal divider drawable under each visible RecyclerView child except the last, inset
 * 16 dp from the padded left and right edges. The constructor loads the drawable once from the
 * app-wide context, and onDrawOver reuses it, resetting its bounds for each child before painting
 * over the items.
 */
package com.tencent.videolite.android.ui.followlist

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.flags.AppContextHolder
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.videolite.android.basicapi.helper.UIHelper

class FollowTopicsItemDecoration : RecyclerView.ItemDecoration {
    /**
     * Assigned only on the constructor's unpatched path, and one instance is shared by every
     * divider drawn.
     */
    lateinit var divider: Drawable
    constructor() {
        // Hotfix hook: a registered patch replaces this constructor's body
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(16811, 1.toShort())
        if (redirector != null) {
            redirector.redirect(1.toShort(), this)
            return
        }
        this.divider = ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.shape_follow_topic_divider)!!
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Hotfix hook: a registered patch replaces this method's body
        val redirector: IPatchRedirector? = PatchRedirectCenter.getRedirector(16811, 2.toShort())
        if (redirector != null) {
            redirector.redirect(2.toShort(), this, c, parent, state)
            return
        }
        val paddingLeft: Int = parent.getPaddingLeft() + UIHelper.DIP_16_PX
        val right: Int = (parent.getWidth() - parent.getPaddingRight()) - UIHelper.DIP_16_PX
        // Counts attached child views, not adapter items, so "last" means the last child currently
        // laid out.
        val childCount = parent.getChildCount()
        var j = 0
        // No divider is drawn below the last child
        val i = childCount - 1
        while (j < i) {
            val childAt: View = parent.getChildAt(j)
            val layoutParams = childAt.getLayoutParams() as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin; with bottom 200, margin 8 and
            // intrinsic height 1, the bounds run from 208 to 209.
            val bottom: Int = childAt.getBottom() + layoutParams.bottomMargin
            divider.setBounds(paddingLeft, bottom, right, divider.intrinsicHeight + bottom)
            divider.draw(c)
            j++
        }
    }
}
