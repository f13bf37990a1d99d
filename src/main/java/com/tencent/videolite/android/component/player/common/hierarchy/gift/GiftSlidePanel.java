/*
 * Shows sliding gift messages over the player for the fragment whose hash code matches an event's
 * unique id, and only while the current screen style is operable (this panel declares
 * LANDSCAPE_LW). The panel listens on both the global EventBus and the player's own bus. On the
 * first slide gift it inflates the gift view group from a ViewStub. Screen-style changes keep the
 * group's left padding and offset up to date. While a hide-animation flag is set, slide gifts are
 * re-posted to the global bus as animated gifts instead of being shown here. Screen-style,
 * picture-in-picture and gift-switch events clear or hide what is on screen.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.gift;

import android.app.Activity;
import android.view.ViewStub;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleLandToLandEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.host.Host;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateHideFullScreenAnimationEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftMsgItem;
import com.tencent.videolite.android.gift.GiftMsgType;
import com.tencent.videolite.android.gift.event.CloseGlobalGiftSwitchEvent;
import com.tencent.videolite.android.gift.event.ShowGiftMsgEvent;
import com.tencent.videolite.android.gift.ui.SlideGitViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class GiftSlidePanel extends BasePanel {
    public static final String TAG = "GiftSlidePanel";
    public static final Companion Companion = new Companion();
    /**
     * Set only by UpdateHideFullScreenAnimationEvent for this fragment; while true, slide gifts
     * bypass this panel.
     */
    public boolean mHideAnimation;
    /**
     * Left inset for the gift group: the status bar height when the activity requests orientation
     * 0 (landscape), otherwise 0.
     */
    public int mPaddingLeft;
    /**
     * Null until the first slide gift inflates the stub, so every use checks for null.
     */
    public SlideGitViewGroup mSlideGitViewGroup;
    public ViewStub mSlideViewStub;

    public GiftSlidePanel(PlayerContext playerContext, int i, Layer layer) {
        super(playerContext, i, layer);
        // The panel is registered on two buses, and release must unregister from both.
        EventBus.getDefault().register(this);
        getEventBus().register(this);
        // A ViewStub inflates only once, which is why initGiftViewGroup guards on the inflated
        // group being null.
        this.mSlideViewStub = (ViewStub) this.mPanelView.findViewById(R.id.slide_gift_viewstub);
    }

    /**
     * Walks context, host, fragment and returns null if any link is missing; every id-checked
     * handler then ignores its event.
     */
    private final Integer getFragmentHashcode() {
        PlayerContext playerContext = this.mPlayerContext;
        if (playerContext != null) {
            Host host = playerContext.getHost();
            if (host != null) {
                Object fragment = host.getFragment();
                if (fragment != null) {
                    return fragment.hashCode();
                }
            }
        }
        return null;
    }

    private final void initGiftViewGroup() {
        if (this.mSlideGitViewGroup == null) {
            ViewStub slideViewStub = this.mSlideViewStub;
            this.mSlideGitViewGroup = (SlideGitViewGroup) (slideViewStub != null ? slideViewStub.inflate() : null);
            UIHelper.setPadding(this.mSlideGitViewGroup, this.mPaddingLeft, -100, -100, -100);
            // The offset is the full-screen padding minus the left padding already applied, e.g.
            // 120 minus a status bar of 80 gives 40.
            int fullScreenPadding = PlayerScreenUtils.getFullScreenPadding() - this.mPaddingLeft;
            SlideGitViewGroup slideGitViewGroup = this.mSlideGitViewGroup;
            if (slideGitViewGroup != null) {
                slideGitViewGroup.updateOffset(fullScreenPadding);
            }
        }
        // The unique id is refreshed on every call, not only on first inflation, so it follows the
        // current fragment.
        Integer fragmentHashcode = getFragmentHashcode();
        if (fragmentHashcode != null) {
            int uniqueId = fragmentHashcode.intValue();
            SlideGitViewGroup slideGitViewGroup = this.mSlideGitViewGroup;
            if (slideGitViewGroup != null) {
                slideGitViewGroup.setUniqueId(uniqueId);
            }
        }
    }

    @Override
    public BasePanel.OperableScreenStatus defOperablePlayerScreenStyle() {
        return BasePanel.OperableScreenStatus.LANDSCAPE_LW;
    }

    @Subscribe
    public final void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        // Padding is recomputed first so later gifts use the new inset; gifts already showing are
        // dropped.
        updatePaddingLeft();
        SlideGitViewGroup slideGitViewGroup = this.mSlideGitViewGroup;
        if (slideGitViewGroup != null) {
            slideGitViewGroup.clear();
        }
    }

    @Subscribe
    public final void onPlayerScreenStyleLandToLandEvent(PlayerScreenStyleLandToLandEvent playerScreenStyleLandToLandEvent) {
        updatePaddingLeft();
        SlideGitViewGroup slideGitViewGroup = this.mSlideGitViewGroup;
        if (slideGitViewGroup != null) {
            slideGitViewGroup.clear();
        }
    }

    @Subscribe
    public final void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent pictureInPictureModeChangeEvent) {
        // 8 and 0 are View.GONE and View.VISIBLE, so gifts are hidden while in picture-in-picture.
        UIHelper.setViewVisibility(this.mSlideGitViewGroup, pictureInPictureModeChangeEvent.isInPictureInPictureMode() ? 8 : 0);
    }

    @Subscribe
    public final void onCloseGiftSwitchEvent(CloseGlobalGiftSwitchEvent closeGlobalGiftSwitchEvent) {
        SlideGitViewGroup slideGitViewGroup = this.mSlideGitViewGroup;
        if (slideGitViewGroup != null) {
            slideGitViewGroup.clear();
        }
    }

    /**
     * The padding and offset follow the same rule as initGiftViewGroup; mPaddingLeft is kept even
     * before inflation so the first inflation uses it.
     */
    private final void updatePaddingLeft() {
        Activity activity = this.mPlayerContext.getActivity();
        this.mPaddingLeft = 0;
        if (activity != null && activity.getRequestedOrientation() == 0) {
            this.mPaddingLeft = UIHelper.getStatusBarHeight(activity);
        }
        UIHelper.setPadding(this.mSlideGitViewGroup, this.mPaddingLeft, -100, -100, -100);
        int fullScreenPadding = PlayerScreenUtils.getFullScreenPadding() - this.mPaddingLeft;
        SlideGitViewGroup slideGitViewGroup = this.mSlideGitViewGroup;
        if (slideGitViewGroup != null) {
            slideGitViewGroup.updateOffset(fullScreenPadding);
        }
    }

    @Subscribe
    public final void onShowGiftMsgEvent(ShowGiftMsgEvent showGiftMsgEvent) {
        // Three filters in order: operable screen style, slide-gift type, then matching fragment
        // id.
        if (!curPlayerScreenStyleOperable()) {
            return;
        }
        if (showGiftMsgEvent.getMsgType() != GiftMsgType.SLIDE_GIFT) {
            return;
        }
        int uniqueId = showGiftMsgEvent.getUniqueId();
        Integer fragmentHashcode = getFragmentHashcode();
        if (fragmentHashcode == null || uniqueId != fragmentHashcode.intValue()) {
            return;
        }
        // While full-screen animations are hidden, the gift is re-posted as an animated gift
        if (this.mHideAnimation) {
            EventBus eventBus = EventBus.getDefault();
            int hashcode = getFragmentHashcode();
            LiveGiftMsgItem item = showGiftMsgEvent.getLiveGiftMsgItem();
            GiftMsgType type = GiftMsgType.ANIMATED_GIFT;
            // The new event carries type ANIMATED_GIFT, so the type check above drops it if it
            // reaches this handler again.
            eventBus.post(new ShowGiftMsgEvent(hashcode, type, item));
            return;
        }
        LogTools.logInfo2(TAG, "onShowGiftMsgEvent");
        // The view group is first created here, on the first slide gift that passes every filter.
        initGiftViewGroup();
        SlideGitViewGroup slideGitViewGroup = this.mSlideGitViewGroup;
        if (slideGitViewGroup != null) {
            // The gift is added only when inflation produced a group; a missing stub leaves the
            // gift unshown.
            slideGitViewGroup.addGift(showGiftMsgEvent.getLiveGiftMsgItem(), true);
        }
    }

    @Subscribe
    public final void onUpdateHideFullScreenAnimationEvent(UpdateHideFullScreenAnimationEvent updateHideFullScreenAnimationEvent) {
        int uniqueId = updateHideFullScreenAnimationEvent.uniqueId;
        Integer fragmentHashcode = getFragmentHashcode();
        if (fragmentHashcode == null || uniqueId != fragmentHashcode.intValue()) {
            return;
        }
        // Turning hiding on clears gifts already shown; turning it off leaves the group as it is.
        this.mHideAnimation = updateHideFullScreenAnimationEvent.hide;
        if (this.mHideAnimation) {
            SlideGitViewGroup slideGitViewGroup = this.mSlideGitViewGroup;
            if (slideGitViewGroup != null) {
                slideGitViewGroup.clear();
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // This matches the two registrations in the constructor.
        EventBus.getDefault().unregister(this);
        getEventBus().unregister(this);
    }

    /**
     * Holds no state or methods; the panel never reads the Companion field.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
