/*
 * Hosts a transparent H5 page over a live-room screen and decides, on each timer tick, whether it
 * should be shown or hidden. setBaseConfig supplies the owning fragment and pid, and setData
 * supplies the candidate list and (re)starts the tick registration. Each tick re-picks the first
 * valid entry into validInteractInfo and calls show or hide. show builds a fresh
 * RedPacketRainH5View whose WebViewClient serves custom-scheme requests from assets, and hide
 * tears it down again. Visibility is the single shown/hidden state that the back-press proxy,
 * needHide and both show and hide read.
 */
package com.tencent.videolite.android.business.videolive.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.roc.weaver.base.Scope
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.videolite.android.aop.WebViewHooker
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity
import com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment
import com.tencent.videolite.android.business.videolive.VideoLiveFragment
import com.tencent.videolite.android.business.videolive.utils.RedPacketRainUtils
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.player.utils.PipControllerUtils
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo
import com.tencent.videolite.android.webview.webclient.mtt.MttWebViewClient
import java.io.IOException
import app.ai.digest.markdown.PageReporter2
import app.net.util.NetworkUtil
import app.ui.util.TickManager
import app.video.model.track.ShareTracker
import com.tencent.aop.weaver.base.annotations.HookInsert
import com.tencent.aop.weaver.base.annotations.HookPoint
import com.tencent.aop.weaver.base.annotations.HookTarget
import com.tencent.aop.weaver.base.annotations.HookWhitelist
import org.greenrobot.eventbus.EventBus
import com.tencent.videolite.android.business.videolive.event.OnLiveRedPacketShowEvent

/**
 * 红包雨 H5 容器 View
 */
