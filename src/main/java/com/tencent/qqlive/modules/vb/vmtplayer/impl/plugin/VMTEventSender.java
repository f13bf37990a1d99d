/*
 * Routes three kinds of messages for one player: intent events go to a single receiving plugin
 * through the player's interceptor chain, while state events and plain objects are posted on the
 * player's EventBus. Receiving plugins are looked up by class through the plugin manager and
 * cached in mPluginCache; onPluginRemoved and clear drop cached plugins, since a cached entry is
 * returned without asking the manager again.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTIntentEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.event.IVMTStateEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.export.interceptor.IVMTIntentInterceptorCallback;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.IVMTEventSender;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTPlayerShadow;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VMTEventSender implements IVMTEventSender {
    public static final String TAG = "VMTEventSender";
    public final VMTPlayerShadow mPlayer;
    /**
     * Maps receiver class to plugin; only hits are stored, so a class with no plugin is looked up
     * in the manager again on every post.
     */
    public final HashMap<Class<?>, VMTBasePlugin<?, ?, ?>> mPluginCache;

    public VMTEventSender(VMTPlayerShadow metaRadarPlayer) {
        mPlayer = metaRadarPlayer;
        mPluginCache = new HashMap<>();
    }

    public void clear() {
        mPluginCache.clear();
    }

    public void onPluginRemoved(VMTBasePlugin<?, ?, ?> removedPlugin) {
        if (removedPlugin == null) {
            return;
        }
        // Scans every entry and compares by identity, since several class keys can point to the
        // same plugin; removal goes through the iterator to avoid a
        // ConcurrentModificationException.
        Iterator<Map.Entry<Class<?>, VMTBasePlugin<?, ?, ?>>> iterator = mPluginCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Class<?>, VMTBasePlugin<?, ?, ?>> entry = iterator.next();
            VMTBasePlugin<?, ?, ?> value = entry.getValue();
            if (value == removedPlugin) {
                iterator.remove();
            }
        }
    }

    public VMTBasePlugin<?, ?, ?> getPlugin(Class<?> pluginClazz) {
        VMTBasePlugin<?, ?, ?> plugin = mPluginCache.get(pluginClazz);
        if (plugin == null) {
            plugin = mPlayer.getPluginManager().findPlugin(pluginClazz, true);
            if (plugin != null) {
                mPluginCache.put(pluginClazz, plugin);
            }
        }
        return plugin;
    }

    @MainThread
    @Override
    public synchronized <T extends IVMTIntentEvent> boolean postEvent(@NonNull T event) {
        VMTPlayerTraceUtils.beginSection("postIntent_", event.getClass().getSimpleName());
        VMTBasePlugin<?, ?, ?> plugin = getPlugin(event.getReceiver());
        // The result only says a receiver was found; an interceptor can still stop delivery
        // afterwards, and the caller still gets true.
        boolean posted = plugin != null;
        if (posted) {
            handleIntercept(event, null, plugin);
        }
        VMTPlayerTraceUtils.endSection();
        return posted;
    }

    @Override
    public <T extends IVMTIntentEvent> boolean resumeEvent(@NonNull VMTBasePlugin<?, ?, ?> sender, @NonNull T event) {
        VMTPlayerTraceUtils.beginSection("resumeEvent_", event.getClass().getSimpleName());
        // Same as postEvent except that the sender is passed to the interceptor chain, where
        // postEvent passes null.
        VMTBasePlugin<?, ?, ?> plugin = getPlugin(event.getReceiver());
        boolean posted = plugin != null;
        if (posted) {
            handleIntercept(event, sender, plugin);
        }
        VMTPlayerTraceUtils.endSection();
        return posted;
    }

    private <T extends IVMTIntentEvent> void handleIntercept(@NonNull T event,
                                                             VMTBasePlugin<?, ?, ?> sender,
                                                             VMTBasePlugin<?, ?, ?> receiver) {
        // Delivery to the receiver happens only in onContinue; on interruption the event is
        // dropped and only logged.
        mPlayer.getInterceptorManager().intercept(sender, event, new IVMTIntentInterceptorCallback() {
            @Override
            public void onContinue() {
                VMTPlayerTraceUtils.beginSection("run_intentEvent_", event.getClass().getSimpleName());
                receiver.receiverEvent(event);
                VMTPlayerTraceUtils.endSection();
            }

            @Override
            public void onInterrupt(Throwable throwable) {
                VMTPlayerLogger.e(TAG, "VMTEventSender Post Event failed, termination by interceptor", throwable, mPlayer);
            }
        });
    }


    @MainThread
    @Override
    public boolean postEvent(@NonNull VMTBasePlugin<?, ?, ?> sender, @NonNull IVMTStateEvent event) {
        // The event declares which plugin class may send it; a sender that is not an instance of
        // that class posts nothing and gets false.
        if (event.getSender().isInstance(sender)) {
            VMTPlayerTraceUtils.beginSection("postState_", event.getClass().getSimpleName());
            mPlayer.getEventBus().post(event);
            VMTPlayerTraceUtils.endSection();
            return true;
        }
        return false;
    }

    @Override
    public boolean postEvent(@NonNull Object data) {
        VMTPlayerTraceUtils.beginSection("postNormal_", data.getClass().getSimpleName());
        // Posted with no sender check and always reported as sent.
        mPlayer.getEventBus().post(data);
        VMTPlayerTraceUtils.endSection();
        return true;
    }

    @Override
    public void cancelEventDelivery(@NonNull VMTBasePlugin<?, ?, ?> sender, @NonNull IVMTStateEvent event) {
        if (event.getSender().isInstance(sender)) {
            // EventBus accepts this only from a subscriber handling this same event on the posting
            // thread; the sender check above mirrors the one in postEvent.
            mPlayer.getEventBus().cancelEventDelivery(event);
            VMTPlayerLogger.d("VMTEventSender", "VMTEventSender.cancelEventDelivery: event=" + event.getClass().getSimpleName(), mPlayer);
        }
    }

}
