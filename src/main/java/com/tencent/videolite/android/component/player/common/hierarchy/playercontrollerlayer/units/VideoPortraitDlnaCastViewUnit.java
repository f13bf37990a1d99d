/*
 * Shows a portrait cast indicator only while the DLNA manager is casting, the player is not in
 * picture-in-picture, and this player context is not itself casting. The constructor registers the
 * unit with the global event bus and the PiP observer, initView binds the views and adds a DLNA
 * state listener, and release removes all three. Visibility is recomputed on show, on PiP changes,
 * on media-player switches, on quitting a cast, and when playback reaches PLAYING. The icon
 * follows the controller's play state, and a tap passes the cast video's position to a portrait
 * fragment or otherwise unbinds the controller.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.videodetail.PortraitDetailCastView;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;

import java.util.List;

import app.ui.util.DebounceClickListener;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 竖屏 跳转投屏页播放
 */
public class VideoPortraitDlnaCastViewUnit extends BaseUnit {
    public static final String TAG = "VideoPortraitDlnaCastViewUnit";
    /**
     * Root view from the panel sub-layer, set in initView; it takes the taps, and it is the view
     * that updateVisible and the DLNA listener show or hide.
     */
    public PortraitDetailCastView portraitDetailCastView;
    public ImageView mImageView;
    /**
     * Taken from ServiceRegistry in the constructor; used for unbinding, for reading the play
     * state, and for adding and removing the state listener.
     */
    public DlnaController mIDlna;
    /**
     * Only PiP mode changes matter here, because updateVisible hides the view while in PiP; the
     * other callbacks are empty.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener =
            new PictureInPictureModeObserver.IOnPictureInPictureListener() {
                @Override
                public void onPipModeChanged(boolean isInPip, Activity activity) {
                    updateVisible();
                }

                @Override
                public void onUserLeaveHint(Activity activity) {

                }

                @Override
                public void pausePipPlay() {

                }
            };
    /**
     * Written as a side effect of findDlnaPosition and read right after it in the click handler.
     */
    public PortraitCenterCommonFragment commonFragment = null;

    public VideoPortraitDlnaCastViewUnit(@NonNull PlayerContext playerContext, int... subLayerIds) {
        super(playerContext, subLayerIds);
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        mPlayerContext.getGlobalEventBus().register(this);
        PictureInPictureModeObserver.register(mOnPictureInPictureListener);
    }

