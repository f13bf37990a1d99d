/*
 * Keeps the player's mute state and the mute button icon in step with a stored mute setting during
 * TV live playback. The unit listens on the player's own event bus, on the default EventBus and
 * for hardware key presses. Most paths end in setPlayerSilent, which mutes or unmutes the media
 * player and swaps the icon, often followed by updateConfigKV, which stores the choice. When a
 * video is prepared, the stored setting is read back and applied again, except right after an HDR
 * definition switch. The constructor's three registrations are undone in release.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MuteSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchHDRDefEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.HandTvHdrVolumeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import report.ReportAnchorTwo;
import model.Blinker;
import model.Pulser;
import app.activity.KeyEventDispatcher;
import app.config.flags.KvConfig;
import app.eventbus.index.log.api.LogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Player controller unit that owns one image view, the volume button, and drives its icon,
 * visibility and the player's output mute.
 */
public class TvVolumeUnit extends BaseUnit {

    public static final String TAG = "TvVolumeUnit";

    public EasyImageView volume_icon;  // 静音开关按钮
    /**
     * Flipped by each click and reloaded from the stored setting on prepare and on
     * HandTvHdrVolumeEvent; several other handlers change the mute without touching it.
     */
    public boolean isSilent;  // 是否静音状态
    /**
     * Set on cast state 1 and cleared on cast state 11 or on quitting cast; canShowEntry hides the
     * button while this is true and the context reports casting.
     */
    public boolean isCasted; // 标识当前投屏状态，是否已被投屏
    public KeyEventDispatcher.KeyObserver onListener;
    /**
     * Cleared by an HDR definition switch on TV live so that the next VIDEO_PREPARED keeps the
     * current mute instead of reloading the stored one; that prepare sets it back to true.
     */
    public boolean isNormalHand;
    /**
     * Armed by GetVideoInfoEvent and consumed by the first playing state that follows, so it acts
     * at most once per arming.
     */
    public boolean needShowMainControllerWhenFirstPlay;

