/*
 * Extends TVKRichMediaFeature only by adding a public setter for the inherited activated flag.
 */
package com.tencent.qqlive.tvkplayer.h.b;

import com.tencent.qqlive.tvkplayer.api.richmedia.TVKRichMediaFeature;

public class ActivatableRichMediaFeature extends TVKRichMediaFeature {

    /**
     * Writes the inherited mActivated field directly, with no checks.
     */
    public void setActivated(boolean activated) {
        mActivated = activated;
    }

    public ActivatableRichMediaFeature(String id) {
        super(id);
    }
}
