/*
 * Event pairing a LayerType with an enable flag, both stored as public fields by the constructor
 * unless a PatchRedirectCenter redirector takes the call.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;

/**
 * 主控层可交互状态
 */
public class MainLayerEnableEvent {

    public LayerType mLayerType;

    public boolean mEnable;


    public MainLayerEnableEvent(LayerType layerType, boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6798, (short) 1);
        if (redirector != null) {
            // With more than one argument, the redirector receives this and the arguments packed
            // into an Object array, with enable boxed by Boolean.valueOf.
            redirector.redirect((short) 1, new Object[]{this, layerType, Boolean.valueOf(enable)});
            return;
        }
        mLayerType = layerType;
        mEnable = enable;
    }

}
