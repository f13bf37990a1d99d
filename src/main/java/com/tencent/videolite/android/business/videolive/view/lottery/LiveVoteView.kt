/*
 * A floating vote entry for a live page that switches between an unfolded card (flVoteOpen) and a
 * folded tab (flVoteClose), and opens a vote page through the bridge's showVoteDialog. The owner
 * calls loadData to attach the bridge and lifecycle, then setPullVoteData whenever vote data
 * arrives. The first call that shows data unfolds the view without animation and reports an
 * impression. A card click runs goDetail, where authority 0 opens the page directly, 1 requires
 * login, and 2 requires login plus a bound phone number. flag records which step is pending, and
 * the account observer registered on ON_CREATE resumes it; ON_DESTROY calls release.
 */
package com.tencent.videolite.android.business.videolive.view.lottery

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvania.yangshipin.app.androidp.framework.R
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.qqlive.module.videoreport.collect.EventCollector
import com.tencent.qqlive.utils.AppUtils
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper
import com.tencent.videolite.android.basicapi.AnimationUtils
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper
import com.tencent.videolite.android.component.login.LoginServer
import com.tencent.videolite.android.component.login.constants.LoginPageType
import com.tencent.videolite.android.component.login.constants.LoginType
import com.tencent.videolite.android.datamodel.cctvjce.Action
import com.tencent.videolite.android.datamodel.cctvjce.VoteDataInfo
import com.tencent.videolite.android.reportapi.EventActivity
import kotlin.LazyThreadSafetyMode
import app.impression.report.PlayerReporter2
import com.tencent.videolite.android.business.videolive.view.lottery.animator.FoldAnimator
import live.detail.report.unfold.UnfoldViewCallback as InteractiveBannerBridge
import app.account.AccountManager
import app.account.AccountUserInfoObservable as AccountObserver
import app.ui.util.ClickThrottle
import app.config.flags.KvConfig
import app.image.request.ImageRequestBuilder2
import app.route2.ActionUtils
import login.callback.LoginCallback
import app.config.flags.AppContextHolder

/**
 * Lifecycle events arrive through onStateChanged once makeLifecycle adds this view as an observer.
 */
class LiveVoteView : RelativeLayout, LifecycleEventObserver {

    constructor(context: Context?) : this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, so the init block runs exactly once for every
     * construction path.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Inflated into this view by bindViews during init.
     */
    private var layoutRes = R.layout.vote_layout
    /**
     * Passed through unchanged as the backgroundStyle query parameter built in go.
     */
    private var backgroundStyle = 0

    /**
     *     flag 触发登录后的操作：
     *     0->初始状态；
     *     1->进入详情页；
     *     2->绑定手机号页面
     */
    private var flag = 0
    /**
     * Copied from VoteDataInfo.authority. goDetail handles only 0, 1 and 2; any other value makes
     * a card click do nothing.
     */
    private var authority = 0

    private lateinit var tvVotePersonCount: TextView
    private lateinit var livVoteImage: SimpleDraweeView
    private lateinit var liveVoteCloseImage: SimpleDraweeView
    private lateinit var flVoteOpen: FrameLayout
    private lateinit var flVoteClose: FrameLayout

    /**
     * Both stay empty until setPullVoteData and loadData set them, and go puts them into the URL
     * as they are.
     */
    private var voteId = ""
    private var pid = ""
    private var bannerBridge: InteractiveBannerBridge? = null
    private var playerReporter: PlayerReporter2? = null
    /**
     * Cleared while a bind redirect is scheduled, so repeated clicks within the 2000 ms delay do
     * not queue more toasts or redirects.
     */
    private var goBindStatus: Boolean = true

    //流程：初次曝光，初次点击展开，重复点击展开收起，退出
    private var isImplStatus = true

    /**
     * The animator is created on first access, which happens in viewSettings during init. It must
     * come after bindViews, because it captures both containers.
     */
    private val foldAnimator: FoldAnimator by lazy(LazyThreadSafetyMode.NONE) {
        FoldAnimator(flVoteOpen, flVoteClose)
    }

