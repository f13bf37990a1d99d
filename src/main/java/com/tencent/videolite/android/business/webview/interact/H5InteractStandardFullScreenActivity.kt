/*
 * Runs an H5 page full screen, with no title bar or navigation, under an H5ErrorView overlay that
 * animates while the page loads. findWebview binds h5View and the overlay and wires the overlay's
 * two actions. onPageFinished later either switches the overlay to its empty state or hides it; if
 * findWebview has not run, the ?. calls make those steps do nothing. interceptAppendParams decodes
 * the URL rather than extending it. As in the parent class, each method first defers to a
 * PatchRedirectCenter redirector, here under id 6304, and the click listener uses id 6303.
 */
package com.tencent.videolite.android.business.webview.interact

import android.os.Message
import android.view.View
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import app.ui.util.UriUtils2
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.webview.view.H5ErrorView

class H5InteractStandardFullScreenActivity : H5InteractStandardActivity() {
    /**
     * Loading and error overlay, null until findWebview runs; every use goes through ?. so earlier
     * calls have no effect.
     */
    private var errorView: H5ErrorView? = null

    override fun findWebview() {
        val redirector = PatchRedirectCenter.getRedirector(6304, 5.toShort())
        if (redirector != null) {
            redirector.redirect(5.toShort(), this)
            return
        }
        h5View = findViewById<View>(R.id.h5_view) as H5InteractView
        errorView = findViewById(R.id.full_screen_loading_view)
        // The overlay is made visible at once, so the page stays covered while it loads.
        errorView?.visibility = View.VISIBLE
        errorView?.setClickListener(object : H5ErrorView.ErrorClickListener {
            init {
                val initRedirector = PatchRedirectCenter.getRedirector(6303, 1.toShort())
                if (initRedirector != null) {
                    initRedirector.redirect(1.toShort(), this, this@H5InteractStandardFullScreenActivity)
                }
            }

            // Retry closes this activity rather than loading again; onReload is the action that
            // reloads the page.
            override fun onRetry() {
                val listenerRedirector = PatchRedirectCenter.getRedirector(6303, 3.toShort())
                if (listenerRedirector != null) {
                    listenerRedirector.redirect(3.toShort(), this)
                    return
                }
                this@H5InteractStandardFullScreenActivity.finish()
            }

            override fun onReload() {
                val listenerRedirector = PatchRedirectCenter.getRedirector(6303, 2.toShort())
                if (listenerRedirector != null) {
                    listenerRedirector.redirect(2.toShort(), this)
                    return
                }
                // Reloads h5View in place; the overlay keeps the state onPageFinished last gave it
                // until the next finish callback.
                h5View.reload()
            }
        })
        // Starts the animation only after the listener is set, so the overlay is fully wired
        // before it is seen.
        errorView?.startLoadingAnimation()
    }

    override fun getBackIcon(): Int {
        val redirector = PatchRedirectCenter.getRedirector(6304, 8.toShort())
        if (redirector != null) {
            return redirector.redirect(8.toShort(), this) as Int
        }
        return R.drawable.icon_black_back
    }

    override fun getLayoutId(): Int {
        val redirector = PatchRedirectCenter.getRedirector(6304, 2.toShort())
        if (redirector != null) {
            return redirector.redirect(2.toShort(), this) as Int
        }
        return R.layout.layout_full_scren_interact_h5
    }

    /**
     * Returns originUrl decoded by UriUtils2 instead of adding parameters, so the page is loaded
     * from the decoded form.
     */
    override fun interceptAppendParams(originUrl: String): String {
        val redirector = PatchRedirectCenter.getRedirector(6304, 4.toShort())
        if (redirector != null) {
            return redirector.redirect(4.toShort(), this, originUrl) as String
        }
        return UriUtils2.decode(originUrl)
    }

    override fun onPageFinished(msg: Message?, isError: Boolean) {
        val redirector = PatchRedirectCenter.getRedirector(6304, 6.toShort())
        if (redirector != null) {
            redirector.redirect(6.toShort(), this, msg, isError)
            return
        }
        // Base handling runs first, then the overlay is updated: on error it shows its empty
        // state, otherwise it is set to GONE so it takes no space.
        super.onPageFinished(msg, isError)
        if (isError) {
            errorView?.showEmpty()
        } else {
            UIHelper.setViewVisibility(errorView, View.GONE)
        }
    }

    /**
     * Opts this screen out of navigation; isNeedTitleBar does the same for the title bar, leaving
     * only the page and the overlay.
     */
    override fun isNeedNavigation(): Boolean {
        val redirector = PatchRedirectCenter.getRedirector(6304, 3.toShort())
        if (redirector != null) {
            return redirector.redirect(3.toShort(), this) as Boolean
        }
        return false
    }

    override fun isNeedTitleBar(): Boolean {
        val redirector = PatchRedirectCenter.getRedirector(6304, 7.toShort())
        if (redirector != null) {
            return redirector.redirect(7.toShort(), this) as Boolean
        }
        return false
    }

    init {
        val redirector = PatchRedirectCenter.getRedirector(6304, 1.toShort())
        if (redirector != null) {
            redirector.redirect(1.toShort(), this)
        }
    }
}
