/*
 * Keeps a list of size-type listeners for each adaptive container and fans notifications out to
 * them. A listener can be attached to the nearest IAdaptiveContainer above a view, or to the
 * view's activity when that activity is a container. The View, Activity and Context overloads all
 * end in the private container-based register and unregister. notify looks up the container's list
 * and calls each listener, and IUISizeTypeChangeListener2 listeners also get the changed flag. The
 * map is keyed weakly, so an entry goes away once its container is no longer strongly reachable.
 */
package com.tencent.qqlive.modules.adaptive;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.qqlive.modules.login.ListenerMgr;

import java.util.WeakHashMap;

public class UISizeTypeChangeManager {
    public final String TAG = "UISizeTypeChangeManager";

    /**
     * INSTANCE is created when getInstance first loads this holder class, and JVM class
     * initialization makes that happen once.
     */
    public static class InstanceHolder {
        public static final UISizeTypeChangeManager INSTANCE = new UISizeTypeChangeManager();
    }
    private UISizeTypeChangeManager() { }

    public static UISizeTypeChangeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // container -> listener list
    public WeakHashMap<Object, ListenerMgr<IUISizeTypeChangeListener>> mListenerMgrMap = new WeakHashMap<>();

    /**
     * 注册到 View 所在的最近的 IAdaptiveContainer
     */
    public void registerContainer(View view, IUISizeTypeChangeListener listener) {
        // If no container is found, getContainer returns null and the call does nothing.
        register(AdaptiveUIUtils.getContainer(view), listener);
    }

    public void unregisterContainer(View view, IUISizeTypeChangeListener listener) {
        unregister(AdaptiveUIUtils.getContainer(view), listener);
    }

    /**
     * 注册到 View 所在的 Activity
     */
    public void register(View view, IUISizeTypeChangeListener listener) {
        // Unlike registerContainer, only the activity behind the content frame is used, and only
        // if it implements IAdaptiveContainer.
        register(AdaptiveUIUtils.getViewActivity(view), listener);
    }

    public void unregister(View view, IUISizeTypeChangeListener listener) {
        unregister(AdaptiveUIUtils.getViewActivity(view), listener);
    }

    public void register(Activity activity, IUISizeTypeChangeListener listener) {
        // Activities that are not containers, and null, are ignored without error.
        if (activity instanceof IAdaptiveContainer) {
            register((IAdaptiveContainer) activity, listener);
        }
    }

    public void unregister(Activity activity, IUISizeTypeChangeListener listener) {
        if (activity instanceof IAdaptiveContainer) {
            unregister((IAdaptiveContainer) activity, listener);
        }
    }

    @Deprecated
    public void register(Context context, IUISizeTypeChangeListener listener) {
        // Only Activity contexts are accepted, and then only activities that are containers.
        if (context instanceof Activity) {
            register((Activity) context, listener);
        }
    }

    @Deprecated
    public void unregister(Context context, IUISizeTypeChangeListener listener) {
        if (context instanceof IAdaptiveContainer) {
            unregister((IAdaptiveContainer) context, listener);
        }
    }

    private void register(IAdaptiveContainer container, IUISizeTypeChangeListener listener) {
        if (container == null) {
            return;
        }

        // A list is created lazily on the first registration and is kept even after its last
        // listener is unregistered.
        ListenerMgr<IUISizeTypeChangeListener> listenerMgr = mListenerMgrMap.get(container);
        if (listenerMgr == null) {
            listenerMgr = new ListenerMgr<>();
            mListenerMgrMap.put(container, listenerMgr);
        }
        listenerMgr.register(listener);
    }

    private void unregister(IAdaptiveContainer container, IUISizeTypeChangeListener listener) {
        if (container == null) {
            return;
        }

        // Unregistering from a container that never had listeners does nothing.
        ListenerMgr<IUISizeTypeChangeListener> listenerMgr = mListenerMgrMap.get(container);
        if (listenerMgr != null) {
            listenerMgr.unregister(listener);
        }
    }

    @Deprecated
    public void notify(final IAdaptiveContainer container, final UISizeType uiSizeType) {
        // register never stores a null key, so a null container finds no list and nothing is
        // notified.
        ListenerMgr<IUISizeTypeChangeListener> listenerMgr = mListenerMgrMap.get(container);
        if (listenerMgr != null) {
            listenerMgr.startNotify(new ListenerMgr.INotifyCallback<IUISizeTypeChangeListener>() {
                @Override
                public void onNotify(IUISizeTypeChangeListener listener) {
                    listener.onUISizeTypeChange(uiSizeType);
                }
            });
        }
    }

    public void notify(final IAdaptiveContainer container, final UISizeType uiSizeType, final boolean changed) {
        ListenerMgr<IUISizeTypeChangeListener> listenerMgr = mListenerMgrMap.get(container);
        if (listenerMgr != null) {
            listenerMgr.startNotify(new ListenerMgr.INotifyCallback<IUISizeTypeChangeListener>() {
                @Override
                public void onNotify(IUISizeTypeChangeListener listener) {
                    // Every listener gets the one-argument call first; an
                    // IUISizeTypeChangeListener2 then also gets the two-argument call, so it sees
                    // both.
                    listener.onUISizeTypeChange(uiSizeType);
                    if (listener instanceof IUISizeTypeChangeListener2) {
                        ((IUISizeTypeChangeListener2) listener).onUISizeTypeChange(uiSizeType, changed);
                    }
                }
            });
        }
    }

    @Deprecated
    public interface IUISizeTypeChangeListener {
        void onUISizeTypeChange(UISizeType uiSizeType);
    }

    public interface IUISizeTypeChangeListener2 extends  IUISizeTypeChangeListener {
        void onUISizeTypeChange(UISizeType uiSizeType, boolean changed);
    }

}
