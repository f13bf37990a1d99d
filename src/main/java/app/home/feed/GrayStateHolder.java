/*
 * Pairs a GrayStateEnum with an enabled flag that stays false unless the two-argument constructor
 * sets it; both fields are public, so code can also read them without the getters.
 */
package app.home.feed;

import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;

public class GrayStateHolder {
    public GrayStateEnum grayState;
    public boolean enabled = false;

    public GrayStateHolder(GrayStateEnum grayState) {
        this.grayState = grayState;
    }

    public GrayStateHolder(GrayStateEnum grayState, boolean enabled) {
        this.grayState = grayState;
        this.enabled = enabled;
    }

    public GrayStateEnum getGrayState() {
        return this.grayState;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
