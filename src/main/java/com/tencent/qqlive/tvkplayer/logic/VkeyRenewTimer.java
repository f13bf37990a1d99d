/*
 * Runs a single delayed task on the shared scheduled executor that asks the asset player to update
 * its live vkey. The task is armed only when setVideoInfo receives the YSP live info type, and
 * each such call cancels the pending task first. The task does not rearm itself, so a further
 * setVideoInfo is needed for the next renewal.
 */
package com.tencent.qqlive.tvkplayer.logic;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.qqliveasset.api.ITVKQQLiveAssetPlayer;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKYSPLiveVideoInfo;
import com.tencent.thumbplayer.core.downloadproxy.utils.TVKThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VkeyRenewTimer {
    public TVKYSPLiveVideoInfo liveVideoInfo;
    public PlayerContext2 msgSender;
    public ITVKQQLiveAssetPlayer assetPlayer;
    public ScheduledFuture<?> renewFuture = null;

    public VkeyRenewTimer(PlayerContext2 sender, ITVKQQLiveAssetPlayer player) {
        msgSender = sender;
        assetPlayer = player;
    }

    public static void renewVkey(VkeyRenewTimer owner) {
        owner.requestVkeyUpdate();
    }

    public void setVideoInfo(TVKNetVideoInfo videoInfo) {
        if (videoInfo instanceof TVKYSPLiveVideoInfo) {
            liveVideoInfo = (TVKYSPLiveVideoInfo) videoInfo;
            scheduleRenew();
        }
    }

    public int getRenewIntervalMs() {
        // Requires liveVideoInfo to be set; an interval of zero or less falls back to 1800.
        return liveVideoInfo.getVkeyRenewInterval() > 0 ? liveVideoInfo.getVkeyRenewInterval() : 3600/2;
    }

    public void cancelRenew() {
        if (renewFuture != null) {
            // Passing true lets the executor interrupt the task if it is already running.
            renewFuture.cancel(true);
            renewFuture = null;
        }
    }

    private void scheduleRenew() {
        cancelRenew();
        // renew after 80% of the interval
        long intervalMs = getRenewIntervalMs() * 800;
        renewFuture = TVKThreadUtil.getScheduledExecutorServiceInstance().schedule(new Runnable() {
            @Override
            public void run() {
                VkeyRenewTimer.renewVkey(VkeyRenewTimer.this);
            }
        }, intervalMs, TimeUnit.MILLISECONDS);
    }

    private void requestVkeyUpdate() {
        // The same product used as the delay is passed on as the expiry value.
        int expireTimeMs = getRenewIntervalMs() * 800;
        assetPlayer.startUpdateLiveVkey(expireTimeMs);
    }
}
