/*
 * Plays animated gift effects over the player for one host fragment, driven by events from two
 * buses: the panel's own eventBus and the global EventBus, both registered in init and
 * unregistered in release. A matching ShowGiftMsgEvent lazily inflates the ViewStub and creates
 * the bullet player on first use, sets fold mode and gravity, then starts the effect URL. When the
 * player reports state 8, a GiftMsgEndEvent carrying the last started message is posted so the
 * sender can continue. Hide toggles, the global gift switch, screen-style changes and fold-mode
 * changes stop playback, and picture-in-picture hides the container.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.gift

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.pelvania.yangshipin.app.androidp.framework.R
import com.zalnetia.ysp.adaptive.AdaptiveDevices
import app.config.flags.AppContextHolder
import com.tencent.videolite.android.basicapi.helper.UIHelper
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.component.player.bulletplayer.event.UpdateVideoStateEvent
import com.tencent.videolite.android.component.player.bulletplayer.impl.BulletPlayerWrapper
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateHideFullScreenAnimationEvent
import com.tencent.videolite.android.component.player.meta.PlayerContext
import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftMsgItem
import com.tencent.videolite.android.gift.GiftMsgType
import com.tencent.videolite.android.gift.event.CloseGiftEvent
import com.tencent.videolite.android.gift.event.CloseGlobalGiftSwitchEvent
import com.tencent.videolite.android.gift.event.GiftMsgEndEvent
import com.tencent.videolite.android.gift.event.ShowGiftMsgEvent
import com.tencent.videolite.android.gift.ui.AnimatedGiftRootView
import app.ui.util.TabletUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GiftAnimatedPanel(playerContext: PlayerContext?, resId: Int, parentLayer: Layer?) : BasePanel(playerContext, resId, parentLayer) {
    companion object {
        const val TAG: String = "GiftAnimatedPanel"
    }

    /**
     * The gift_container view the bullet player renders into; when it is an AnimatedGiftRootView
     * it also receives the activity, the fold mode and the fold listener.
     */
    private var mAnimatedGitViewGroup: ViewGroup?= null
    private var mBulletPlayerApi: BulletPlayerWrapper?= null
    // 为 true 时不播放礼物动画，直接发出播放结束事件
    private var mHideAnimation: Boolean = false
    /**
     * Looked up in init but inflated only inside initGiftViewGroup, guarded by the null container
     * check.
     */
    private var mPanelViewStub: ViewStub?= null

    init {
        eventBus.register(this)
        EventBus.getDefault().register(this)
        mPanelViewStub = mPanelView.findViewById<ViewStub>(R.id.animated_gift_viewstub)
    }
    private var mAnimatedGitViewContainer: FrameLayout?= null

    /**
     * Acts as the id compared with each event's uniqueId; when there is no context, host or
     * fragment it is null, and the show, end and hide handlers then return early.
     */
    private fun getFragmentHashcode() : Int? {
        return mPlayerContext?.host?.getFragment()?.hashCode()
    }

    /**
     * The container must be inflated before the player is created, because initPlayer receives
     * mAnimatedGitViewGroup; if the stub is null the player is given a null group.
     */
    private fun initGiftViewGroup() {
        if (mAnimatedGitViewContainer == null) {
            mAnimatedGitViewContainer = mPanelViewStub?.inflate() as FrameLayout?
            mAnimatedGitViewGroup = mAnimatedGitViewContainer?.findViewById<ViewGroup>(R.id.gift_container)
            if (mAnimatedGitViewGroup is AnimatedGiftRootView) {
                (mAnimatedGitViewGroup as AnimatedGiftRootView).setActivity(mPlayerContext?.host?.getActivity())

                (mAnimatedGitViewGroup as AnimatedGiftRootView).setOnFoldModeChangedListener {
                    // A fold-mode change stops the running effect instead of replaying it in the
                    // new layout.
                    mBulletPlayerApi?.stopPlay()
                }
            }
        }
        if(mBulletPlayerApi == null) {
            mBulletPlayerApi = BulletPlayerWrapper()
            mBulletPlayerApi?.initPlayer(mPlayerContext?.host?.getActivity(), mAnimatedGitViewGroup)
        }
    }

    /**
     * Nothing plays for a null message or an empty effect URL; lastGiftMsg is set only after
     * startPlay, so end events refer to the most recently started gift.
     */
    private fun showAnimatedGiftMsg(giftMsg: LiveGiftMsgItem?) {
        giftMsg ?: return
        val effectUrl = giftMsg.giftInfo?.effectUrl
        if(TextUtils.isEmpty(effectUrl)) {
            return
        }
        LogTools.F(TAG,"showAnimatedGiftMsg")
        initGiftViewGroup()
        updateFoldLayout()
        mBulletPlayerApi?.startPlay(giftMsg.giftInfo?.effectUrl)
        lastGiftMsg = giftMsg
    }

    /**
     * Fold mode is on when either check passes, e.g. a large screen that needs no adaptive dialog
     * still gives true; gravity is set to vertical centre and end in every case.
     */
    private fun updateFoldLayout() {
        val needAdaptive = AdaptiveDevices.needAdaptiveDialog(mPlayerContext?.host?.getActivity())
        val largeScreen = TabletUtils.isLargeScreen(AppContextHolder.getContext())
        val mNeedAdaptiveDialog = needAdaptive || largeScreen

        (mAnimatedGitViewGroup as? AnimatedGiftRootView)?.setFoldMode(mNeedAdaptiveDialog)
        mAnimatedGitViewContainer?.let {
            val layoutParams = it.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * The show and end handlers return early when curPlayerScreenStyleOperable() is false.
     */
    override fun defOperablePlayerScreenStyle(): BasePanel.OperableScreenStatus {
        return BasePanel.OperableScreenStatus.LANDSCAPE_LW
    }

    /**
     * Shows or hides the container only; playback itself is not stopped.
     */
    @Subscribe
    fun onPictureInPictureModeChangeEvent(event: PictureInPictureModeChangeEvent) {
        if (event.isInPictureInPictureMode()) {
            UIHelper.setViewVisibility(mAnimatedGitViewContainer, View.GONE);
        } else {
            UIHelper.setViewVisibility(mAnimatedGitViewContainer, View.VISIBLE);
        }
    }

    @Subscribe
    fun onGiftPlayEndEvent(event: UpdateVideoStateEvent) {
        if(!curPlayerScreenStyleOperable()) {
            return
        }
        // No end event is sent before any gift has been started.
        if(getFragmentHashcode() == null || lastGiftMsg == null) {
            return
        }
        LogTools.F(TAG,"onGiftPlayEndEvent state = " + event.videoState)
        // Other video states are only logged.
        if (event.videoState == 8) {
            //播放结束
            EventBus.getDefault().post(GiftMsgEndEvent(getFragmentHashcode()!!, lastGiftMsg!!, GiftMsgType.ANIMATED_GIFT))
        }
    }
    private var lastGiftMsg: LiveGiftMsgItem? = null
    @Subscribe
    fun onShowGiftMsgEvent(event: ShowGiftMsgEvent) {
        LogTools.F(TAG,"onShowGiftMsgEvent")
        if(!curPlayerScreenStyleOperable()) {
            return
        }
        val uniqueId = event.uniqueId
        // Several panels may be listening at once, so only events whose uniqueId equals this
        // fragment's hash are handled.
        if(getFragmentHashcode() == null || uniqueId != getFragmentHashcode()) {
            return
        }
        if(event.msgType != GiftMsgType.ANIMATED_GIFT) {
            return;
        }
        // While animations are hidden, the gift is reported as ended at once without playing; the
        // event carries lastGiftMsg, not event.giftMsg.
        if(mHideAnimation) {
            EventBus.getDefault().post(GiftMsgEndEvent(getFragmentHashcode()!!, lastGiftMsg!!, GiftMsgType.ANIMATED_GIFT))
        } else {
            showAnimatedGiftMsg(event.giftMsg)
        }
    }

    @Subscribe
    fun onUpdateHideFullScreenAnimationEvent(event : UpdateHideFullScreenAnimationEvent) {
        val uniqueId = event.uniqueId
        if(getFragmentHashcode() == null || uniqueId != getFragmentHashcode()) {
            return
        }
        // Repeated values are ignored; turning hiding on stops the current effect, and turning it
        // off does not resume it.
        if (mHideAnimation == event.hide) {
            return
        }
        mHideAnimation = event.hide
        if(mHideAnimation) {
            mBulletPlayerApi?.stopPlay()
        }
    }

    @Subscribe
    fun onCloseGiftSwitchEvent(event : CloseGlobalGiftSwitchEvent) {
        mBulletPlayerApi?.stopPlay()
    }

    @Subscribe
    fun onPlayerScreenStyleChangedEvent(event: PlayerScreenStyleChangedEvent) {
        mBulletPlayerApi?.stopPlay()
        // Tells listeners to close gifts for this fragment, keyed by its hash, whenever the screen
        // style changes.
        EventBus.getDefault().post(getFragmentHashcode()?.let { CloseGiftEvent(it) })
    }

    /**
     * Both buses are unregistered, so no handler runs after release.
     */
    override fun release() {
        super.release()
        eventBus.unregister(this)
        EventBus.getDefault().unregister(this)
    }
}
