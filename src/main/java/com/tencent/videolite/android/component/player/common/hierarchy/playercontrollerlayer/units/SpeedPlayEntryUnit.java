/*
 * Shows the playback speed entry in the player controls and keeps its label and visibility in step
 * with the current video. It registers on the global event bus when constructed and unregisters in
 * release. Load, prepared-state, definition-switch, cast-state and speed-change events each re-run
 * `updateVisible`, `updateShowText` or both. Tapping the entry reports the element, then posts an
 * overlay event to open the speed overlay. The entry is hidden for live, time-shift, casting and
 * audio-vivid playback, and the audio-vivid case also forces playback back to 1.0x and broadcasts
 * that choice.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlaySpeedRatioChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefFinishEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlaySelectedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;

import n.z.h0.a.v2.report.ElementReport;

import org.greenrobot.eventbus.Subscribe;

/**
 * 倍速播放控制层
 */
public class SpeedPlayEntryUnit extends BaseUnit {
    /**
     * Bound in `initView` from the first view id, and dereferenced by every update method without
     * a null check.
     */
    public TextView entryView;

    public SpeedPlayEntryUnit(@NonNull PlayerContext playerContext, int... unitViewId) {
        super(playerContext, unitViewId);
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel unitContainer, int... unitViewId) {
        entryView = (TextView) unitContainer.getUnitView(unitViewId[0]);
        entryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ElementReport.bindSpeedElement(v);
                // Passing `true` asks for the speed overlay to be shown, not toggled.
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_SPEED_PLAY, true));
            }
        });
    }

    private void updateVisible() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // With no video info the current visibility is left untouched.
        if (videoInfo == null) {
            return;
        }
        if (videoInfo.isLive() || videoInfo.isTimeShift() || mPlayerContext.isCasting()) {
            //直播，回看隐藏
            entryView.setVisibility(View.GONE);
        } else if ((videoInfo.getCurrentDefinition() != null && videoInfo.getCurrentDefinition().isVideoAudioVivid())
                || DefinitionHelper.hasAudioVividAudioDefinition(mPlayerContext)) {
            //动态音轨隐藏，并且数据为1.0倍速，
            entryView.setVisibility(View.GONE);
            // These checks come after the entry is hidden, so it stays hidden even when the player
            // objects are missing and the speed is not reset.
            if (mPlayerContext.getMediaPlayerApi() == null
                    || mPlayerContext.getPlayerInfo() == null || mPlayerContext.getVideoInfo() == null) {
                return;
            }
            // Skipping when already at 1.0 stops a fresh `SpeedPlaySelectedEvent` being posted on
            // every refresh of an audio-vivid video.
            if (mPlayerContext.getPlayerInfo().getSpeedPlayRatio() == 1.0f) {
                return;
            }
            mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(1.0f);
            // An empty cid is sent as null rather than as an empty string.
            mPlayerContext.getGlobalEventBus().post(new SpeedPlaySelectedEvent(1.0f, TextUtils.isEmpty(mPlayerContext.getVideoInfo().getCid()) ? null
                    : mPlayerContext.getVideoInfo().getCid()));
        } else {
            entryView.setVisibility(View.VISIBLE);
        }
    }

    private void updateShowText() {
        // Reads the ratio from the player info, which must be non-null here.
        entryView.setText(getShowText(mPlayerContext.getPlayerInfo().getSpeedPlayRatio()));
    }

    private String getShowText(float ratio) {
        // The number is put before the "X" suffix, so 1.25f gives "1.25X". A ratio outside the
        // listed values returns a bare "X".
        String text = "X";
        // Exact float equality holds because each listed ratio is exactly representable, but a
        // computed ratio such as 1.1f falls through to the bare suffix.
        if (ratio == 0.5f) {
            text = "0.5" + text;
        } else if (ratio == 0.75f) {
            text = "0.75" + text;
        } else if (ratio == 1.0f) {
            text = "倍速";
        } else if (ratio == 1.25f) {
            text = "1.25" + text;
        } else if (ratio == 1.5f) {
            text = "1.5" + text;
        } else if (ratio == 2.0f) {
            text = "2" + text;
        } else if (ratio == 3.0f) {
            text = "3" + text;
        }
        return text;
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // High-quality VOD hides the entry outright and skips the label refresh.
        if (mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().isVodHighQuality()) {
            UIHelper.setViewVisibility(entryView, View.GONE);
        } else {
            updateVisible();
            updateShowText();
        }
    }

    @Subscribe
    public void onUpdatePlayerStatusEvent(UpdatePlayerStateEvent event) {
        // Only the prepared state refreshes the entry; other state changes are ignored.
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED) {
            updateVisible();
            updateShowText();
        }
    }

    @Subscribe
    public void onSwitchDefFinishEvent(SwitchDefFinishEvent event) {
        updateVisible();
        updateShowText();
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Both matched cast states only re-evaluate visibility; any other state leaves the entry
        // as it is and the label is not touched.
        if (event.getState() == 1) {
            updateVisible();
        } else if (event.getState() == 11) {
            updateVisible();
        }
    }

    @Subscribe
    public void onPlaySpeedRatioChangedEvent(PlaySpeedRatioChangedEvent event) {
        // A speed change alters only the label; visibility stays as the last refresh left it.
        updateShowText();
    }

    @Override
    public void reset() {
        // The entry stays hidden until a later load, prepared or definition event makes it visible
        // again.
        entryView.setVisibility(View.GONE);
    }

    @Override
    public void release() {
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }
}
