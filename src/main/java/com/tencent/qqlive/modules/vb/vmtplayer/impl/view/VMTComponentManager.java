/*
 * Tracks the UI component view models that plugins register and places each one into one of the
 * registered plugin UI containers. A new component goes to the first container, in registration
 * order, whose onReceivedUIComponent accepts it. If none accepts it, the component waits in the
 * pending list, and each container registered later is offered every pending component. Components
 * are grouped by their plugin's class, so uninstalling a plugin or a config change reaches every
 * component of that class. Removing a container sends its components back to pending, and release
 * drops all of this state at once.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.IVMTPluginUIContainer;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VMTComponentManager {
    /**
     * Kept in registration order, which decides which container gets the first chance at a new
     * component.
     */
    public final List<IVMTPluginUIContainer> mContainers = new ArrayList<>();
    /**
     * Components that no container has accepted yet. A component routed through this class is
     * either in this list or a key of mComponentContainerMap, never both.
     */
    public final List<VMTBaseUIComponentViewModel> mPendingComponents = new ArrayList<>();
    /**
     * Keyed by the plugin's class rather than the instance, so two plugins of the same class share
     * one list.
     */
    public final Map<Class<?>, List<VMTBaseUIComponentViewModel>> mPluginComponentMap = new ArrayMap<>();
    /**
     * Records which container accepted each placed component, so the component can be destroyed in
     * that container later.
     */
    public final Map<VMTBaseUIComponentViewModel, IVMTPluginUIContainer> mComponentContainerMap = new ArrayMap<>();

    @NonNull
    private List<VMTBaseUIComponentViewModel> getComponentsOfContainer(@NonNull IVMTPluginUIContainer container) {
        // This is a linear scan over every placement because the map is keyed by component, not by
        // container.
        List<VMTBaseUIComponentViewModel> componentList = new ArrayList<>();
        for (Map.Entry<VMTBaseUIComponentViewModel, IVMTPluginUIContainer> entry : mComponentContainerMap.entrySet()) {
            if (entry.getValue() == container) {
                componentList.add(entry.getKey());
            }
        }
        return componentList;
    }

    @NonNull
    private List<VMTBaseUIComponentViewModel> getPluginComponentList(@NonNull VMTBasePlugin plugin) {
        // Creates and stores an empty list on first use, so even an unregister call for an unknown
        // plugin leaves an empty entry in the map.
        List<VMTBaseUIComponentViewModel> list = mPluginComponentMap.get(plugin.getClass());
        if (list == null) {
            list = new ArrayList<>();
            mPluginComponentMap.put(plugin.getClass(), list);
        }
        return list;
    }

    /**
     * The loop stops at the first container that accepts, so a component is held by at most one
     * container. If there are no containers, or all of them refuse, the component goes to pending.
     */
    private void toRegisterComponent(@NonNull VMTBaseUIComponentViewModel component) {
        boolean isInsert = false;
        for (IVMTPluginUIContainer container: mContainers) {
            if (container.onReceivedUIComponent(component)) {
                isInsert = true;
                mComponentContainerMap.put(component, container);
                break;
            }
        }
        if (!isInsert) {
            mPendingComponents.add(component);
        }
    }

    private void toUnregisterComponent(@NonNull VMTBaseUIComponentViewModel component) {
        // A pending component was never handed to a container, so only a placed component gets
        // onDestroyedUIComponent.
        if (!mPendingComponents.remove(component)) {
            IVMTPluginUIContainer container = mComponentContainerMap.remove(component);
            if (container != null) {
                container.onDestroyedUIComponent(component);
            }
        }
        // These teardown calls run for pending and placed components alike.
        component.onViewUninstalled();
        component.clearViewModel();
    }

    public void onPluginInstalled(@NonNull VMTBasePlugin plugin) {

    }

    public void onPluginUninstalled(@NonNull VMTBasePlugin plugin) {
        // The class entry is removed before the loop, so a later registerComponent for this class
        // starts with a fresh list.
        List<VMTBaseUIComponentViewModel> list = mPluginComponentMap.remove(plugin.getClass());
        if (list != null) {
            Iterator<VMTBaseUIComponentViewModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                VMTBaseUIComponentViewModel component = iterator.next();
                toUnregisterComponent(component);
                VMTViewUtils.checkActivityOnVmUnregisted(plugin, component);
            }
        }
    }

    public void onViewConfigChanged(@NonNull VMTBasePlugin plugin) {
        List<VMTBaseUIComponentViewModel> list = mPluginComponentMap.get(plugin.getClass());

        if (list == null) {
            return;
        }

        // 转为数组对list进行安全遍历
        int length = list.size();
        VMTBaseUIComponentViewModel[] components = new VMTBaseUIComponentViewModel[length];
        list.toArray(components);

        for (int i = 0; i < length; i++) {
            components[i].onViewConfigChanged();
        }
    }

    public void registerComponent(@NonNull VMTBasePlugin plugin, @NonNull VMTBaseUIComponentViewModel component) {
        List<VMTBaseUIComponentViewModel> list = getPluginComponentList(plugin);
        // A repeated registration of the same component for the same plugin class is ignored, so
        // the component is never offered twice.
        if (!list.contains(component)) {
            list.add(component);
            toRegisterComponent(component);
        }
    }

    public void registerContainer(@NonNull IVMTPluginUIContainer container) {

        // The container is added before the pending scan so that it also takes part in routing
        // future components.
        mContainers.add(container);

        // 重连等待列表里等待的控件
        Iterator<VMTBaseUIComponentViewModel> iterator = mPendingComponents.iterator();
        while (iterator.hasNext()) {
            VMTBaseUIComponentViewModel component = iterator.next();
            // Each pending component is offered only to this new container. Accepted components
            // leave pending through the iterator, which avoids modifying the list while it is
            // being iterated.
            if (container.onReceivedUIComponent(component)) {
                iterator.remove();
                mComponentContainerMap.put(component, container);
            }
        }
    }

    public void release() {
        // Only clearViewModel runs here. Containers get no onDestroyedUIComponent and components
        // get no onViewUninstalled, unlike the unregister paths. Pending components are reached
        // through their plugin lists.
        Collection<List<VMTBaseUIComponentViewModel>> components = mPluginComponentMap.values();
        for (List<VMTBaseUIComponentViewModel> subList: components) {
            for (VMTBaseUIComponentViewModel component: subList) {
                component.clearViewModel();
            }
        }

        mPendingComponents.clear();

        mContainers.clear();
        mComponentContainerMap.clear();

        mPluginComponentMap.clear();
    }

    public void unregisterComponent(@NonNull VMTBasePlugin plugin, @NonNull VMTBaseUIComponentViewModel component) {
        List<VMTBaseUIComponentViewModel> list = getPluginComponentList(plugin);
        // Only a component present in the plugin class's list is torn down; an unknown component
        // is ignored.
        if (list.remove(component)) {
            toUnregisterComponent(component);
            VMTViewUtils.checkActivityOnVmUnregisted(plugin, component);
        }
    }

    public void unregisterContainer(@NonNull IVMTPluginUIContainer container) {
        mContainers.remove(container);
        // The matches are collected into a separate list first because the loop removes entries
        // from mComponentContainerMap.
        List<VMTBaseUIComponentViewModel> components = getComponentsOfContainer(container);

        for (VMTBaseUIComponentViewModel component: components) {
            container.onDestroyedUIComponent(component);
            component.onViewUninstalled();
            mComponentContainerMap.remove(component);
            // Components are sent back to pending rather than dropped, and they stay in their
            // plugin lists, so a later registerContainer can take them again.
            mPendingComponents.add(component);
        }

    }
}
