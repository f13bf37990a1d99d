/*
 * Has no fields or logic, so its type is the only information it carries.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

public class GetTvMaxPlayBackTimeRequestEvent {
    public GetTvMaxPlayBackTimeRequestEvent() {
    }
}
