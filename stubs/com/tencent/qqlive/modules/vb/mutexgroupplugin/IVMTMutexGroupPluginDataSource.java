// Stand-in for IVMTMutexGroupPluginDataSource of the player/view module SDK, which is not served: gives the view priority order of a mutex group.
package com.tencent.qqlive.modules.vb.mutexgroupplugin;

import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.IVMTPluginDataSource;

import java.util.List;

public interface IVMTMutexGroupPluginDataSource extends IVMTPluginDataSource {
    List<String> mutexViewPriorityListWithGroup(String mutexGroup);
}
