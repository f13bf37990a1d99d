/*
 * Event that carries a new title name for TV display, read through getName.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class UpdateTvTitleNameEvent {

    public String name;

    public String getName() {
        return name;
    }

    public UpdateTvTitleNameEvent(String name) {
        this.name = name;
    }
}
