/*
 * Floating publish button for a topic page that widens to show a tip and shrinks back to a compact
 * width. The host drives it through the TopicPublishEntryIcc overrides: setters store the topic
 * id, title, scheme, mute state and page flags, setVisible decides whether it shows, and expand
 * and collapse animate its layout width between PUBLISH_WIDTH and the width measured after the
 * first layout. A click goes through login if needed, then dispatches a PublishActivity action
 * carrying the topic data. A video layout listener hides it while a page reports a layout change,
 * and a rightward fling collapses it.
 */
package com.tencent.videolite.android.ui.topic.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvania.yangshipin.app.androidp.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUIUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.component.login.LoginServer
import com.tencent.videolite.android.component.login.constants.LoginPageType
import com.tencent.videolite.android.component.login.constants.LoginType
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageActivityIcc
import com.tencent.videolite.android.ui.topic.icc.TopicPublishEntryIcc

import java.net.URLEncoder

import kotlin.math.abs

import app.icc.IccProvider
import app.feed.player.detail.VideoLayoutListener
import app.feed.player.detail.VideoLayoutDispatcher
import app.route2.ActionUtils
import login.callback.LoginResultCallback
import n.z.h0.a.f3.topic.TopicPageHelper

/**
 * 话题页发表入口
 */
class TopicPagePublishEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TopicPublishEntryIcc {

    // 提示层
    private lateinit var layerTips: Layer

    // 背景
    private lateinit var vBg: View

    // 标签图标
    private lateinit var ivTag: ImageView

    // 提示文案
    private lateinit var tvPublishTips: TextView

    // 发布图标
    private lateinit var ivPublish: ImageView

    // 是否已展开
    private var _isExpanded = false

    // 是否在通用 feed 中（否则不显示）
    private var isInCommonFeeds = true

    override fun setInCommonFeeds(inCommonFeeds: Boolean) {
        isInCommonFeeds = inCommonFeeds
    }

    // 页面是否出错（出错时不显示）
    private var isPageError = false

    override fun setPageError(pageError: Boolean) {
        isPageError = pageError
    }

    val isExpanded: Boolean
        get() = _isExpanded

    // 禁言状态
    private var forbiddenType = 1

    // 禁言提示
    private var forbiddenToast = ""

    // scheme
    private var originalUrl: String? = ""

    // 话题名称
    private var title: String? = ""

    // 话题 id
    private var topicId: String? = ""

    // 视频页 portrait 模式隐藏标帜
    private var portraitDFHashCode = 0

    // 是否应当可见
    private var isVisible = false

    // 展开后的宽度
    private var realWidth = 0

    /**
     * Only one page hash is tracked at a time. The first onLayoutChanged stores it and hides the
     * view, and later changes from other pages are ignored. Only a restore from that same page
     * clears it back to 0 and shows the view again, and only if setVisible last resolved to true.
     */
    private val portraitDFListener = object : VideoLayoutListener {
        override fun onLayoutChanged(pageHashCode: Int, flags: Int) {
            // 只响应首个触发隐藏的页面
            if (portraitDFHashCode != 0 && pageHashCode != portraitDFHashCode) {
                return
            }
            portraitDFHashCode = pageHashCode
            // 隐藏悬浮窗
            visibility = View.GONE
        }

        override fun onLayoutRestored(pageHashCode: Int, flags: Int) {
            if (pageHashCode != portraitDFHashCode) {
                return
            }
            portraitDFHashCode = 0
            // 恢复悬浮窗
            if (isVisible) {
                visibility = View.VISIBLE
            }
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            // A fling counts only when it is mostly horizontal and moves right by more than
            // SWIPE_THRESHOLD px. With dx=150 and dy=40 the view collapses; dx=80 or dx=-150 does
            // nothing. True is returned either way.
            if (abs(dx) > abs(dy) && dx > SWIPE_THRESHOLD) {
                // 向右滑动时收起
                collapse()
            }
            return true
        }
    }

    private val gestureDetector = GestureDetector(context, gestureListener)

    private val loginCallback = object : LoginResultCallback() {
        override fun onSuccess(type: LoginType?) {
            super.onSuccess(type)
            // Resumes the click after a login started from onClick, so a user who logs in still
            // reaches the publish page.
            openPublishPage()
        }
    }

    init {
        bindViews(context)
        viewSettings()
    }

    /**
     * 绑定子 view
     */
    private fun bindViews(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_topic_page_publish_entry, this, true)

