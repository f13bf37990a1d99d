/*
 * Shared info that exposes the mutex group plugin's group-to-model map to other components as a
 * read-only view.
 */
package com.tencent.qqlive.modules.vb.mutexgroupplugin.impl;

import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;

import java.util.Collections;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VMTMutexGroupPluginInfo extends VMTBasePluginInfo {

    public final Map<String, VMTBaseMutexViewModel> mMutexGroupState;

    public Map<String, VMTBaseMutexViewModel> getMutexGroupState() {
        return mMutexGroupState;
    }

    public VMTMutexGroupPluginInfo(Map<String, VMTBaseMutexViewModel> mutexGroupState) {
        // unmodifiableMap wraps the map instead of copying it, so changes the plugin makes to its
        // map show through here, while writes through this view throw.
        mMutexGroupState = Collections.unmodifiableMap(mutexGroupState);
    }

}
