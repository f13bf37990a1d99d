/*
 * Declares one query for the current VMT player state, returned inside a VMTValueWrapper.
 */
package com.tencent.videolite.android.component.player.pureplayer.plugin;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;

public interface IPageReceiverDelegate {
    VMTValueWrapper<VMTPlayerState> getCurrentState();
}