        layerTips = findViewById(R.id.layer_publish_tips)
        vBg = findViewById(R.id.v_bg)
        ivTag = findViewById(R.id.iv_tag)
        tvPublishTips = findViewById(R.id.tv_publish_tips)
        ivPublish = findViewById(R.id.iv_publish)
    }

    /**
     * 测量按钮宽度
     */
    private fun measureWidth(): Int {
        val tips = tvPublishTips.text.toString()
        val textWidth = tvPublishTips.paint.measureText(tips)
        // 初始状态提示信息无宽度，需要给默认值
        val contentWidth = if (textWidth == 0f) {
            AppUIUtils.dip2px(200f).toFloat()
        } else {
            textWidth
        }
        // Width is dip2px(96) for the fixed parts plus the tip text width in pixels. An empty tip
        // uses dip2px(200) instead, so the expanded width is never just the fixed parts.
        return (AppUIUtils.dip2px(48f + 24f + 24f) + contentWidth).toInt()
    }

    /**
     * 点击按钮
     */
    private fun onClick() {
        if (LoginServer.getInstance().isLoggedIn) {
            openPublishPage()
        } else {
            LoginServer.getInstance()
                .login(context, "", 1, LoginPageType.LOGIN_DIALOG, loginCallback)
        }
    }

    /**
     * 进入话题页, 跳转到发布页
     */
    private fun openPublishPage() {
        // The click is reported with the current expanded state before the mute check, so a muted
        // user's tap is still reported.
        TopicPageHelper.INSTANCE.reportTabClick(isExpanded)

        // forbiddenType -2 keeps the button shown but blocks publishing with the stored toast; -1
        // is handled elsewhere by hiding the view.
        if (forbiddenType == -2) {
            ToastHelper.showShortToast(context, forbiddenToast)
            return
        }

        val action = Action()
        // The topic name gets a leading # before encoding, so the title abc is sent as %23abc.
        val encodedTopicName = URLEncoder.encode("#$title", "UTF-8")
        action.url = ActionUtils.createBaseUrlBuilder("PublishActivity")
            .appendParam(" topic_id", topicId)
            .appendParam("topic_name", encodedTopicName)
            .appendParam("topic_scheme", originalUrl)
            .build()
        ActionUtils.dispatchAction(context, action)
    }

    /**
     * 更新宽度
     */
    private fun updateWidth(width: Int) {
        // Width is changed by reassigning layoutParams, which lays the view out again on each
        // animation frame.
        val params = layoutParams
        params.width = width
        layoutParams = params
    }

    /**
     * view 设置
     */
    private fun viewSettings() {
        // 圆形 outline
        UIHelper.setRoundRectOutline(this, AppUIUtils.dip2px(27f).toFloat())

        setOnClickListener {
            onClick()
            EventCollector.getInstance().onViewClicked(it)
        }

        // 布局完成后测量展开宽度
        post {
            // Measured in a post so the layout has been inflated and attached. Until this runs
            // realWidth is 0, and expand or collapse would animate to or from 0.
            realWidth = measureWidth()
        }

        // 注册到话题主页，并读取其原始链接
        IccProvider.getInstance()
            .bindViewEvent(this, TopicHomePageActivityIcc::class.java, this)
        IccProvider.getInstance()
            .binderFor(this, TopicHomePageActivityIcc::class.java)
            .onEvent {
                originalUrl = it.getOriginActionUrl()
            }
            .run()

        // Starts hidden and appears only through setVisible.
        visibility = View.GONE
    }

    /**
     * 将自己显示在最上层
     */
    override fun bringToFont() {
        super.bringToFront()
    }

    /**
     * 收缩
     */
    override fun collapse() {
        // Collapsing when not expanded does nothing, so repeated flings start no extra animations.
        if (!_isExpanded) {
            return
        }
        _isExpanded = false
        // 收缩动画
        ValueAnimator.ofInt(realWidth, PUBLISH_WIDTH).apply {
            duration = DURATION
            addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                updateWidth(it.animatedValue as Int)
            })
            start()
        }
    }

    /**
     * 展开（只展开一次）
     */
    override fun expand() {
        // hasExpandedOnce lives in the companion object. Once any instance expands, no instance in
        // the process expands again. _isExpanded is set right after the animation starts, not when
        // it ends.
        if (hasExpandedOnce) {
            return
        }
        hasExpandedOnce = true
        layerTips.visibility = View.VISIBLE
        ValueAnimator.ofInt(PUBLISH_WIDTH, realWidth).apply {
            duration = DURATION
            addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                updateWidth(it.animatedValue as Int)
            })
            start()
        }
        _isExpanded = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is held only while the view is attached and is removed on detach.
        VideoLayoutDispatcher.addListener(portraitDFListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VideoLayoutDispatcher.removeListener(portraitDFListener)
    }

    /**
     * The gesture detector sees every event first. When it returns true, as onFling does, the base
     * class skips that event, so a fling does not also fire the click listener.
     */
    override fun onTouchEvent(event: MotionEvent) =
        gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)

    override fun setForbiddenTypeAndToast(forbiddenType: Int, toast: String?) {
        this.forbiddenType = forbiddenType
        // A null or empty toast falls back to a default message. The value -1 hides the view at
        // once and also makes every later setVisible hide it.
        this.forbiddenToast = if (toast.isNullOrEmpty()) "您已被禁言" else toast!!
        if (this.forbiddenType == -1) {
            visibility = View.GONE
        }
    }

    override fun setTitle(title: String?) {
        this.title = title
    }

    override fun setTopicId(topicId: String?) {
        this.topicId = topicId
    }

    override fun setVisible(visible: Boolean) {
        // setInCommonFeeds, setPageError and forbiddenType are read only here, so changes to them
        // take effect on the next setVisible call; forbiddenType -1 is the exception and hides at
        // once. Any of the three blocking conditions overrides visible=true.
        isVisible = if (forbiddenType == -1 || !isInCommonFeeds || isPageError) {
            false
        } else {
            visible
        }
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOriginalUrl(originalUrl: String?) {
        this.originalUrl = originalUrl
    }

    private companion object {
        var hasExpandedOnce = false

        const val SWIPE_THRESHOLD = 100
        const val DURATION = 300L
        // 收起时的宽度
        val PUBLISH_WIDTH = AppUIUtils.dip2px(24f + 12f + 18f)
    }
}
