// Stand-in for IVMTMutexGroupService of the player/view module SDK, which is not served: shows and drops views under their mutex group rules.
package com.tencent.qqlive.modules.vb.mutexgroupplugin.impl;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseViewModel;

public interface IVMTMutexGroupService {
    void deleteMutexView(VMTBaseViewModel viewModel);

    void requestShowPluginView(VMTBaseViewModel viewModel, int visibility);
}
