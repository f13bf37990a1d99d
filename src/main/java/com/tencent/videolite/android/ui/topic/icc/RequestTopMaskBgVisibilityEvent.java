package com.tencent.videolite.android.ui.topic.icc;

import com.elvomex.icc.event.IccEvent;

public final class RequestTopMaskBgVisibilityEvent implements IccEvent {
    public final boolean visible;

    public final boolean getVisible() {
        return this.visible;
    }

    public RequestTopMaskBgVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