    @Override
    public void initView(Panel panel, int... subLayerIds) {
        // Only the first sub-layer id is used; updateRes dereferences mImageView, so it depends on
        // this method having run.
        portraitDetailCastView = (PortraitDetailCastView) panel.getUnitView(subLayerIds[0]);
        mImageView = portraitDetailCastView.findViewById(R.id.iv_portrait_cast);

        // Wrapped in DebounceClickListener with 2000 as its interval.
        portraitDetailCastView.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the OVERLAY_MORE overlay before handling the tap.
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MORE, false));
                int paosition = findDlnaPosition();
                // findDlnaPosition returns -1 whenever it finds no fragment, so a non-negative
                // position means the fragment handles the tap; any other result unbinds the
                // controller instead.
                if (paosition >= 0 && commonFragment != null) {
                    commonFragment.portraitDetailCastViewClick(paosition);
                } else {
                    jumpCastPageUpdatePosition();
                }
                // The click is reported to EventCollector after either branch.
                EventCollector.getInstance().onViewClicked(v);
            }
        },2000));

        // Added here and removed in release.
        mIDlna.addStateListener(dlnaPlayListener);
    }

    /**
     * @Description 找到投屏的position
     */
    private int findDlnaPosition() {
        // Cleared first so a fragment found on an earlier tap is never reused.
        commonFragment = null;
        // For FEED_VIDEO, only the last fragment in the activity's list is checked, and it yields
        // a center fragment only when it is a PortraitDetailCommonFragment; other styles use the
        // host fragment when it is a PortraitCenterCommonFragment.
        if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO) {
            List<Fragment> fragmentList = ((CommonActivity) mPlayerContext.getActivity()).getSupportFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                Fragment fragment = fragmentList.get(fragmentList.size() - 1);
                if (fragment instanceof PortraitDetailCommonFragment) {
                    commonFragment = ((PortraitDetailCommonFragment) fragment).getCenterFragment();
                }
            }
        } else {
            if (mPlayerContext.getHost().getFragment() != null && mPlayerContext.getHost().getFragment() instanceof PortraitCenterCommonFragment) {
                commonFragment = (PortraitCenterCommonFragment) mPlayerContext.getHost().getFragment();
            }
        }
        if (commonFragment == null) {
            return -1;
        }
        // The position is looked up by the vid of the video DlnaPlayMgr is currently casting.
        return commonFragment.findDlnaPosition(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid());
    }


    public void jumpCastPageUpdatePosition() {
        // Unbinds against this unit's context only when a controller was obtained.
        if (mIDlna != null) {
            mIDlna.unbind(getContext());
        }
    }


    /**
     * MAIN mode delivers on the main thread, where the view is changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        updateVisible();
    }

    /**
     * With no thread mode given, EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        updateVisible();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Only a move to PLAYING triggers a recheck; other states are ignored.
        if (event != null && event.getPlayerState() == PlayerState.PLAYING) {
            updateVisible();
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {
        // Undoes the three registrations from the constructor and initView before the base
        // release.
        mPlayerContext.getGlobalEventBus().unregister(this);
        mIDlna.removeStateListener(dlnaPlayListener);
        PictureInPictureModeObserver.unRegister(mOnPictureInPictureListener);
        super.release();
    }

    @Override
    public void show() {
        super.show();
        // Recomputed on each show, since cast or PiP state may have changed while hidden.
        updateVisible();
    }

    private void updateVisible() {

        // Checks run in order, and each one hides the view and returns: PiP, then the global
        // manager not casting, then this player casting. For example, with the manager casting,
        // this context not casting and no PiP, the icon is refreshed and the view shown.
        if (PipControllerUtils.isInPip(mPlayerContext)) {
            LogTools.logInfo2(TAG, "PipControllerUtils.isInPip");
            UIHelper.setViewVisibility(portraitDetailCastView, View.GONE);
            return;
        }
        if (!DlnaPlayMgr.getInstance().isCasting()) {
            UIHelper.setViewVisibility(portraitDetailCastView, View.GONE);
            LogTools.logInfo2(TAG, "DlnaPlayMgr is not casting");
            return;
        }

        if (mPlayerContext.isCasting()) {
            UIHelper.setViewVisibility(portraitDetailCastView, View.GONE);
            return;
        }

        updateRes();
        UIHelper.setViewVisibility(portraitDetailCastView, View.VISIBLE);
    }

    private void updateRes() {
        int curCastState = mIDlna.getPlayState();
        LogTools.logInfo2(TAG, "updateRes: curCastState = " + curCastState + "," + hashCode());
        // states 8, 9 and 6 show the "cast interrupted" icon
        if (curCastState == 8 || curCastState == 9) {
            mImageView.setImageResource(R.drawable.project_tv_cast_break_icon_portrait);
        } else if (curCastState == 6) {
            mImageView.setImageResource(R.drawable.project_tv_cast_break_icon_portrait);
        } else {
            // Every other state, including values not listed, gets the in-cast icon.
            mImageView.setImageResource(R.drawable.project_tv_cast_in_icon_portrait);
        }
    }

    /**
     * Unlike updateVisible, this makes no PiP or casting checks: any state other than 10 only
     * swaps the icon and leaves visibility unchanged.
     */
    public DlnaController.PlayStateListener dlnaPlayListener = new DlnaController.PlayStateListener() {
        @Override
        public void onPlayStateChange(DlnaVideoInfo dlnaVideoInfo, int state, DlnaController.PlayStateInfo playStateInfo) {
            // state 10: casting has ended
            if(state == 10){
                UIHelper.setViewVisibility(portraitDetailCastView, View.GONE);
            }else {
                updateRes();
            }
        }
    };


}
