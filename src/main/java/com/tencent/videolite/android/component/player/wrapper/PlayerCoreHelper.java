/*
 * Builds the player's view and player objects through the proxy factory returned by TVKSDKMgr.
 * createVideoView picks a view kind from the layer type, tags it, and wraps it in a
 * VideoViewWrapper. createMediaPlayer then builds a player bound to that wrapper's real view, so
 * the view must be created first. Both methods report through LogTools and return null when the
 * factory or view is unavailable, so callers must check for null.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;

import app.common.AppInitializer;

public final class PlayerCoreHelper {

    /**
     * The class has only static factories; the constructor does nothing unless a redirector takes
     * it.
     */
    public PlayerCoreHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8197, (short) 1);
        if (iPatchRedirector == null) {
            return;
        }
        iPatchRedirector.redirect((short) 1, (Object) this);
    }

    @Nullable
    public static ITVKMediaPlayer createMediaPlayer(Context context, VideoViewWrapper videoViewWrapper) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8197, (short) 3);
        if (iPatchRedirector != null) {
            return (ITVKMediaPlayer) iPatchRedirector.redirect((short) 3, (Object) context, (Object) videoViewWrapper);
        }
        // The factory is fetched on every call; a null factory is reported with an empty detail
        // string and yields null.
        ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
        if (proxyFactory == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_CreatePlayer_MediaPlayer", "", "TVKSDKMgr#getProxyFactory return null");
            return null;
        } else {
            // The player receives the application context rather than the caller's context, which
            // may be shorter-lived, plus the view unwrapped from the wrapper.
            return proxyFactory.createMediaPlayer(context.getApplicationContext(), videoViewWrapper.getRealVideoView());
        }
    }

    @Nullable
    public static VideoViewWrapper createVideoView(@NonNull PlayerLayerType playerLayerType) {
        ITVKVideoViewBase videoView;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8197, (short) 2);
        if (iPatchRedirector != null) {
            return (VideoViewWrapper) iPatchRedirector.redirect((short) 2, (Object) playerLayerType);
        }
        ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
        if (proxyFactory == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_CreatePlayer_VideoView", playerLayerType.name(), "TVKSDKMgr#getProxyFactory return null");
            return null;
        } else {
            // TEXTURE_VIEW uses createVideoView_Scroll, while SURFACE_VIEW and any other layer
            // type use createVideoView. Every branch uses the application context from
            // AppInitializer, not a caller-supplied one.
            switch (playerLayerType) {
                case SURFACE_VIEW:
                    videoView = proxyFactory.createVideoView(AppInitializer.getContext().getApplicationContext());
                    break;
                case TEXTURE_VIEW:
                    videoView = proxyFactory.createVideoView_Scroll(AppInitializer.getContext().getApplicationContext());
                    break;
                default:
                    videoView = proxyFactory.createVideoView(AppInitializer.getContext().getApplicationContext());
                    break;
            }
            // A null view is reported with the layer name and yields null. Otherwise the view is
            // cast to View, which assumes the factory returns one. It is given the module's view
            // id and an opaque black background, since -16777216 is 0xFF000000 in ARGB, and is
            // then wrapped.
            if (videoView == null) {
                LogTools.dispatchReport("PlayerTracer", "PlayerTrace_CreatePlayer_VideoView", playerLayerType.name(), "ProxyFactory#createVideoView return null");
                return null;
            }
            ((View) videoView).setId(R.id.player_module_mediaplayer_view);
            ((View) videoView).setBackgroundColor(-16777216);
            return new VideoViewWrapper(videoView);
        }
    }
}
