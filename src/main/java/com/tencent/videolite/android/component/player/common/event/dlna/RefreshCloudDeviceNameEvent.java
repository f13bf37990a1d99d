/*
 * Empty class, so only its type can carry meaning to a receiver.
 */
package com.tencent.videolite.android.component.player.common.event.dlna;

public class RefreshCloudDeviceNameEvent {
}
