/*
 * Shows a topic's H5 page in a fragment that builds its web view each time it becomes visible and
 * destroys it each time it becomes invisible. onCreate reads a serialized bundle bean from the
 * arguments to set the URL. onViewCreated binds page reporting to the topic id delivered through
 * the ICC binder. On becoming visible, the fragment creates the view if needed, loads the URL and,
 * after layout, pads the view's bottom so content past the window edge can be reached. The shared
 * webView field is null while hidden.
 */
package com.tencent.videolite.android.ui.topic

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ai.digest.markdown.PageIdProvider
import n.z.h0.a.v2.report.ReportCenter
import app.fold.WindowBoundsUtils
import app.icc.IccProvider
import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.qqlive.utils.HandlerUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.business.videodetail.tab.ui.DetailH5Fragment
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageActivityIcc
import com.tencent.videolite.android.business.webview.interact.H5InteractView

/**
 * 话题主页详情h5
 */
class TopicH5Fragment : DetailH5Fragment() {
    private var bundleBean: TopicH5BundleBean? = null

    /**
     * Creates a full-size white H5InteractView, registers this fragment for download and H5
     * lifecycle callbacks, and appends it to the root view. It is called only when no web view
     * exists.
     */
    private fun addNewWebView() {
        webView = H5InteractView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.WHITE)
            innerWebview?.setBackgroundColor(Color.WHITE)
        }.also {
            it.setDownloadListener(this)
            it.setH5LifeCycleListener(this)
        }
        (view as ViewGroup).addView(webView)
    }

    /**
     * 调整webview的高度，使其完整呈现内容
     */
    private fun adjustHeightToPresentFullContents() {
        // Returns early without a web view or an Activity context, since the window height comes
        // from the Activity.
        val webView = webView ?: return
        if (context !is Activity) {
            return
        }
        // The bottom padding is the web view's bottom Y minus the window height plus 16dp. For
        // example, a top of 300 with height 2000 in a 1920 window gives 380px plus 16dp.
        val location = IntArray(2)

        // 得到webview左上角在窗口中的坐标
        webView.getLocationInWindow(location)

        // webview底部在窗口中的Y坐标
        val bottomYHeight = location[1] + webView.height
        // 屏幕高度
        val screenHeight = WindowBoundsUtils.getWindowHeight(context as Activity)

        //计算底部补齐高度
        UIHelper.setPaddingIfChanged(
            webView, 0, 0, 0,
            bottomYHeight - screenHeight + AppUIUtils.dip2px(16f)
        )
    }

    /*=========================================================begin生命周期相关==================================================================*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseParams()
    }

    /**
     * If arguments are missing or the "TopicH5BundleBean" entry has another type, bundleBean stays
     * null and no URL is set.
     */
    private fun parseParams() {
        val arguments = arguments ?: return
        val serializable = arguments.getSerializable("TopicH5BundleBean")
        if (serializable is TopicH5BundleBean) {
            bundleBean = serializable
            setUrl(bundleBean!!.url)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setPageReportParams(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setPageReportParams(view: View) {
        // When the binder delivers the TopicHomePageActivityIcc for this view, the page id and a
        // map with the topic id as item_id are attached to the view for reporting.
        IccProvider.getInstance().binderFor(view, TopicHomePageActivityIcc::class.java)
            .onEvent { icc: TopicHomePageActivityIcc ->
                val map = mapOf(
                    "item_id" to icc.topicId,
                    "item_type" to "forum_topic_id"
                )
                ReportCenter.getReportProvider().setPageId(view, pageId)
                ReportCenter.getReportProvider().setPageParams(view, map)
            }
            .run()

    }

    override fun onResume() {
        super.onResume()
        // Uses the same id that getPageId returns.
        PageIdProvider.updateCurrentPage("page_forum_topic_h5")
    }

    override fun onFragmentVisible(triggeredByViewPagerSelect: Boolean) {
        if (webView == null) {
            addNewWebView()
        }
        webView.loadUrl(url)
        webView.onPause(true)
        webView.innerWebview?.x5WebViewExtension?.active()

        // Posting defers the padding calculation until the view has been laid out, so its window
        // position and height are set.
        webView?.post {
            adjustHeightToPresentFullContents()
        }
        // Sets the page id on the root view again 100 ms after becoming visible.
        HandlerUtils.postDelayed({
            ReportCenter.getReportProvider().setPageId(view, pageId)
        }, 100)
    }

    override fun onFragmentInvisible(triggeredByViewPagerSelect: Boolean) {
        // Does nothing if the view is already gone. Otherwise it destroys, detaches and clears the
        // view, so the next visibility builds a fresh one.
        webView ?: return
        webView?.destroy()
        (view as ViewGroup).removeView(webView)
        webView = null
    }
    /*=========================================================end生命周期相关================================================================*/

    /*=========================================================begin页面结构相关==================================================================*/
    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.topic_h5_tab_fragment
    }

    override fun initView() {
        super.initView()
        // Turns off pull-to-refresh on the root layout.
        root.setRefreshEnabled(false)
        webView?.innerWebview?.setBackgroundColor(Color.WHITE)
    }

    override fun getPageId() = "page_forum_topic_h5"
    /*=========================================================end页面结构相关================================================================*/

    companion object {
        const val PAGE_ID_POSTFIX = "h5"
    }
}