open class RedPacketRainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Calls WebViewHooker.setX5SafeWebViewClient on the given WebView before returning its
         * settings, so any code that reads settings through this helper runs that call first;
         * initWebView uses it before setting mixedContentMode.
         */
        @JvmStatic
        @HookTarget(
            scope = Scope.ALL_SELF,
            value = "com.tencent.smtt.sdk.WebView"
        )
        @HookPoint(value = "getSettings")
        fun getX5WebSettings(thiz: WebView): WebSettings {
            WebViewHooker.setX5SafeWebViewClient(thiz)
            return thiz.getSettings()
        }
    }

    private val TAG = "RedPacketRainView"
    /**
     * Any request URL containing this text anywhere, not only as its scheme, is answered from
     * assets by interceptImageRequest.
     */
    private val IMG_SCHEME = "ysplocal"           //自定义的scheme
    /**
     * Asset folder prefixed to the last URL path segment to form the asset name.
     */
    private val IMG_FILE_PATH = "cwjyimages/"   //本地资源在assets中的路径
    /**
     * Sent in every report and in OnLiveRedPacketShowEvent; stays empty until setBaseConfig is
     * called.
     */
    private var pid = ""     // 上报用的 pid
    private var interactInfoList: ArrayList<InteractInfo>? = null  //互动信息集合，默认为空
    private var validInteractInfo: InteractInfo? = null  //用来展示的互动信息，默认为空
    /**
     * Ids are only ever added here, so each id is shown at most once for the life of this view,
     * even after it is hidden.
     */
    private val hasShowDataSet = HashSet<String>()    //展示过的互动信息id的集合，默认为空
    /**
     * Chooses which fragment gets onRedPacketRainShow/onRedPacketRainHide; any other owner type
     * gets neither.
     */
    internal var lifecycleOwner: LifecycleOwner? = null
    private var h5View: RedPacketRainH5View? = null
    private var mBackPressProxy: CommonActivity.BackPressListener? = null
    private val parentView: ViewGroup  // H5 View 的容器
    private val closeView: View
    /**
     * Lazy so one callback instance is reused, which lets unRegisterTick remove the same object
     * that registerTick added.
     */
    private val tickCallback by lazy {
        LoopTickCallback(this)
    }

    /**
     * Guards registerTick against registering the callback twice.
     */
    @Volatile
    private var isTicking = false

    init {
        // Attaches the inflated layout to this FrameLayout, so parent_view and the close button
        // can be found right after.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true)
        parentView = findViewById(R.id.parent_view)
        closeView = findViewById(R.id.red_packet_rain_close)
        // The close click reports before hide(), because hide clears validInteractInfo and the
        // report reads its url.
        closeView.setOnClickListener {
            reportHide()
            hide()
            EventCollector.getInstance().onViewClicked(it)
        }
    }

    /**
     * 布局文件
     */
    private fun getLayoutRes() = R.layout.red_packet_rain_view

    /**
     * Page name comes from the Activity type, not from lifecycleOwner as the fragment callbacks
     * do.
     */
    private fun reportHide() {
        PageReporter2.reportClickWithParams(
            "transparent_h5_close",
            if (isPortraitLiveActivity()) "page_live_vertical" else "page_liveplay",
            getReportParams()
        )
    }

    /**
     * url is included only while a valid entry is selected, e.g. after hide it holds just pid.
     */
    private fun getReportParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["pid"] = pid
        validInteractInfo?.let { params["url"] = it.interactUrl }
        return params
    }

    private fun reportShow() {
        PageReporter2.reportImpressionWithParams(
            "transparent_h5",
            if (isPortraitLiveActivity()) "page_live_vertical" else "page_liveplay",
            getReportParams()
        )
    }

    /**
     * 校验数据，取列表中第一条有效数据作为展示数据
     */
    private fun checkInteractInfoValid(interactInfoList: ArrayList<InteractInfo>?): Boolean {
        // A null list counts as no valid data; validInteractInfo is left as it was.
        interactInfoList ?: return false

        // Takes the first entry that passes the check and stores it as a side effect; later valid
        // entries are ignored.
        interactInfoList.forEach {
            if (RedPacketRainUtils.isValidInteractInfo(it)) {
                setValidInteractInfo(it)
                return true
            }
        }

        // When nothing is valid, the previous selection is not cleared here; callers clear it.
        return false
    }

    /**
     * 初始化 H5 View
     */
    private fun initViewStyle() {
        //每次重新创建RedPacketRainH5View
        h5View = RedPacketRainH5View(context)
        // Runs before addView, so the client and settings are in place before the page is loaded
        // in show().
        initWebView()
        h5View?.apply {
            setLoadingStyle(2)
            innerWebview.setBackgroundColor(Color.TRANSPARENT)
        }
        parentView.addView(h5View)
        // The H5 view is added after the close button, so without this it would cover the button.
        closeView.bringToFront()
    }

    /**
     * 初始化 WebView
     */
    private fun initWebView() {
        h5View?.run {
            if (innerWebview == null) {
                return
            }
            getX5WebSettings(innerWebview).mixedContentMode = 0

            // Each RedPacketRainH5View gets its own client, built from that view's messageHandler.
            innerWebview.webViewClient = object : MttWebViewClient(messageHandler, false, true) {
                // The string-only overload is not intercepted and goes straight to the default
                // behavior.
                override fun shouldInterceptRequest(webView: WebView, url: String): WebResourceResponse? {
                    return super.shouldInterceptRequest(webView, url)
                }

                // 拦截本地资源请求
                override fun shouldInterceptRequest(
                    webView: WebView,
                    webResourceRequest: WebResourceRequest
                ): WebResourceResponse? {
                    return interceptImageRequest(webView, webResourceRequest)
                }


                // The Bundle overload routes to the same interception so local assets are served
                // whichever overload is called.
                override fun shouldInterceptRequest(
                    webView: WebView,
                    webResourceRequest: WebResourceRequest,
                    bundle: Bundle
                ): WebResourceResponse? {
                    return interceptImageRequest(webView, webResourceRequest)
                }

                @HookTarget(scope = Scope.LEAF, value = "com.tencent.smtt.sdk.WebViewClient")
                @HookInsert(
                    value = "onRenderProcessGone",
                    mayCreateSuper = true
                )
                @HookWhitelist(value = ["com.tencent.videolite.android.aop.X5SafeWebViewClient"])
                override fun onRenderProcessGone(
                    view: WebView,
                    detail: WebViewClient.RenderProcessGoneDetail
                ): Boolean {
                    super.onRenderProcessGone(view, detail)
                    // 始终视为已处理
                    return true
                }

                // Answers custom-scheme requests with an asset stream and falls back to the
                // default response for everything else, including null input and asset read
                // failures.
                private fun interceptImageRequest(
                    webView: WebView?,
                    webResourceRequest: WebResourceRequest?
                ): WebResourceResponse? {
                    if (webView == null || webResourceRequest == null || webResourceRequest.url == null) {
                        return super.shouldInterceptRequest(webView, webResourceRequest)
                    }
                    val url = webResourceRequest.url.toString()
                    LogTools.v(TAG, "getWebResourceResponse: " + "图片" + "  网络请求url " + url)
                    // Interception needs both the marker text and reachable assets; otherwise it
                    // falls through to the last line.
                    if (url.contains(IMG_SCHEME) && this@RedPacketRainView.resources != null
                        && this@RedPacketRainView.resources.assets != null
                    ) {
                        LogTools.v(TAG, "getWebResourceResponse: " + "拦截到图片请求链接")
                        //以当前模块的上层自定义的scheme来判断是否是需要进行拦截的图片链接
                        var imgName: String? = null
                        //获取本地图片地址
                        val split = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.isNotEmpty()) {
                            imgName = IMG_FILE_PATH + split[split.size - 1]
                            LogTools.v(
                                TAG,
                                "getWebResourceResponse: " + "获取到图片名称  " + imgName
                            )
                        }

                        // Only names ending in ".mp3" change the MIME type, e.g.
                        // "cwjyimages/bgm.mp3" becomes "audio/mpeg"; everything else is sent as
                        // "img".
                        var mime = "img" //设置图片的mime
                        if (imgName != null) {
                            if (imgName.endsWith(".mp3")) {
                                mime = "audio/mpeg" //将mime设置为mp3音频类型
                            }
                        }

                        // 使用本地图片返回图片数据
                        try {
                            // The opened stream is handed to the WebView inside the response
                            // rather than closed here.
                            val imgInputStream = this@RedPacketRainView.resources.assets.open(imgName!!)
                            return WebResourceResponse(mime, "UTF-8", imgInputStream)
                        } catch (e: IOException) {
                            LogTools.v(
                                TAG,
                                "getWebResourceResponse: " + "图片 " + "读取返回异常  " + e.message
                            )
                            // A missing asset such as "cwjyimages/none.png" throws IOException and
                            // falls back to the default handling.
                            return super.shouldInterceptRequest(
                                webView,
                                webResourceRequest
                            )
                        }
                    }
                    return super.shouldInterceptRequest(webView, webResourceRequest)
                }
            }
        }
    }

    /**
     * Used only to pick the report page name.
     */
    private fun isPortraitLiveActivity() = context is PortraitLiveActivity

    private fun registerBackPressObserve() {
        val activity = context
        // Registers only once: the null check skips it while a proxy is already installed.
        if (mBackPressProxy == null && activity is CommonActivity) {
            mBackPressProxy = CommonActivity.BackPressListener {
                // While showing, back press finishes the whole Activity and consumes the event;
                // when hidden it returns false so the press is not consumed.
                if (isShowing()) {
                    activity.finish()
                    true
                } else {
                    false
                }
            }
            activity.registerBackPressProxy(mBackPressProxy!!)
        }
    }

    private fun registerTick() {
        // Makes repeated calls a no-op until unRegisterTick clears the flag.
        if (isTicking) {
            return
        }
        isTicking = true
        TickManager.register(tickCallback)
    }

    private fun unregisterBackPressObserve() {
        val activity = context
        if (mBackPressProxy != null && activity is CommonActivity) {
            activity.unregisterBackPressProxy(mBackPressProxy!!)
            mBackPressProxy = null
        }
    }

    private fun isPortraitLivePage() = lifecycleOwner is PortraitLiveFragment

    private fun isVideoLivePage() = lifecycleOwner is VideoLiveFragment

    /**
     * The flag is reset after unregistering so the next registerTick registers again.
     */
    private fun unRegisterTick() {
        TickManager.unregister(tickCallback)
        isTicking = false
    }

    /**
     * 销毁，释放 H5 View 并停止定时检测
     */
    fun destroy() {
        LogTools.logInfo2(TAG, "destroy")
        // Ends the ticks but does not hide the view or remove the back-press proxy.
        h5View?.destroy()
        unRegisterTick()
    }

    /**
     * 隐藏 H5 View 的方法
     */
    fun hide() {
        // Makes repeated hide calls, for example one from every tick with no valid data, do
        // nothing after the first.
        if (!isShowing()) {
            return
        }
        LogTools.logInfo2(TAG, "hide")
        // Setting GONE first makes isShowing false, so a back press from now on returns false.
        this.visibility = View.GONE
        setValidInteractInfo(null)
        unregisterBackPressObserve()
        // The view is detached before it is destroyed, and the field is then cleared so the next
        // show builds a new one.
        parentView.removeView(h5View)
        h5View?.destroy()
        h5View = null  //置空，释放webView
        if (isVideoLivePage()) {
            (lifecycleOwner as VideoLiveFragment).onRedPacketRainHide()
        } else if (isPortraitLivePage()) {
            (lifecycleOwner as PortraitLiveFragment).onRedPacketRainHide()
        }
    }

    /**
     * 判断H5 View是否显示
     */
    fun isShowing() = this.visibility == View.VISIBLE

    /**
     * 判断是否需要隐藏 H5 View
     */
    fun needHide(): Boolean {
        val info = validInteractInfo
        // Only an entry that is both selected and visible can expire into a hide.
        return if (info != null && isShowing()) {
            RedPacketRainUtils.isExpired(info.endTime)
        } else false
    }

    /**
     * 判断是否需要显示 H5 View
     */
    fun needShow(): Boolean {
        // 横屏不显示
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The checks run cheapest first, and any one of them vetoes showing, whatever the data
            // says.
            return false
        }
        // 无网不显示
        if (!NetworkUtil.isNetworkReady()) {
            return false
        }
        // 小窗不显示
        if (PipControllerUtils.isInPip(context)) {
            return false
        }
        // 无有效数据
        val info = validInteractInfo ?: return false
        // 没在有效时间内
        return RedPacketRainUtils.isInShowTime(info.startTime, info.endTime)
    }

    /**
     * 定时任务，定时检测展示 H5 View
     */
    internal fun onTick() {
        LogTools.logInfo2(TAG, "onTick id = ${validInteractInfo?.id}")
        // Re-selects the first valid entry on every tick, so a list whose first valid item changes
        // switches entries without a new setData.
        if (checkInteractInfoValid(interactInfoList)) {
            // When both needShow and needHide are false, for example while the entry is showing
            // and not yet expired, nothing changes.
            if (needShow()) {
                show()
            } else if (needHide()) {
                hide()
            }
        } else {
            // With no valid entry left, a showing view is hidden, which also clears the selection.
            hide()
        }
    }

    /**
     * 设置基础配置
     */
    fun setBaseConfig(lifecycleOwner: LifecycleOwner, pid: String) {
        // Should be called before show, or pid stays empty and no fragment gets the show/hide
        // callbacks.
        this.lifecycleOwner = lifecycleOwner
        this.pid = pid
    }

    /**
     * 设置数据
     */
    fun setData(interactInfoList: ArrayList<InteractInfo>?) {
        LogTools.logInfo2(TAG, "setData")
        // Runs on the new list before it is stored, so the selection and the list agree after this
        // call.
        val hasValidData = checkInteractInfoValid(interactInfoList)
        if (!hasValidData) {
            LogTools.logInfo2(TAG, "setData !hasValidData")
            setValidInteractInfo(null)
        }

        // The same list object is kept, so onTick sees later changes made to it by the caller.
        this.interactInfoList = interactInfoList //赋值
        // Unregistering first restarts the ticks, because registerTick alone does nothing while
        // isTicking is true.
        unRegisterTick()
        registerTick()
    }

    /**
     * 设置默认展示的有效数据源
     */
    private fun setValidInteractInfo(info: InteractInfo?) {
        this.validInteractInfo = info
    }

    /**
     * 展示H5 View的方法
     */
    fun show() {
        // Once an id has been shown, later ticks that still select it return here, which is why
        // show does not fire on every tick.
        if (hasShowDataSet.contains(validInteractInfo?.id)) {
            return
        }
        LogTools.logInfo2(TAG, "show${validInteractInfo?.interactUrl}")
        reportShow()
        // Detaches any previous H5 view so parentView holds only the one built next.
        h5View?.run {
            parentView.removeView(this)
            h5View = null
        }
        // Creates and attaches the new H5 view, then the page for the selected entry is loaded
        // into it.
        initViewStyle()
        h5View?.loadUrl(validInteractInfo?.interactUrl)
        h5View?.onPause(true)
        this.visibility = View.VISIBLE
        EventBus.getDefault().post(OnLiveRedPacketShowEvent(pid))
        // The id is recorded only after the view is visible and the event is posted, which blocks
        // this entry from showing again.
        validInteractInfo?.id?.let { hasShowDataSet.add(it) }

        // Same owner-type dispatch as in hide, so a fragment of another type is not notified.
        if (isVideoLivePage()) {
            (lifecycleOwner as VideoLiveFragment).onRedPacketRainShow()
        } else if (isPortraitLivePage()) {
            (lifecycleOwner as PortraitLiveFragment).onRedPacketRainShow()
        }
        EventBus.getDefault().post(ShareTracker())
        // Registered last, so the proxy exists only after the view is visible.
        registerBackPressObserve()
    }

    /**
     * 定义的定时器 Callback 子类
     */
    class LoopTickCallback(target: Any?) : TickManager.WeakTarget(target) {
        /**
         * Forwards to the view's onTick while the weak reference in targetRef still holds a
         * RedPacketRainView.
         */
        override fun onTick() {
            val view = targetRef.get()
            // Once the view has been collected, the callback unregisters itself so it stops firing
            // with no target.
            if (view == null) {
                TickManager.unregister(this)
            } else if (view is RedPacketRainView) {
                view.onTick()
            }
        }
    }

}
