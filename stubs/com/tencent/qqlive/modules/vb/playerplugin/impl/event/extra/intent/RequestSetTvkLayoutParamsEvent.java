// Stand-in for RequestSetTvkLayoutParamsEvent of the player/view module SDK, which is not served: asks the player to lay out its video view; unset sizes stay null.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class RequestSetTvkLayoutParamsEvent extends BasePlayerIntentEvent {
    public VmtTvkLayoutParams layoutParams;

    public RequestSetTvkLayoutParamsEvent(VmtTvkLayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public static class VmtTvkLayoutParams {
        public Integer width;
        public Integer height;
        public Integer leftMargin;
        public Integer topMargin;
        public Integer rightMargin;
        public Integer bottomMargin;

        public Integer getBottomMargin() { return bottomMargin; }
        public Integer getHeight() { return height; }
        public Integer getLeftMargin() { return leftMargin; }
        public Integer getRightMargin() { return rightMargin; }
        public Integer getTopMargin() { return topMargin; }
        public Integer getWidth() { return width; }
    }
}
