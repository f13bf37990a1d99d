/*
 * Shows a portrait-mode tip after a follow is added or cancelled, as a dialog fragment. Builder
 * copies its settings into a new dialog and can show it right away through a FragmentManager. When
 * the view is created, the fragment binds its child views and then sets their text, listeners and
 * jump area. A background touch, a configuration change or the tips view's hide callback dismisses
 * the dialog. The jump click reports the event and then opens the favorites page.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.route2.ActionUtils
import n.z.h0.a.v2.report.ReportCenter
import com.tencent.videolite.android.business.framework.report.ReportUtils
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector
import com.tencent.videolite.android.basiccomponent.ui.ImmeDialogFragment
import com.tencent.videolite.android.datamodel.cctvjce.Action

/**
 * 竖屏追剧提示弹窗
 */
class PortraitFavoriteTipsDialog : ImmeDialogFragment() {

    companion object {
        /**
         * Builder uses this as the fragment tag when it shows the dialog.
         */
        const val TAG = "PortraitFavoriteTipsDialog"
        private val LAYOUT_RES = R.layout.portrait_favorite_tips_dialog

        /**
         * Exposure and click reports share this element id, so the two events match.
         */
        const val EID = "collection_check_guide"

        // 我的收藏跳转链接
        private val MY_FAVORITE_ACTION: Action by lazy {
            Action().apply {
                url = "zalnetia://pelvania.com/MyFavoriteActivity"
            }
        }
    }

    private var clFavoriteTipsView: View? = null
    private var vTouchBg: View? = null
    private var tipsView: PortraitFavoriteTipsView? = null
    private var reportParams: Map<String, String>? = null
    /**
     * Handles the jump first, then forwards the click to EventCollector.
     */
    private val onJumpClickListener = View.OnClickListener {
        onJumpClick(it)
        EventCollector.getInstance().onViewClicked(it)
    }

    /**
     * Handed to the tips view so the view can close the dialog itself.
     */
    private val hideCallback = ::hideDialog

    /**
     * Defaults to the "added" style; Builder always overwrites it.
     */
    private var isFavoriteStyle = true

    private fun bindViews(v: View) {
        clFavoriteTipsView = v.findViewById(R.id.cl_favorite_tips)
        // Looked up inside the container, so this stays null if the container is missing.
        vTouchBg = clFavoriteTipsView?.findViewById(R.id.v_touch_bg)
        tipsView = v.findViewById(R.id.favorite_tips)
    }

    /**
     * Only reachable through create(); each setter returns the builder for chaining.
     */
    class Builder private constructor() {
        private var _fm: FragmentManager? = null
        private var _isFullScreen: Boolean = false
        private var _isFavoriteStyle: Boolean = true
        private var _navigationBarColor: Int? = null
        private var _reportParams: Map<String, String>? = null

        fun setFm(fm: FragmentManager?) = apply {
            _fm = fm
        }

        fun setFullScreen(isFullScreen: Boolean) = apply { _isFullScreen = isFullScreen }

        fun setFavoriteStyle(isFavoriteStyle: Boolean) = apply { _isFavoriteStyle = isFavoriteStyle }

        fun setNavigationBarColor(color: Int) = apply { _navigationBarColor = color }

        fun setReportParams(params: Map<String, String>) = apply { _reportParams = params }

        /**
         * With needShow true, setFm must have been given a non-null manager, or `!!` throws. With
         * false, the caller must show the dialog. The navigation bar color is applied only if it
         * was set.
         */
        fun build(needShow: Boolean = true): PortraitFavoriteTipsDialog {
            val dialog = PortraitFavoriteTipsDialog()
            dialog.isFavoriteStyle = _isFavoriteStyle
            dialog.setNeedFlagFullScreen(_isFullScreen)
            dialog.reportParams = _reportParams
            _navigationBarColor?.let {
                dialog.setNavigationBarColor(it)
            }
            if (needShow) {
                dialog.show(_fm!!, TAG)
            }
            return dialog
        }

        companion object {
            fun create(): Builder {
                return Builder()
            }
        }
    }

    private fun hideDialog() {
        // Allows state loss, so dismissing after the host saved its state does not throw.
        dismissAllowingStateLoss()
    }

    private fun onJumpClick(view: View?) {
        // A null view stops here, so nothing is reported or opened.
        if (view == null) return
        ReportUtils.reportClick(EID, ReportCenter.getCurPageId(), reportParams)
        ActionUtils.dispatchAction(view.context, MY_FAVORITE_ACTION)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun viewSettings() {
        // Returns true to consume every touch on the background, so the first touch (a down event)
        // already dismisses.
        vTouchBg?.setOnTouchListener { _, _ ->
            hideDialog()
            true
        }

        tipsView?.apply {
            setOnClickListener(null)
            setJumpClickListener(onJumpClickListener)
            setHideCallback(hideCallback)
        }

        // Only the "added" style shows the jump area and reports an exposure. The "cancelled"
        // style hides the jump area and reports nothing.
        if (isFavoriteStyle) {
            tipsView?.setTips("已添加追剧，可在我的“收藏和预约”查看")
            tipsView?.setJumpAreaVisibility(View.VISIBLE)
            ReportUtils.reportExposure(EID, ReportCenter.getCurPageId(), reportParams)
        } else {
            tipsView?.setTips("已取消追剧")
            tipsView?.setJumpAreaVisibility(View.GONE)
        }
        tipsView?.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change, such as a rotation, closes the dialog instead of laying it out
        // again.
        hideDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LAYOUT_RES, container, false)
        FragmentCollector.onAndroidXFragmentViewCreated(this, view)
        return view
    }

    /**
     * bindViews must run before viewSettings, which reads the bound fields. Missing views are
     * skipped through the safe calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        viewSettings()
    }

}