    private fun bindViews() {
        // Attaching to this layout makes root the view itself. Every lateinit view must be
        // assigned before viewSettings touches it.
        val root = LayoutInflater.from(context).inflate(layoutRes, this, true)
        tvVotePersonCount = root.findViewById(R.id.vote_person_count)
        livVoteImage = root.findViewById(R.id.vote_open_image)
        liveVoteCloseImage = root.findViewById(R.id.vote_close_img)
        flVoteClose = root.findViewById(R.id.vote_close_fl)
        flVoteOpen = root.findViewById(R.id.vote_open_fl)
    }

    private fun initViews() {
        bindViews()
        viewSettings()
    }

    private fun makeLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Registered on ON_CREATE and removed in release, so account updates reach onNormalLogin only
     * while the owner is alive.
     */
    private fun onCreate() {
        AccountObserver.getInstance().registerObserver(accountListener)
    }

    private fun onStart() {}

    private fun onResume() {}

    private fun onPause() {}

    private fun onDestroy() {
        release()
    }

    /**
     * State 1 is sent by foldView, and state 2 by a click on the folded tab.
     */
    private fun reportRetract(state: Int) {
        val params = HashMap<String, Any?>().apply {
            put("pid", pid)
            put("vote_id", voteId)
            put("state", state)
        }
        playerReporter?.reportClickWithParams("vote_retract", params)
    }

    /**
     * isImp chooses an impression or a click event for the same "vote_entrance" key. State 1 means
     * the card, and state 2 means the tab.
     */
    private fun reportEntrance(state: Int, isImp: Boolean) {
        val params = HashMap<String, Any?>().apply {
            put("pid", pid)
            put("vote_id", voteId)
            put("state", state)
        }
        if (isImp) {
            playerReporter?.reportImpressionWithParams("vote_entrance", params)
        } else {
            playerReporter?.reportClickWithParams("vote_entrance", params)
        }

    }

    private fun viewSettings() {
        UIHelper.setRoundRectOutlineExtendRight(flVoteClose, LEFT_RADIUS);
        UIHelper.setRoundRectOutline(flVoteOpen, LEFT_RADIUS);

        flVoteOpen.setOnClickListener {
            // Throttled clicks skip the action and the reports, but they are still passed to
            // EventCollector below.
            if (!ClickThrottle.isRapidRepeat()) {
                goDetail()
                reportEntrance(1, false)
            }
            EventCollector.getInstance().onViewClicked(it)
        }

        // A tab click unfolds with animation and sends two reports: a retract with state 2 and an
        // entrance click with state 2.
        flVoteClose.setOnClickListener {
            if (!ClickThrottle.isRapidRepeat()) {
                unfoldView(true)
                reportRetract(2)
                reportEntrance(2, false)
            }
            EventCollector.getInstance().onViewClicked(it)
        }
        setFoldAnimatorListener()
    }

