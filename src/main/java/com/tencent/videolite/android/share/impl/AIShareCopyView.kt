/*
 * Shows an AI-written share caption inside a ConstraintLayout panel and lets the user tap to copy
 * it or ask for a new one. updateViewBy either hides the panel or builds a fetcher from the
 * params, starts the first request and tags the views for reporting. Each request clears the
 * caption, hides the retry layer and shows the loading animation. The fetcher reports back through
 * one shared listener that posts results to the UI thread: success fills the caption and failure
 * shows the retry layer. Detaching stops the animation and drops the fetcher, so taps made
 * afterwards run no fetch until updateViewBy is called again.
 */
package com.tencent.videolite.android.share.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.qqlive.utils.StringUtils
import app.album.permission.ToastUtils
import com.tencent.videolite.android.datamodel.cctvjce.AIReplyResponse
import n.z.h0.a.v2.report.ReportCenter
import app.share.model.AIShareCopyParams
import app.share.dialog.ShareResultListener
import ai.sharecopy.AiShareCopyFetcher

/**
 * 功能：页面-ai文案view
 */
class AIShareCopyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG: String = "AIShareCopyView"
        private val LAYOUT_RES = R.layout.ai_share_view
        /**
         * 6dp is converted to pixels once, when the companion is initialised, and both outlines
         * use that same radius.
         */
        private val RADIUS_COPY_BTN = AppUtils.dip2px(6f).toFloat()
        private val RADIUS_CONTENT = AppUtils.dip2px(6f).toFloat()
    }

    /**
     * Null until updateViewBy shows the panel, and null again after detach. While it is null,
     * requestNewShareCopy skips the fetch but still clears the caption and shows loading.
     */
    private var aiShareCopyGetter: AiShareCopyFetcher? = null
    /**
     * One map is shared by the root, the copy button and both change controls. setReportConfig
     * writes pid into it before any of them is bound.
     */
    private val reportParams = hashMapOf<String, Any?>()
    private val copyTextHttpListener =
        object : ShareResultListener {
            override fun onShareResult(errorCode: Int?, errorMsg: String?) {
                // post runs the handler on this view's UI thread, so the view updates happen there
                // whichever thread the fetcher calls back on.
                post {
                    onInvalidResponse(errorCode, errorMsg)
                }
            }

            override fun onReplyReceived(code: Int, aiReplyResponse: AIReplyResponse) {
                post {
                    onValidResponse(aiReplyResponse)
                }
            }
        }

    // UI相关。。。
    private lateinit var tvCopyText: TextView // 输出框
    private lateinit var tvCopyBtn: TextView // 复制按钮
    private lateinit var tvChange: TextView // 换一换按钮
    private lateinit var ivChange: ImageView
    private lateinit var loadingAnim: LottieAnimationView
    private lateinit var layerContent: Layer // 文案内容layer
    private lateinit var layerTryAgain: Layer // 重新获取layer

    init {
        // attachToRoot is true, so the layout's children become children of this view before the
        // findViewById calls below.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true)
        tvCopyText = findViewById(R.id.tv_ai_copy_text)
        tvCopyBtn = findViewById(R.id.tv_copy_btn)
        tvChange = findViewById(R.id.tv_change)
        ivChange = findViewById(R.id.iv_change)
        loadingAnim = findViewById(R.id.loading_anim)
        layerContent = findViewById(R.id.layer_content)
        layerTryAgain = findViewById(R.id.layer_try_again)
        UIHelper.setRoundRectOutline(tvCopyBtn, RADIUS_COPY_BTN)
        // 内容区域自动裁切圆角
        UIHelper.setRoundRectOutline(layerContent, RADIUS_CONTENT)

        // 根view设为可点击，拦截点击事件
        setOnClickListener(null)
        tvCopyText.setOnClickListener {
            copyTextToClipboard()
            EventCollector.getInstance().onViewClicked(it)
        }
        tvCopyBtn.setOnClickListener {
            copyTextToClipboard()
            EventCollector.getInstance().onViewClicked(it)
        }
        tvChange.setOnClickListener {
            changeCopyText()
            EventCollector.getInstance().onViewClicked(it)
        }
        ivChange.setOnClickListener {
            changeCopyText()
            EventCollector.getInstance().onViewClicked(it)
        }
        layerTryAgain.setOnClickListener {
            tryGetCopyAgain()
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    // 切换文案
    private fun changeCopyText() {
        requestNewShareCopy()
    }

    // 停止播放loading动画
    private fun hideLoadingAnim() {
        loadingAnim.cancelAnimation()
        loadingAnim.visibility = GONE
    }

    // 文案请求失败做出反应
    private fun onInvalidResponse(errorCode: Int?, errorMsg: String?) {
        hideLoadingAnim()
        // Only code -800 shows the network toast. Every other code, and null, shows just the retry
        // layer.
        if (errorCode != null && errorCode == -800) {
            ToastHelper.showDefaultToastRes(context, R.string.cut_video_network_error_message)
        }
        layerTryAgain.visibility = VISIBLE
    }

    // 文案请求成功做出反应
    private fun onValidResponse(response: AIReplyResponse) {
        hideLoadingAnim()
        val copyText = response.reply?.text
        // If the reply, its text or the text is empty, the cleared caption stays empty. The retry
        // layer also stays hidden, because requestNewShareCopy hid it.
        if (copyText.isNullOrEmpty()) return
        // 填充文案
        tvCopyText.text = response.reply.text
    }

    // 重新请求文案
    private fun requestNewShareCopy() {
        // fetch is called before the reset below. The reset still comes first on screen, because a
        // reply is only applied later through post.
        aiShareCopyGetter?.fetch()
        tvCopyText.text = ""
        layerTryAgain.visibility = GONE
        showLoadingAnim()
    }

    // 设置-复制按钮，的，埋点
    private fun setCopyBtnReport() {
        ReportCenter.getReportProvider().setElementId(tvCopyBtn, "copy")
        ReportCenter.getReportProvider().setElementParams(tvCopyBtn, reportParams)
        ReportCenter.getReportProvider().bindMaximization(tvCopyBtn)
    }

    // 设置-换一换，的，埋点
    private fun setCopywritingChangeReport(view: View) {
        ReportCenter.getReportProvider().setElementId(view, "ai_coywriting_change")
        ReportCenter.getReportProvider().setElementParams(view, reportParams)
        ReportCenter.getReportProvider().bindMaximization(view)
    }

    // 配置埋点
    private fun setReportConfig(id: String) {
        // pid carries the params id. It must be set before the tagging calls below so that each
        // element gets it.
        reportParams["pid"] = id
        setRootViewReport()
        setCopyBtnReport()
        setCopywritingChangeReport(ivChange)
        setCopywritingChangeReport(tvChange)
        // Called only after the root, the copy button and both change controls are tagged.
        ReportCenter.getReportProvider().traverseExposure()
    }

    // 设置-根view，的，埋点
    private fun setRootViewReport() {
        // 父view曝光
        ReportCenter.getReportProvider().setElementId(this, "ai_coywriting")
        ReportCenter.getReportProvider().setElementParams(this, reportParams)
        // 曝光上报
        ReportCenter.getReportProvider().bindExposure(this)
    }

    // 展示loading动画
    private fun showLoadingAnim() {
        loadingAnim.visibility = VISIBLE
        // This check keeps the animation from restarting when a new request starts while one is
        // still loading.
        if (!loadingAnim.isAnimating) {
            loadingAnim.playAnimation()
        }
    }

    // 重新获取文案
    private fun tryGetCopyAgain() {
        requestNewShareCopy()
    }

    // 更新文案获取器
    private fun updateAIShareCopyGetter(aiShareCopyParams: AIShareCopyParams) {
        // Each call builds a fresh fetcher around the shared listener and TAG. Replies from it are
        // handled by the same two methods above.
        aiShareCopyGetter =
            AiShareCopyFetcher(aiShareCopyParams, copyTextHttpListener, TAG)
        // 请求生成文案
        changeCopyText()
    }

    /**
     * Returns false whenever the panel is not VISIBLE, for example after updateViewBy hid it with
     * isNeedShow false.
     */
    fun canCopy(): Boolean {
        if (visibility != VISIBLE) return false
        return tvCopyBtn.text.isNotEmpty()
    }

    // 复制文案
    fun copyTextToClipboard(needToast: Boolean = true) {
        if (!StringUtils.isNotEmpty(tvCopyText.text.toString())) {
            return
        }
        if (needToast) {
            ToastUtils.showResourceToast(context, R.string.ai_share_copy_success)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 停止loading动画
        loadingAnim.cancelAnimation()
        // Clearing the callback and nulling the getter means any later change or retry tap runs no
        // fetch until updateViewBy creates a new fetcher.
        aiShareCopyGetter?.clearCallback()
        aiShareCopyGetter = null
    }

    // 根据参数更新
    fun updateViewBy(aiShareCopyParams: AIShareCopyParams) {
        // A hidden panel creates no fetcher and sets no report tags, so it makes no requests.
        if (!aiShareCopyParams.isNeedShow) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // 文案生成配置更新
        updateAIShareCopyGetter(aiShareCopyParams)
        // 配置埋点
        setReportConfig(aiShareCopyParams.id)
    }
}
