/*
 * Decides which view model is shown in each mutex group. Visibility requests arrive as
 * RequestSetPluginViewVisibilityEvent through the receiver into processMutex. processMutex
 * validates the model, asks shouldAddToMutexGroup whether an occupant blocks it, applies the
 * visibility, and then updates mShowingViewModels. That map holds one showing model per group
 * name, is shared read-only through the plugin info, is sent in a state-changed event after
 * updates, and is cleared on detach.
 */
package com.tencent.qqlive.modules.vb.mutexgroupplugin.impl;

import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.mutexgroupplugin.IVMTMutexGroupPluginDataSource;
import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTBasePluginViewConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.mutexgroup.VMTMutexGroupIndex;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseViewModel;
import com.tencent.qqlive.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * 互斥组插件
 *
 */

public class VMTMutexGroupPlugin extends
        VMTBasePlugin<IVMTMutexGroupPluginDataSource,
                VMTBasePluginInfo,
                VMTBasePluginViewConfig> implements IVMTMutexGroupService {

    public static final String TAG = "VMTMutexGroupPlugin";

    /**
     * Wraps mShowingViewModels, so readers see later puts and removes without needing a new info
     * object.
     */
    public final VMTMutexGroupPluginInfo mPluginInfo;

    /**
     * Maps a group name to the model currently shown in it. One model occupies several groups at
     * once when its class is indexed under more than one group.
     */
    public final Map<String, VMTBaseMutexViewModel> mShowingViewModels = new ArrayMap<>();

    public VMTMutexGroupPlugin() {
        mPluginInfo = new VMTMutexGroupPluginInfo(mShowingViewModels);
    }

    @Override
    public Class<? extends VMTBasePluginReceiver<? extends VMTBasePlugin<?, ?, ?>>> getDefaultReceiverType() {
        return VMTMutexGroupReceiver.class;
    }

    @NonNull
    @Override
    public VMTPluginReuseLevel getReuseLevel() {
        return VMTPluginReuseLevel.DISABLE;
    }

    @Nullable
    @Override
    public VMTBasePluginInfo getSharedInfo() {
        return mPluginInfo;
    }

    @Override
    public void didDetachFromPlayer() {
        super.didDetachFromPlayer();
        // Empties every group slot so a later attach starts clean. The views themselves are not
        // hidden here.
        mShowingViewModels.clear();
    }

    /**
     * Visibility is applied before the map is updated. A refused show leaves the view's visibility
     * untouched. Hiding is never refused.
     */
    public synchronized void processMutex(VMTBaseMutexViewModel viewModel, int visibility) {
        if (viewModel == null) {
            return;
        }
        // Models that are outside the mutex index, have no group list, or have no identifier
        // bypass the groups entirely and get the visibility directly.
        if (!isMutexViewLegal(viewModel)) {
            //不是合规的互斥view
            viewModel.realSetVisibility(visibility);
            return;
        }

        boolean shouldAddToMutexGroup = shouldAddToMutexGroup(viewModel);
        if (visibility == View.VISIBLE && !shouldAddToMutexGroup) {
            //不应加入互斥组，放弃显示
            return;
        }
        //隐藏时从互斥组移除，显示时加入互斥组
        viewModel.realSetVisibility(visibility);

        if (visibility != View.VISIBLE) {
            removeFromMutexGroup(viewModel);
        } else {
            addToMutexGroup(viewModel);
        }
    }

    private boolean isMutexViewLegal(VMTBaseMutexViewModel viewModel) {
        if (!VMTMutexGroupIndex.isMutex(viewModel.getClass())) {
            //不是合规的互斥view
            return false;
        }
        if (VMTMutexGroupIndex.getMutexGroup(viewModel.getClass()) == null) {
            //不是合规的互斥view
            return false;
        }
        // Priority lists hold identifiers, so a model without one cannot be ranked.
        if (Utils.isEmpty(viewModel.getDefaultViewIdentify())) {
            return false;
        }
        return true;
    }


    /**
     * 判断新增view后不影响当前显示
     *
     * @return true 添加到指定的互斥组内，false不添加
     */
    private boolean shouldAddToMutexGroup(@NonNull VMTBaseMutexViewModel addedViewModel) {
        // Without a data source there are no priority lists, so every show is allowed.
        if (mDataSource ==null){
            return true;
        }
        List<String> mutexGroups = VMTMutexGroupIndex.getMutexGroup(addedViewModel.getClass());
        if (mutexGroups == null) {
            //未记录到互斥组中，直接返回
            return true;
        }
        for (String mutexGroup : mutexGroups) {
            List<String> priorityList = mDataSource.mutexViewPriorityListWithGroup(mutexGroup);
            // A group with no priority list, or with no current occupant, never blocks the show.
            if (priorityList==null){
                continue;
            }
            VMTBaseMutexViewModel curViewModel = mShowingViewModels.get(mutexGroup);
            if (curViewModel == null) {
                continue;
            }

            String curIdentify = curViewModel.getDefaultViewIdentify();
            String toShowIdentify = addedViewModel.getDefaultViewIdentify();
            // Both identifiers must be in the list, otherwise the group does not block. Example:
            // with list [a, b] and b showing, a request for a gives 0 < 1 and is refused. With a
            // showing, a request for b gives 1 < 0, which is false, so b replaces a.
            if (priorityList.contains(toShowIdentify) && priorityList.contains(curIdentify)
                    && priorityList.indexOf(toShowIdentify) < priorityList.indexOf(curIdentify)) {
                return false;
            }
        }
        return true;
    }

    /**
     * For each of the model's groups, evicts a different occupant by hiding it, then claims the
     * slot. Re-adding the model that already holds a group skips eviction. One state event is
     * posted after all groups are updated.
     */
    public void addToMutexGroup(@NonNull VMTBaseMutexViewModel mutexViewModel) {
        List<String> mutexGroups = VMTMutexGroupIndex.getMutexGroup(mutexViewModel.getClass());
        if (mutexGroups == null) {
            return;
        }
        for (String mutexGroup : mutexGroups) {
            VMTBaseMutexViewModel curViewModel = mShowingViewModels.get(mutexGroup);
            if (curViewModel != null && curViewModel != mutexViewModel) {
                VMTPlayerLogger.i(TAG, "before show mutexView: " + mutexViewModel.getDefaultViewIdentify() + "remove mutexGroup :" + mutexGroup + ", remove mutexView: " + curViewModel.getDefaultViewIdentify());
                removeCurShowingView(mutexGroup, false);
            }
            VMTPlayerLogger.i(TAG, "show mutexView: " + mutexViewModel.getDefaultViewIdentify() + "in mutexGroup: " + mutexGroup);
            mShowingViewModels.put(mutexGroup, mutexViewModel);
        }
        postEvent(new OnVMTMutexGroupStateChangedEvent(mPluginInfo.getMutexGroupState()));
    }

    /**
     * Frees only the groups this model currently occupies; groups held by another model are left
     * alone. Each freed slot sets the model INVISIBLE and posts its own state event.
     */
    public void removeFromMutexGroup(@NonNull VMTBaseMutexViewModel mutexViewModel) {
        List<String> mutexGroups = VMTMutexGroupIndex.getMutexGroup(mutexViewModel.getClass());
        if (mutexGroups == null) {
            return;
        }
        for (String mutexGroup : mutexGroups) {
            VMTBaseMutexViewModel curViewModel = mShowingViewModels.get(mutexGroup);
            if (curViewModel == mutexViewModel) {
                removeCurShowingView(mutexGroup, true);
            }
        }
    }


    /**
     * post is false when called from addToMutexGroup, because that method posts once itself after
     * claiming the slots.
     */
    private void removeCurShowingView(String mutexGroup, boolean post) {
        VMTPlayerLogger.i(TAG, "removeCurShowingView in mutexGroup:" + mutexGroup);
        VMTBaseMutexViewModel curViewModel = mShowingViewModels.get(mutexGroup);
        if (curViewModel != null) {
            curViewModel.realSetVisibility(View.INVISIBLE);
        }
        mShowingViewModels.remove(mutexGroup);
        if (post) {
            postEvent(new OnVMTMutexGroupStateChangedEvent(mPluginInfo.getMutexGroupState()));
        }
    }

    @Override
    public void requestShowPluginView(VMTBaseViewModel viewModel, int visibility) {
        // Goes through the event bus instead of calling processMutex directly, so the request
        // reaches the plugin via VMTMutexGroupReceiver.
        postEvent(new RequestSetPluginViewVisibilityEvent(viewModel, visibility));
    }

    @Override
    public void deleteMutexView(VMTBaseViewModel viewModel) {
        // Null is ignored. Otherwise the model leaves its groups without passing the validation in
        // processMutex.
        if (viewModel == null) {
            return;
        }
        removeFromMutexGroup(viewModel);
    }

}
