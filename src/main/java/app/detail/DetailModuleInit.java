/*
 * Wires the detail-page module into the shared registry at startup. init stores the application
 * context, then installs the page classes, factories, callbacks and converter map that
 * ZalreZoRegistry hands out later. When no redirect handler is present, getAppContext returns null
 * until init has run once. Each method first asks the patch redirector for a handler and delegates
 * to it when one is returned.
 */
package app.detail;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.VideoDetailFloatFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;

import java.util.HashMap;

import app.detail.dispatch.ConfigChangeDispatcher;
import app.detail.dispatch.LandscapeDispatcher;
import app.player.factory.CommonZalreZoFactory;
import app.player.factory.VideoPreloaderAdapter;
import app.player.position.PositionMgrFactory;
import app.feed.player.detail.ZalreZoRegistry;
import app.player.core.VideoDataConverter;

public class DetailModuleInit {

    /**
     * Only the application context is stored here, never the caller's own context, so a passed-in
     * Activity is not held by this static field.
     */
    public static Context appContext;

    public DetailModuleInit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8848, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static Context getAppContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8848, (short) 3);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 3);
        }
        return appContext;
    }

    public static void init(Context context, HashMap<Class, VideoDataConverter.Converter> videoTypeMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8848, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, videoTypeMap);
            // The return skips all of the setup below, so when a handler is present, filling the
            // context and the registry is left to it.
            return;
        }
        appContext = context.getApplicationContext();
        ZalreZoRegistry.setFirstPageClass(VideoDetailFloatFragment.class);
        ZalreZoRegistry.setPortraitPageClass(PortraitDetailFragment.class);
        ZalreZoRegistry.setAttachFactory(new CommonZalreZoFactory());
        ZalreZoRegistry.setViewHolder(new PositionMgrFactory());
        ZalreZoRegistry.setFeedCallback(new LandscapeDispatcher());
        ZalreZoRegistry.setLayerCallback(new ConfigChangeDispatcher());
        ZalreZoRegistry.setPortraitLayerHolder(new VideoPreloaderAdapter());
        // The class-to-converter map is passed on as given; this method neither copies nor checks
        // it.
        ZalreZoRegistry.registerAttachLayers(videoTypeMap);
    }
}
