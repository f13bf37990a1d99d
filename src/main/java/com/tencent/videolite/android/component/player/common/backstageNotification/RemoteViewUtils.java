/*
 * Holds the layout description last written by BackstagePlayService's start command.
 */
package com.tencent.videolite.android.component.player.common.backstageNotification;

public class RemoteViewUtils {
    public static String lastRemoteLayout;

}
