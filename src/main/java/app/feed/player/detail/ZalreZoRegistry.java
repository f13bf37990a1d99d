/*
 * Acts as a static registry for classes and objects that other code stores once and reads back
 * through static getters: the first-page and portrait host classes, an ActivityLifecycleRegistry,
 * a PlayViewFactory, a PlayerFactory, a PreloadCallback and a ConfigurationChangeRegistry. Each
 * setter overwrites its field and each getter returns the current field, so the last registration
 * wins and a getter returns null until something is stored. registerAttachLayers keeps nothing
 * here and forwards its map to VideoDataConverter. Each static method returns the redirector's
 * result instead of touching the fields when one is registered.
 */
package app.feed.player.detail;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import app.player.core.PlayerFactory;
import app.player.core.VideoDataConverter;
import n.z.h0.a.t0.preload.PreloadCallback;
import app.player.lifecycle.ActivityLifecycleRegistry;
import app.player.lifecycle.ConfigurationChangeRegistry;
import app.player.playable.PlayViewFactory;

public class ZalreZoRegistry {

    /**
     * Hold Class objects bounded by the host interfaces, so any implementing class can be stored;
     * nothing in this class instantiates them.
     */
    public static Class<? extends FirstPagePlayerHost> firstPageClass;
    public static Class<? extends PortraitPlayerHost> portraitPageClass;

    /**
     * These public fields can be read and written directly, which bypasses the redirector checks
     * in the getters and setters.
     */
    public static ActivityLifecycleRegistry feedCallback;
    public static PlayViewFactory viewHolder;
    public static PlayerFactory attachLayerFactory;
    public static PreloadCallback portraitLayerHolder;
    public static ConfigurationChangeRegistry layerCallback;

    /**
     * All state is static, so instances of this class carry nothing.
     */
    public ZalreZoRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void setLayerCallback(ConfigurationChangeRegistry callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, callback);
            return;
        }
        // Overwrites any earlier callback; passing null makes getLayerCallback return null.
        layerCallback = callback;
    }

    public static void setFirstPageClass(Class<? extends FirstPagePlayerHost> clazz) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, clazz);
            return;
        }
        // Last call wins; the previously stored class is dropped.
        firstPageClass = clazz;
    }

    public static void setPortraitPageClass(Class<? extends PortraitPlayerHost> portraitPageClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, portraitPageClass);
            return;
        }
        // The parameter shadows the field, hence the class-qualified assignment.
        ZalreZoRegistry.portraitPageClass = portraitPageClass;
    }

    public static void setFeedCallback(ActivityLifecycleRegistry feedCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, feedCallback);
            return;
        }
        ZalreZoRegistry.feedCallback = feedCallback;
    }

    public static void setViewHolder(PlayViewFactory viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, viewHolder);
            return;
        }
        ZalreZoRegistry.viewHolder = viewHolder;
    }

    public static void setAttachFactory(PlayerFactory attachFactory) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, attachFactory);
            return;
        }
        // Stored in attachLayerFactory, the field that getAttachFactory returns.
        attachLayerFactory = attachFactory;
    }

    public static void setPortraitLayerHolder(PreloadCallback portraitLayerHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, portraitLayerHolder);
            return;
        }
        ZalreZoRegistry.portraitLayerHolder = portraitLayerHolder;
    }

    /**
     * Returns null until setPortraitLayerHolder or a direct field write stores a value.
     */
    public static PreloadCallback getPortraitLayerHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 14);
        if (redirector != null) {
            return (PreloadCallback) redirector.redirect((short) 14);
        }
        return portraitLayerHolder;
    }

    public static PlayViewFactory getViewHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 10);
        if (redirector != null) {
            return (PlayViewFactory) redirector.redirect((short) 10);
        }
        return viewHolder;
    }

    public static ActivityLifecycleRegistry getFeedCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 11);
        if (redirector != null) {
            return (ActivityLifecycleRegistry) redirector.redirect((short) 11);
        }
        return feedCallback;
    }

    public static ConfigurationChangeRegistry getLayerCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 12);
        if (redirector != null) {
            return (ConfigurationChangeRegistry) redirector.redirect((short) 12);
        }
        return layerCallback;
    }

    public static PlayerFactory getAttachFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 9);
        if (redirector != null) {
            return (PlayerFactory) redirector.redirect((short) 9);
        }
        return attachLayerFactory;
    }

    public static Class<? extends PortraitPlayerHost> getPortraitPageClass() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 16);
        if (redirector != null) {
            // The redirector's value is cast to raw Class, so its bound to PortraitPlayerHost is
            // not checked at runtime here.
            return (Class) redirector.redirect((short) 16);
        }
        return portraitPageClass;
    }

    public static Class<? extends FirstPagePlayerHost> getFirstPageClass() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 13);
        if (redirector != null) {
            // Same unchecked raw Class cast as in getPortraitPageClass.
            return (Class) redirector.redirect((short) 13);
        }
        return firstPageClass;
    }

    public static void registerAttachLayers(HashMap<Class, VideoDataConverter.Converter> converterList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8768, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, converterList);
            return;
        }
        // The map goes straight to VideoDataConverter.setConverters and this class keeps no
        // reference to it; each later call passes its new map the same way.
        VideoDataConverter.setConverters(converterList);
    }
}
