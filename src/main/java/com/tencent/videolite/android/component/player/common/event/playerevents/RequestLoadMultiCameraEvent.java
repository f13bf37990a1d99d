package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 请求查询多机位信息
 */
public class RequestLoadMultiCameraEvent {

}
