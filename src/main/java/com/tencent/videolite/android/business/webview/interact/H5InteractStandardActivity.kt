/*
 * Provides an H5 activity on H5BaseActivity: getLayoutId supplies layout_interact_h5, and
 * findWebview binds h5View to the H5InteractView in that layout. The constructor and both methods
 * first ask PatchRedirectCenter for a redirector under id 6302; if one is returned, the call is
 * passed to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.webview.interact

import android.view.View
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.videolite.android.business.framework.activity.H5BaseActivity

open class H5InteractStandardActivity : H5BaseActivity() {
    override fun findWebview() {
        val redirector = PatchRedirectCenter.getRedirector(6302, 3.toShort())
        if (redirector != null) {
            redirector.redirect(3.toShort(), this)
            return
        }
        // The cast throws if the view with id h5_view is not an H5InteractView.
        h5View = findViewById<View>(R.id.h5_view) as H5InteractView
    }

    override fun getLayoutId(): Int {
        val redirector = PatchRedirectCenter.getRedirector(6302, 2.toShort())
        if (redirector != null) {
            return redirector.redirect(2.toShort(), this) as Int
        }
        return R.layout.layout_interact_h5
    }

    init {
        val redirector = PatchRedirectCenter.getRedirector(6302, 1.toShort())
        if (redirector != null) {
            redirector.redirect(1.toShort(), this)
        }
    }
}
