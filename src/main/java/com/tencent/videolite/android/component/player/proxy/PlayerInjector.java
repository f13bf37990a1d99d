/*
 * Interface through which the player component asks the host app for a player key, an event bus,
 * user and device identifiers, process, foreground and test-environment flags and a VIP payment
 * page action, and reports log steps.
 */
package com.tencent.videolite.android.component.player.proxy;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public interface PlayerInjector {

    String getPlayerKey();

    EventBus getPlayerEventBus();

    String getGUID();

    String getUin();

    boolean isMainProc();

    boolean isForeGround();

    boolean isTestEnv();

    Action getVipPayPageAction(int vipPayPageType, @Nullable VideoInfo videoInfo);

    void onReportLog(int step, int errorCode, Map<String, String> params);
}