    public TvVolumeUnit(@NonNull PlayerContext playerContext, int... layerIds) {
        super(playerContext, layerIds);
        isNormalHand = true;
        onListener = new KeyEventDispatcher.KeyObserver() {
            @Override
            public boolean onDispatchKeyEvent(@NonNull Activity activity, @NonNull KeyEvent event) {
                // Returning false leaves every key event to the other observers.
                return false;
            }

            @Override
            public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
                // Only a volume-up press while TV live and while ArticlePlayerMgr reports not
                // playing unmutes and stores the unmuted choice; the press is still not consumed.
                if (isTvLive() && !ArticlePlayerMgr.isPlaying()) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        setPlayerSilent(false);
                        updateConfigKV(false);
                    }
                }
                return false;
            }
        };
        // The unit is subscribed to both buses, so release must unregister from both and from the
        // key dispatcher.
        getEventBus().register(this);
        KeyEventDispatcher.getInstance().registerObserver(onListener);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Panel panelView, int... layerIds) {
        // Expects at least one layer id whose view is an EasyImageView; this view must be set
        // before setPlayerSilent runs, since that method always updates its icon.
        volume_icon = (EasyImageView) panelView.getUnitView(layerIds[0]);
        volume_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the field, applies it to the player and stores it, then reports the
                // click for view tracking.
                isSilent = !isSilent;
                setPlayerSilent(isSilent);
                updateConfigKV(isSilent);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * 根据静音开关状态设置播放器静音及按钮图标
     */
    private void setPlayerSilent(boolean isSilent) {
        if (isSilent) {
            mPlayerContext.getMediaPlayerApi().setOutputMute(true);
            volume_icon.setImageDrawable(getContext().getResources()
                                                        .getDrawable(R.drawable.player_module_icon_volume_off));
        } else {
            // Only the unmute branch posts ReportAnchorTwo, and it posts on every call, even when
            // the player was already unmuted.
            EventBus.getDefault().post(new ReportAnchorTwo());
            mPlayerContext.getMediaPlayerApi().setOutputMute(false);
            volume_icon.setImageDrawable(getContext().getResources()
                                                        .getDrawable(R.drawable.player_module_icon_volume_on));
        }
    }


    /**
     * Writes to one of two KvConfig fields chosen by isSearchTvLive; isMuteConfig reads through
     * the same choice, so a value is read back only while that context flag is unchanged.
     */
    private void updateConfigKV(boolean isSilent) {
        if (mPlayerContext.isSearchTvLive()) {
            //直播源
            KvConfig.cachedFalseFlag = isSilent;
        } else {
            KvConfig.cachedTrueValue = isSilent;
        }
    }

    /**
     * Mutes without storing the choice and without updating isSilent.
     */
    @Subscribe
    public void onTvVolumeSilentByArticlePlayerEvent(Pulser pulser) {
        // 单页播放器要求静音
        setPlayerSilent(true);
    }

    @Subscribe
    public void onSwitchHDRDefEvent(SwitchHDRDefEvent event) {
        if (mPlayerContext != null && mPlayerContext.isTvLive()) {
            isNormalHand = false;
        }
    }

    /**
     * Acts only when the stored setting is muted: it unmutes and stores the unmuted choice.
     */
    @Subscribe
    public void onTvDialogVolumeEvent(Blinker blinker) {
        // 收到弹窗静音事件
        if (isMuteConfig()) {
            // 设置为非静音
            setPlayerSilent(false);
            updateConfigKV(false);
        }
    }

    @Subscribe
    public void muteSwitchMethod(MuteSwitchEvent muteSwitchEvent) {
        mPlayerContext.getVideoInfo();
        // The event's isMute is applied and stored only for TV live.
        if (muteSwitchEvent != null && isTvLive()) {
            setPlayerSilent(muteSwitchEvent.isMute);
            updateConfigKV(muteSwitchEvent.isMute);

        }
    }

    @Subscribe public void onHandTvHdrVolumeEvent(HandTvHdrVolumeEvent event) {
        // Unlike most handlers, this one skips the TV live check and applies the stored setting
        // without writing it back.
        isSilent = isMuteConfig();
        setPlayerSilent(isSilent);
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED) {
            mPlayerContext.getVideoInfo();
            if (isTvLive()) {
                // 每次视频准备好时重置该标记
                KvConfig.cachedTrueFlag = Boolean.FALSE;
                // Example: after an HDR switch isNormalHand is false, so this prepare keeps the
                // current mute; it is then set true, so the next prepare reloads the stored
                // setting again.
                if (isNormalHand) {
                    isSilent = isMuteConfig();
                    setPlayerSilent(isSilent);
                }
                isNormalHand = true;
                LogHelper.logInfo(TAG,"onUpdatePlayerStateEvent-----------------" + isSilent);
            }
        }
        if (PlayerState.isPlayingState(event.getPlayerState())) {
            if (needShowMainControllerWhenFirstPlay) {
                // The visibility event is posted when the definition cannot be read, or when it is
                // none of HDR audio vivid, fake HDR audio vivid, HDR or audio vivid; for any of
                // those four, nothing is posted.
                if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null
                        || mPlayerContext.getVideoInfo()
                                            .getCurrentDefinition() == null || (
                        !mPlayerContext.getVideoInfo()
                                                        .getCurrentDefinition()
                                                        .isHDRAudioVivid() && !mPlayerContext.getVideoInfo()
                                                                                            .getCurrentDefinition()
                                                                                            .isHDRFakeAudioVivid() && !mPlayerContext.getVideoInfo()
                                                                                                                                        .getCurrentDefinition()
                                                                                                                                        .isHDR() && !mPlayerContext.getVideoInfo()
                                                                                                                                                                    .getCurrentDefinition()
                                                                                                                                                                    .isAudioVivid())) {
                    getEventBus().post(new MainControllerVisibilityEvent(1));
                }
                // Cleared whether or not the event was posted, so one arming yields at most one
                // check.
                needShowMainControllerWhenFirstPlay = false;
            }
        }
    }

    private void refreshEntry() {
        if (canShowEntry()) {
            UIHelper.setViewVisibility(volume_icon, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(volume_icon, View.GONE);
        }
    }

    /**
     * Needs video info that reports TV live, and hides the button only when casting is both
     * flagged here and reported by the context.
     */
    private boolean canShowEntry() {
        return mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo()
                                                                                                .isTvLive() && !(isCasted && mPlayerContext.isCasting());
    }

    @Subscribe
    public void OnLoadVideoEvent(LoadVideoEvent event) {
        // Button visibility is recomputed on each video load.
        refreshEntry();
    }

    /**
     * 是否有静音开关配置
     */
    private boolean isMuteConfig() {
        // Reads the same field that updateConfigKV writes for the current context.
        if (mPlayerContext.isSearchTvLive()) {
            return KvConfig.cachedFalseFlag;
        } else {
            return KvConfig.cachedTrueValue;
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        isCasted = false;
        refreshEntry();
    }

    @Subscribe
    public void onGetVideoInfoEvent(GetVideoInfoEvent event) {
        mPlayerContext.getVideoInfo();
        if (curPlayerScreenStyleOperable() && isTvLive()) {
            // Arms the first-play check only when the screen style is operable and the video is TV
            // live.
            needShowMainControllerWhenFirstPlay = true;
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Only states 1 and 11 change isCasted; any other state leaves the button as it is.
        if (event.getState() == 1) {
            isCasted = true;
            refreshEntry();
        } else if (event.getState() == 11) {
            isCasted = false;
            refreshEntry();
        }
    }

    @Override
    public void show() {
        // Shows the button without consulting canShowEntry.
        UIHelper.setViewVisibility(volume_icon, View.VISIBLE);
        super.show();
    }

    @Override
    public void hide() {
        UIHelper.setViewVisibility(volume_icon, View.GONE);
        super.hide();
    }

    @Override
    public void reset() {
        // Without video info the mute is left unchanged.
        if (mPlayerContext.getVideoInfo() == null) {
            return;
        }
        if (isTvLive()) {
            // Applies the stored setting but leaves isSilent as it was.
            setPlayerSilent(isMuteConfig());
        }
    }

    /**
     * 当前是否为电视直播
     */
    private boolean isTvLive() {

        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            // Requires video info to be present before asking the context.
            return mPlayerContext.isTvLive();
        } else {
            return false;
        }
    }


    @Override
    public void release() {
        super.release();
        // 单页离开的时候，重置一下静音状态的配置。
        resetSearchTvConfigOnDestroy();
        getEventBus().unregister(this);
        KeyEventDispatcher.getInstance().unregisterObserver(onListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 单页离开的时候，重置一下静音状态的配置。
     */
    private void resetSearchTvConfigOnDestroy() {
        if (mPlayerContext != null) {
            if (mPlayerContext.isSearchTvLive()) {
                // The stored setting is cleared only for search TV live, and only when there is no
                // activity or the activity is finishing, so a release without leaving the page
                // keeps it.
                if (mPlayerContext.getActivity() == null || mPlayerContext.getActivity()
                                                                            .isFinishing()) {
                    updateConfigKV(false);
                }
            }
        }
    }

    @Subscribe public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        mPlayerContext.getVideoInfo();
        PlayerScreenStyle newPlayerScreenStyle = event.newPlayerScreenStyle;
        // Entering either LW screen style on TV live forces unmute and stores it.
        if ((newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW || newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) && isTvLive()) {
            isSilent = false;
            setPlayerSilent(isSilent);
            updateConfigKV(isSilent);
        }
    }

    @Subscribe public void onPictureInPictureModeChangedEvent(PictureInPictureModeChangeEvent event) {
        // Entering picture-in-picture on TV live forces unmute and stores it; leaving the mode
        // changes nothing.
        if (event.isInPictureInPictureMode() && isTvLive()) {
            setPlayerSilent(false);
            updateConfigKV(false);
        }
    }

}
