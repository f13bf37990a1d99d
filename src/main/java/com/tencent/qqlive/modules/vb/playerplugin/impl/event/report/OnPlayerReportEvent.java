package com.tencent.qqlive.modules.vb.playerplugin.impl.event.report;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent;

/**
 * '播放器上报'事件。注意：播放器动态播放上报的VMTPlayerInfo，通过{@link IVMTPlayerContext#getPlayerInfo()}获取，事件内不附带。
 */
public class OnPlayerReportEvent extends BasePlayerStateEvent {
}
