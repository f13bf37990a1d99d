package com.tencent.videolite.android.business.framework.event;

import java.util.Map;

/**
 * Asks the host page to open the match center with the given jump parameters.
 */
public class MatchCenterJumpEvent {
    public Map<String, String> params;

    public MatchCenterJumpEvent(Map<String, String> params) {
        this.params = params;
    }
}
