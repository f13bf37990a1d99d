/*
 * Its only field, status, is never set here, so it is null until assigned.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class TvLiveBackAndFontEvent {
    public String status;

    public TvLiveBackAndFontEvent() {

    }
}