    /**
     * The animated unfold path ends here, which puts it in the same final state as the
     * non-animated path in unfoldView.
     */
    private val unfoldAnimatorListener = object : AnimationUtils.SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            entryUnfoldState()
        }
    }

    /**
     * Called from init and again from loadData. Each call sets the same listener object.
     */
    private fun setFoldAnimatorListener() {
        foldAnimator.setUnfoldAnimationListener(unfoldAnimatorListener)
    }

    private fun entryUnfoldState() {
        // Clears any horizontal offset left on the card before the bridge is told the view is
        // unfolded.
        flVoteOpen.translationX = 0f
        bannerBridge?.enterUnfoldState()
    }

    /**
     * Unlike the unfold step, the "YES" check runs on every call, so each data push with "YES"
     * opens the vote page again through goDetail.
     */
    private fun updateUI(showVoteView: String?, openImg: String, num: String, foldImg: String) {
        if (isImplStatus) {
            unfoldView(false)
            reportEntrance(1, true)
        }
        isImplStatus = false
        if (showVoteView == "YES") {
            goDetail()
        }
        tvVotePersonCount.text = num
        ImageRequestBuilder2.create().apply {
            loadString(livVoteImage, openImg).setAutoRotate(true).execute()
        }
        ImageRequestBuilder2.create().apply {
            loadString(liveVoteCloseImage, foldImg).setAutoRotate(true).execute()
        }
    }

    /**
     * Safe to call more than once. After it runs, go does nothing because bannerBridge is null.
     */
    fun release() {
        bannerBridge = null
        playerReporter = null
        foldAnimator.cancelAnimations()
        lifecycleOwner?.lifecycle?.removeObserver(this)
        AccountObserver.getInstance().unregisterObserver(accountListener)
    }

    /**
     * For example, with authority 2, a logged-in user and an empty mobileNumber, the first click
     * sets flag 2 and shows a toast. After 2000 ms it opens the bind page. A second click inside
     * that window returns at the goBindStatus check.
     */
    private fun goDetail() {
        if (authority == 0) {
            go()
        } else if (authority == 1) {
            if (LoginServer.getInstance().isLoggedIn()) {
                go()
            } else {
                val context = this.context
                if (context is EventActivity) {
                    // The login dialog opens only when the context is an EventActivity, but the
                    // callback below is registered either way.
                    LoginServer.getInstance().login(context, context.getPageId(), 0, LoginPageType.LOGIN_DIALOG)
                }
                // loginCallback removes itself after a cancel or any login result, so each click
                // leaves at most one registration pending.
                LoginServer.getInstance().registerObserver2(loginCallback);
            }
        } else if (authority == 2) {
            if (LoginServer.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(AccountManager.getInstance().getUserInfoWrapper().mobileNumber)) {
                    if (!goBindStatus) return
                    goBindStatus = false
                    flag = 2
                    ToastHelper.showShortToast(
                        this.context, "请先绑定手机号再参加活动～"
                    )
                    postDelayed({
                        goBindStatus = true
                        val action = Action().apply {
                            url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").addParam("showJump", false).build()
                        }
                        ActionUtils.dispatchAction(context, action)
                    }, 2000)
                } else {
                    go()
                }
            } else {
                val context = this.context
                if (context is EventActivity) {
                    LoginServer.getInstance().login(context, context.getPageId(), 0, LoginPageType.LOGIN_DIALOG)
                }
                // For authority 2, a successful login only sets flag 1. onNormalLogin then checks
                // the phone number when account info arrives, instead of opening the page here.
                LoginServer.getInstance().registerObserver2(object : LoginCallback() {
                    override fun onCancel(type: LoginType) {
                        super.onCancel(type)
                        LoginServer.getInstance().unregisterObserver2(this)
                    }

                    override fun onLogin(loginType: LoginType, code: Int, errMsg: String) {
                        if (code == 0) {
                            super.onLogin(loginType, code, errMsg)
                            flag = 1
                        }
                        LoginServer.getInstance().unregisterObserver2(this)
                    }
                });
            }
        }
    }

    private fun go() {
        // Test mode needs kvEnv to equal 1 and a debug build. A null value gives false.
        val toggifyIsDebug = (KvConfig.kvEnv.get() as Int?)?.let {
            it == 1 && AppContextHolder.isDebug()
        } ?: false
        // Both URLs carry voteId, pid and backgroundStyle. The test variant uses a different path
        // and adds test=on.
        val hyBridUrlStr = if (toggifyIsDebug) {
            "https://m.videoportal.example/static/anode_test/vote.html?voteId=$voteId&pid=$pid&backgroundStyle=$backgroundStyle&test=on"
        } else {
            "https://m.videoportal.example/static/vote.html?voteId=$voteId&pid=$pid&backgroundStyle=$backgroundStyle"
        }
        // Without an attached bridge, nothing is shown.
        bannerBridge?.showVoteDialog(hyBridUrlStr)
    }

    /**
     * Used for authority 1. A successful login resets flag to 0 and opens the page directly,
     * because no phone check is needed.
     */
    private val loginCallback: LoginCallback = object : LoginCallback() {
        override fun onCancel(type: LoginType) {
            super.onCancel(type)
            LoginServer.getInstance().unregisterObserver2(this)
        }

        override fun onLogin(loginType: LoginType, code: Int, errMsg: String) {
            if (code == 0) {
                super.onLogin(loginType, code, errMsg)
                flag = 0
                go()
            }
            LoginServer.getInstance().unregisterObserver2(this)
        }
    };

    /**
     * Attaching a lifecycle here lets ON_DESTROY trigger release. Without loadData, go has no
     * bridge to show the page.
     */
    fun loadData(pid: String, showVoteView: String?, lifecycleOwner: LifecycleOwner, bannerBridge: InteractiveBannerBridge) {
        this.bannerBridge = bannerBridge
        this.pid = pid
        setFoldAnimatorListener()
        makeLifecycle(lifecycleOwner)
    }

    /**
     * Null data or isShow false leaves voteId, authority and the UI unchanged.
     */
    fun setPullVoteData(voteInfo: VoteDataInfo?, showVoteView: String?) {
        if (voteInfo != null && voteInfo.isShow) {
            voteId = voteInfo.id
            authority = voteInfo.authority

            updateUI(showVoteView, voteInfo.openImg, voteInfo.num, voteInfo.foldImg)
        }
    }

    fun setBackgroundStyle(backgroundStyle: Int) {
        this.backgroundStyle = backgroundStyle
    }

    fun setPlayerReporter(playerReporter: PlayerReporter2?) {
        this.playerReporter = playerReporter
    }

    /**
     * @param needAnimation Boolean，是否需要动画
     */
    fun unfoldView(needAnimation: Boolean) {
        if (needAnimation) {
            foldAnimator.hideFoldIcon()
        } else {
            flVoteOpen.visibility = VISIBLE
            flVoteClose.visibility = GONE
            entryUnfoldState()
        }
    }

    /**
     * 折叠
     */
    fun foldView(needAnimation: Boolean) {
        // Uses the same ClickThrottle check as the click listeners. A throttled call neither folds
        // nor reports.
        if (ClickThrottle.isRapidRepeat()) return
        if (needAnimation) {
            foldAnimator.hideUnfoldIcon()
        } else {
            flVoteOpen.visibility = GONE
            flVoteClose.visibility = VISIBLE
        }
        reportRetract(1)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Saving the source ensures that release removes the observer from the lifecycle that is
        // actually delivering events.
        this.lifecycleOwner = source
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * 6 dp converted to pixels once, and used as the corner radius for both containers.
         */
        val LEFT_RADIUS = AppUtils.dip2px(6f).toFloat()
    }

    /**
     * Only WX, WEIBO and QQ login types go on to onNormalLogin. Other login types leave a pending
     * flag unhandled here.
     */
    private val accountListener = AccountObserver.AccountUserInfoObserver { accountUserInfoWrapper ->
        val loginType = LoginServer.getInstance().majorLoginType
        if (loginType == LoginType.WX || loginType == LoginType.WEIBO || loginType == LoginType.QQ) {
            onNormalLogin(accountUserInfoWrapper)
        }
    }

    // Runs after all listeners above are set, since view setup registers them.
    init {
        initViews()
    }

    /**
     * With flag 1, an empty number sets flag 2, shows a toast and opens the bind page after 1000
     * ms; a present number opens the vote page. With flag 2, the page opens once a number appears,
     * and flag stays 2.
     */
    private fun onNormalLogin(userInfo: AccountUserInfoWrapper) {
        if (flag == 1) {
            if (TextUtils.isEmpty(userInfo.mobileNumber)) {
                ToastHelper.showShortToast(
                    this.context, "请先绑定手机号再参加活动～"
                )
                flag = 2
                postDelayed({
                    val action = Action().apply {
                        url = ActionUtils.createBaseUrlBuilder("BindCellPhoneActivity").addParam("showJump", false).build()
                    }
                    ActionUtils.dispatchAction(context, action)
                }, 1000)
            } else {
                go()
            }
        } else if (flag == 2) {
            if (!TextUtils.isEmpty(userInfo.mobileNumber)) {
                go()
            }
        }
    }
}
