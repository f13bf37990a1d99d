// Stand-in for RequestCaptureImageEvent of the player/view module SDK, which is not served: asks the player to capture frames.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class RequestCaptureImageEvent extends BasePlayerIntentEvent {
    public final int id;
    public final int width;
    public final int height;

    public RequestCaptureImageEvent(int id, int width, int height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }
}
