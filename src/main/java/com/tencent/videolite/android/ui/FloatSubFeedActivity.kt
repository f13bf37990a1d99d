/*
 * Shows a floating subscribe feed as a bottom sheet. onCreate binds the views, creates the
 * fragment and posts a slide-in; the fragment is committed only when that slide-in ends. A tap on
 * the root view, the back key or the fragment's closeFunc slides the content out, and the activity
 * finishes when that animation ends. inOutAnimation is set during the slide-out, so repeated hides
 * and late fragment commits are ignored. The first intent and any new intent update channelId, the
 * fragment's arguments and the page report params.
 */
package com.tencent.videolite.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import com.tencent.qqlive.utils.AppUIUtils
import com.example.evvivo.R as EvvivoR
import com.elvomex.icc.R as IccR
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.AnimationUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.ui.fragment.FloatSubFeedFragment
import n.z.h0.a.v2.report.ReportCenter

/**
 * 浮层订阅feed页用这个承载
 */
class FloatSubFeedActivity : CommonActivity() {

    companion object {
        const val DURATION = 300
        @JvmField
        val ROUND = AppUIUtils.dip2px(12f)
        const val TAG = "FloatSubFeedActivity"
    }

    private var fragment: FloatSubFeedFragment? = null
    private var rootView: View? = null
    private var fragmentView: View? = null
    private var inOutAnimation = false
    /**
     * Empty when the intent has no channel_id extra; it is reported as item_id.
     */
    private var channelId = ""

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 8.0 以外锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Portrait is locked on every API level except 26.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(com.pelvania.yangshipin.app.androidp.R.layout.activity_float_sub_feed)
        initViews()
        showFragment()
        ReportCenter.getReportProvider().setPageId(this@FloatSubFeedActivity, "page_article_column_hover")
        // Runs after showFragment, so the fragment already exists and receives the extras as its
        // arguments.
        parseIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    private fun initViews() {
        rootView = findViewById(EvvivoR.id.main)
        fragmentView = findViewById(IccR.id.content)
        // A tap on the root view hides the sheet.
        rootView!!.setOnClickListener {
            hideWithAnimation()
        }
        UIHelper.setRoundRectOutlineExtendBottom(fragmentView, ROUND.toFloat())
    }

    private fun parseIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        channelId = intent.getStringExtra("channel_id") ?: ""
        fragment?.arguments = intent.extras
        setPageReportParams()
    }

    private fun setPageReportParams() {
        try {
            val pageParamsMap = HashMap<String, String>()
            pageParamsMap["item_type"] = "tv_column_data"
            pageParamsMap["item_id"] = channelId
            ReportCenter.getReportProvider().setPageParams(this@FloatSubFeedActivity, pageParamsMap)
        } catch (e: Exception) {
            LogTools.logVerbose2(TAG, e.message)
        }
    }

    private fun showFragment() {
        fragment = FloatSubFeedFragment()
        fragment?.closeFunc = ::hideWithAnimation
        // Posted, so the slide-in starts after onCreate returns. The screen height is passed as
        // the slide distance.
        HandlerUtils.post {
            AnimationUtils.slideInFromBottom(
                fragmentView,
                inAnimationListener,
                DURATION,
                UIHelper.getContextScreenHeight(this@FloatSubFeedActivity))
        }
    }

    private fun commitShowFragment() {
        // Skips the commit if a slide-out has started or the activity is closing. The
        // AllowingStateLoss variant does not throw when the state is already saved.
        if (inOutAnimation || isFinishing || isDestroyed) {
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(IccR.id.content, fragment!!)
            .commitNowAllowingStateLoss()
    }

    private val inAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            commitShowFragment()
        }
    }

    private val outAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // Set at the start, so further taps or back presses return early in hideWithAnimation.
            inOutAnimation = true
        }

        override fun onAnimationEnd(animation: Animator) {
            // The activity finishes only after the content has fully slid out.
            finish()
            inOutAnimation = false
        }
    }

    private fun hideWithAnimation() {
        if (inOutAnimation) {
            return
        }
        AnimationUtils.slideOutToBottom(
            fragmentView,
            outAnimationListener,
            DURATION,
            UIHelper.getContextScreenHeight(this@FloatSubFeedActivity))
    }

    override fun onBackPressed() {
        // super is not called, so back finishes the activity only through the slide-out animation.
        hideWithAnimation()
    }
}
