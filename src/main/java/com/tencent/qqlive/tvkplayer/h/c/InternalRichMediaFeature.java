/*
 * Extends TVKRichMediaFeature with public setters that write the inherited internal and activated
 * flags directly.
 */
package com.tencent.qqlive.tvkplayer.h.c;

import com.tencent.qqlive.tvkplayer.api.richmedia.TVKRichMediaFeature;

public class InternalRichMediaFeature extends TVKRichMediaFeature {

    public void setInternal(boolean internal) {
        mInternal = internal;
    }

    public void setActivated(boolean activated) {
        mActivated = activated;
    }

    /**
     * Passes the id unchanged to the TVKRichMediaFeature constructor.
     */
    public InternalRichMediaFeature(String id) {
        super(id);
    }
}
