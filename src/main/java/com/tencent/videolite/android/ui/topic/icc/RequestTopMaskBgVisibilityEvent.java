/*
 * Event with one final visible flag, set and read directly with no PatchRedirectCenter lookup.
 */
package com.tencent.videolite.android.ui.topic.icc;

import app.icc.registry.Event;

public final class RequestTopMaskBgVisibilityEvent implements Event {
    public final boolean visible;

    public final boolean getVisible() {
        return this.visible;
    }

    public RequestTopMaskBgVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
