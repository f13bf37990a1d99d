/*
 * Shows a cast button in the portrait player only while a DLNA cast is active elsewhere and this
 * player itself is not casting, with an icon that follows the cast controller's play state.
 * updateVisible is the single gate for visibility and is re-run on player-context binding,
 * picture-in-picture changes, media-player switches, PLAYING state updates and quit-cast events.
 * The controller and both listeners are hooked up in setPlayerContext and removed in release, so
 * updateRes needs setPlayerContext to have run first. A click either asks the hosting
 * PortraitFeedFragment to handle the cast item it finds or unbinds the cast controller.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitFeedFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.util.DebounceClickListener;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;

public class PortraitVideoPlayerDetailCastView extends PortraitVideoPlayerBaseUnitView {
    public static final String TAG = "PortraitDetailCastView";
    /**
     * Assigned in findView; updateRes checks it for null before setting an icon.
     */
    public ImageView mImageView;
    /**
     * Obtained from ServiceRegistry in setPlayerContext and stays null until then, so updateRes,
     * which reads it unguarded, needs that call to have happened.
     */
    public DlnaController mIDlna;
    /**
     * Cleared and re-resolved on every findDlnaPosition call, so after a click it holds the host
     * fragment from that click or null.
     */
    public PortraitFeedFragment commonFragment = null;
    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener;
    public DlnaController.PlayStateListener dlnaPlayListener;

    /**
     * Every constructor builds the same two listeners; they are only attached to their sources in
     * setPlayerContext.
     */
    public PortraitVideoPlayerDetailCastView(@NonNull Context context) {
        super(context);
        mOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            @Override
            public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                // Re-evaluating visibility hides the button whenever the player enters
                // picture-in-picture, as updateVisible checks that state.
                updateVisible();
            }

            @Override
            public void onUserLeaveHint(Activity activity) {

            }

            @Override
            public void pausePipPlay() {

            }
        };
        dlnaPlayListener = new DlnaController.PlayStateListener() {
            @Override
            public void onPlayStateChange(DlnaVideoInfo videoInfo, int playState, DlnaController.PlayStateInfo errorInfo) {
                // State 10 hides the view with visibility 8 (View.GONE); any other state only
                // refreshes the icon and leaves visibility unchanged, so a hidden button is not
                // shown again from here.
                if (playState == 10) {
                    UIHelper.setViewVisibility(PortraitVideoPlayerDetailCastView.this, 8);
                } else {
                    updateRes();
                }
            }
        };
    }

    /**
     * Same listener setup as the single-argument constructor.
     */
    public PortraitVideoPlayerDetailCastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            @Override
            public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                updateVisible();
            }

            @Override
            public void onUserLeaveHint(Activity activity) {

            }

            @Override
            public void pausePipPlay() {

            }
        };
        dlnaPlayListener = new DlnaController.PlayStateListener() {
            @Override
            public void onPlayStateChange(DlnaVideoInfo videoInfo, int playState, DlnaController.PlayStateInfo errorInfo) {
                if (playState == 10) {
                    UIHelper.setViewVisibility(PortraitVideoPlayerDetailCastView.this, 8);
                } else {
                    updateRes();
                }
            }
        };
    }

    /**
     * Same listener setup as the single-argument constructor.
     */
    public PortraitVideoPlayerDetailCastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            @Override
            public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                updateVisible();
            }

            @Override
            public void onUserLeaveHint(Activity activity) {

            }

            @Override
            public void pausePipPlay() {

            }
        };
        dlnaPlayListener = new DlnaController.PlayStateListener() {
            @Override
            public void onPlayStateChange(DlnaVideoInfo videoInfo, int playState, DlnaController.PlayStateInfo errorInfo) {
                if (playState == 10) {
                    UIHelper.setViewVisibility(PortraitVideoPlayerDetailCastView.this, 8);
                } else {
                    updateRes();
                }
            }
        };
    }

    private void updateRes() {
        // Read before the mImageView null check, so the state is logged even when there is no view
        // to update.
        int curCastState = mIDlna.getPlayState();
        LogTools.logInfo2(TAG, "updateRes: curCastState = " + curCastState + "," + hashCode());
        if (mImageView == null) {
            return;
        }

        // cast states 6, 8 and 9 show the cast-break icon
        if (curCastState == 8 || curCastState == 9 || curCastState == 6) {
            mImageView.setImageResource(R.drawable.project_tv_cast_break_icon_portrait);
        } else {
            mImageView.setImageResource(R.drawable.project_tv_cast_in_icon_portrait);
        }
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.player_module_player_portrait_cast_view;
    }

    @Override
    public void findView() {
        mImageView = findViewById(R.id.iv_portrait_cast);
    }

    @Override
    public void initClick() {
        // Wrapped in DebounceClickListener with 2000 as its interval argument; the click is
        // reported to EventCollector even when there is no player context.
        mImageView.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getPlayerContext() != null) {
                    // Hides the OVERLAY_MORE layer before handling the cast action.
                    getPlayerContext().getGlobalEventBus().post(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_MORE, false));
                    // findDlnaPosition runs before the commonFragment test on the next line
                    // because it resets and re-assigns that field; reordering would test a stale
                    // value.
                    int position = findDlnaPosition();
                    if (position >= 0 && commonFragment != null) {
                        commonFragment.portraitDetailCastViewClick(position);
                    } else {
                        // Reached when no host fragment is found or the current cast video has no
                        // matching position, for example position -1.
                        jumpCastPageUpdatePosition();
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }, 2000));
    }

    /**
     * Returns the host fragment's position for the current DLNA video, or -1 when there is no
     * PortraitFeedFragment host or no current video info, or when both ids are empty.
     */
    private int findDlnaPosition() {

        commonFragment = null;
        if (getPlayerContext() != null) {
            if (getPlayerContext().getHost() != null && getPlayerContext().getHost() != null
                    && getPlayerContext().getHost().getFragment() != null
                    && getPlayerContext().getHost().getFragment() instanceof PortraitFeedFragment) {
                commonFragment = (PortraitFeedFragment)getPlayerContext().getHost().getFragment();
            }
        }
        if (commonFragment == null) {
            return -1;
        }
        if (DlnaPlayMgr.getInstance().getCurVideoInfo() == null) {
            return -1;
        }
        // The vid takes priority: when it is non-empty the pid is never consulted, even if the vid
        // lookup finds nothing.
        if (!TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid())) {
            return commonFragment.findDlnaVidPosition(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid());
        }
        if (!TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getPid())) {
            return commonFragment.findDlnaPidPosition(DlnaPlayMgr.getInstance().getCurVideoInfo().getPid());
        }
        return -1;
    }

    /**
     * Despite its name it only unbinds the cast controller from this view's context, and does
     * nothing if setPlayerContext has not yet set mIDlna.
     */
    public void jumpCastPageUpdatePosition() {
        if (mIDlna != null) {
            mIDlna.unbind(getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        updateVisible();
    }

    @Override
    public boolean needRegister() {
        return true;
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (event == null) {
            return;
        }

        // Only a change to PLAYING re-checks visibility; other states leave the button as it is.
        if(event.getPlayerState() == PlayerState.PLAYING){
            updateVisible();
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        updateVisible();
    }

    @Override
    public void release() {
        super.release();
        // Removes the same listener instance that setPlayerContext added, so the cast controller
        // stops calling back into a released view.
        if (mIDlna != null) {
            mIDlna.removeStateListener(dlnaPlayListener);
        }
        PictureInPictureModeObserver.unRegister(mOnPictureInPictureListener);
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        super.setPlayerContext(playerContext);
        // Fetched again on each call, and the listener is added each time, so release must be
        // paired with every binding.
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        mIDlna.addStateListener(dlnaPlayListener);
        PictureInPictureModeObserver.register(mOnPictureInPictureListener);
        updateVisible();
    }

    /**
     * Checks run in a fixed order and the first failing one hides the view: no player context,
     * picture-in-picture, no active DLNA cast, or this player already casting. Only when all pass
     * is the icon refreshed and the view shown.
     */
    public void updateVisible() {
        if (getPlayerContext() == null) {
            UIHelper.setViewVisibility(this, GONE);
            return;
        }

        if (PipControllerUtils.isInPip(getPlayerContext())) {
            LogTools.logInfo2(TAG, "PipControllerUtils.isInPip");
            UIHelper.setViewVisibility(this, GONE);
            return;
        }

        if (!DlnaPlayMgr.getInstance().isCasting()) {
            UIHelper.setViewVisibility(this, GONE);
            LogTools.logInfo2(TAG, "DlnaPlayMgr is not casting");
            return;
        }

        // A global cast being active but this player reporting itself as casting still hides the
        // button, so it appears only for players other than the one being cast.
        if (getPlayerContext().isCasting()) {
            UIHelper.setViewVisibility(this, GONE);
            return;
        }
        // Refreshing the icon before showing the view means the first visible frame already
        // reflects the current cast state.
        updateRes();
        UIHelper.setViewVisibility(this, VISIBLE);
    }
}
