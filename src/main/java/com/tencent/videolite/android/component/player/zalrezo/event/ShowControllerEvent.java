/*
 * Empty marker; in FeedControllerUIEventMgr, receiving it only sets isNeedHand to true.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class ShowControllerEvent {

    public ShowControllerEvent() {

    }
}
