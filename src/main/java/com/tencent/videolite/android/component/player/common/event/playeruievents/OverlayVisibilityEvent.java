/*
 * Event asking for an overlay of a given LayerType to be shown or hidden. The constructor sets
 * both fields, and getType and isNeedShow read them back. Every call is first offered to a
 * PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;

public class OverlayVisibilityEvent {
    /**
     * When false, this flag means a hide request for the layer in mType.
     */
    public LayerType mType;
    public boolean mNeedShow;

    public LayerType getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6800, (short) 2);
        if (redirector != null) {
            return (LayerType) redirector.redirect((short) 2, this);
        }
        return mType;
    }

    public boolean isNeedShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6800, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return mNeedShow;
    }

    /**
     * This constructor and its redirector call receive this, layerType and the boxed needShow
     * together in an Object array, because there is more than one argument.
     */
    public OverlayVisibilityEvent(LayerType layerType, boolean needShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6800, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, layerType, Boolean.valueOf(needShow)});
            return;
        }
        mType = layerType;
        mNeedShow = needShow;
    }
}
