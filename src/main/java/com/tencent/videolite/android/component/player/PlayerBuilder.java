/*
 * Collects player options through chained setters and turns them into a Player in build(). The
 * constructor seeds defaults: the layer type from PlayerModule, a screen style from the current
 * orientation and picture-in-picture mode, the LONG_VIDEO style and a 200 click animation time.
 * build() first forces a portrait screen style in split-screen or folded contexts. If caching was
 * requested it then tries PlayerPool; otherwise it creates the implementation that matches the
 * style and passes this builder to its constructor. Styles not handled in the switch are resolved
 * through PlayerModule's style supplier map. Each method first asks PatchRedirectCenter for a
 * redirector and hands the call to it when one is returned.
 */
package com.tencent.videolite.android.component.player;

import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.CutVideoPlayerImpl;
import com.tencent.videolite.android.component.player.event.HostEventDispatcher;
import com.tencent.videolite.android.component.player.zalrezo.ZalreZoImpl;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.liveplayer.LivePlayerImpl;
import com.tencent.videolite.android.component.player.longvideo_player.LongVideoPlayerImpl;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.momentliveplayer.DranoZoPlayerImpl;
import com.tencent.videolite.android.component.player.multiliveplayer.QuataVanPlayerImpl;
import com.tencent.videolite.android.component.player.portraitliveplayer.PortraitLivePlayerImpl;
import com.tencent.videolite.android.component.player.portraitplayer.PortraitFeedLivePlayerImpl;
import com.tencent.videolite.android.component.player.portraitplayer.PortraitPlayerImpl;
import com.tencent.videolite.android.component.player.portraitplayer.PortraitZalreZoImpl;
import com.tencent.videolite.android.component.player.pureplayer.PurePlayerImpl;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.ui.util.ContextUtil;
import app.fold.base.FoldPostureHelper;
import app.split.SplitScreenHelper;

public final class PlayerBuilder {

    /**
     * Object the player is hosted by. fixPlayerScreenStyle resolves a Context from it, so it
     * should be set before build.
     */
    public Object mHost;
    /**
     * Container and competition view are stored and returned through getters; the builder itself
     * does not read them.
     */
    public ViewGroup mPlayerContainer;
    public ViewGroup mCompetitionView;

    /**
     * The fields are public, so direct writes bypass the null checks in style, playerScreenStyle
     * and playerLayerType.
     */
    public PlayerLayerType mPlayerLayerType;
    public PlayerScreenStyle mPlayerScreenStyle;
    public PlayerStyle mPlayerStyle;
    /**
     * Defaults to 200 in the constructor. clickAnimTime stores any value without a range check.
     */
    public int mClickAnimTime;

    public HostEventDispatcher mHostEventDispatcher;
    /**
     * Stays null until the first addLayerInjector call.
     */
    public List<LayerInjector> mLayerInjectors;

    /**
     * When true, build asks PlayerPool for a player before creating a new one.
     */
    public boolean mCache;

    public PlayerBuilder() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 1);
        if (iPatchRedirector != null) {
            // When a redirector is returned, the call is handed over and the defaults below are
            // not assigned. All fields are then left at null, false or 0.
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.mPlayerLayerType = PlayerModule.getDefaultLayerType();
        int orientation = AppContextHolder.getAppContext().getResources().getConfiguration().orientation;
        LogTools.logInfo2("PlayerBuilder", "orientation = " + orientation + ",playerStyle = " + this.mPlayerStyle);
        // Android reports 1 for portrait and 2 for landscape. Any other value, such as undefined,
        // also falls back to PORTRAIT_SW.
        if (orientation == 1) {
            this.mPlayerScreenStyle = PlayerScreenStyle.PORTRAIT_SW;
        } else if (orientation == 2) {
            this.mPlayerScreenStyle = PlayerScreenStyle.LANDSCAPE_LW;
        } else {
            this.mPlayerScreenStyle = PlayerScreenStyle.PORTRAIT_SW;
        }
        // Picture-in-picture overrides the orientation result, so even a landscape device starts
        // with PORTRAIT_SW.
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            this.mPlayerScreenStyle = PlayerScreenStyle.PORTRAIT_SW;
        }
        // LONG_VIDEO remains the style when style() is never called or is only given null.
        this.mPlayerStyle = PlayerStyle.LONG_VIDEO;
        this.mClickAnimTime = 200;
    }

    /**
     * Static entry point that returns a fresh builder with the constructor's defaults when no
     * redirector is returned.
     */
    public static PlayerBuilder newBuilder() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 2);
        return iPatchRedirector != null ? (PlayerBuilder) iPatchRedirector.redirect((short) 2) : new PlayerBuilder();
    }

    public PlayerBuilder host(Object host) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 3, (Object) this, host);
        }
        this.mHost = host;
        return this;
    }

    public PlayerBuilder container(ViewGroup viewGroup) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 4, (Object) this, (Object) viewGroup);
        }
        this.mPlayerContainer = viewGroup;
        return this;
    }

    public PlayerBuilder competitionView(ViewGroup viewGroup) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 5, (Object) this, (Object) viewGroup);
        }
        this.mCompetitionView = viewGroup;
        return this;
    }

    /**
     * A null argument is ignored and keeps the current style. The same rule holds for
     * playerScreenStyle and playerLayerType. By contrast, host, container, competitionView and
     * hostEventDispatcher store null as given.
     */
    public PlayerBuilder style(PlayerStyle playerStyle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 6);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 6, (Object) this, (Object) playerStyle);
        }
        if (playerStyle != null) {
            this.mPlayerStyle = playerStyle;
        }
        return this;
    }

    /**
     * An explicit screen style can still be replaced with PORTRAIT_SW by fixPlayerScreenStyle
     * during build.
     */
    public PlayerBuilder playerScreenStyle(PlayerScreenStyle playerScreenStyle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 7);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 7, (Object) this, (Object) playerScreenStyle);
        }
        if (playerScreenStyle != null) {
            this.mPlayerScreenStyle = playerScreenStyle;
        }
        return this;
    }

    public PlayerBuilder playerLayerType(PlayerLayerType playerLayerType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 8);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 8, (Object) this, (Object) playerLayerType);
        }
        if (playerLayerType != null) {
            this.mPlayerLayerType = playerLayerType;
        }
        return this;
    }

    public PlayerBuilder hostEventDispatcher(HostEventDispatcher hostEventDispatcher) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 9);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 9, (Object) this, (Object) hostEventDispatcher);
        }
        this.mHostEventDispatcher = hostEventDispatcher;
        return this;
    }

    /**
     * Creates the list on first use and appends injectors in call order. Null and repeated
     * injectors are appended as they are.
     */
    public PlayerBuilder addLayerInjector(LayerInjector layerInjector) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 10);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 10, (Object) this, (Object) layerInjector);
        }
        if (this.mLayerInjectors == null) {
            this.mLayerInjectors = new ArrayList();
        }
        this.mLayerInjectors.add(layerInjector);
        return this;
    }

    public PlayerBuilder cache(boolean cache) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 11);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 11, (Object) this, cache);
        }
        this.mCache = cache;
        return this;
    }

    public PlayerBuilder clickAnimTime(int clickAnimTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 12);
        if (iPatchRedirector != null) {
            return (PlayerBuilder) iPatchRedirector.redirect((short) 12, (Object) this, clickAnimTime);
        }
        this.mClickAnimTime = clickAnimTime;
        return this;
    }

    public Object getHost() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 13);
        return iPatchRedirector != null ? iPatchRedirector.redirect((short) 13, (Object) this) : this.mHost;
    }

    public ViewGroup getPlayerContainer() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 14);
        return iPatchRedirector != null ? (ViewGroup) iPatchRedirector.redirect((short) 14, (Object) this) : this.mPlayerContainer;
    }

    public ViewGroup getCompetitionView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 15);
        return iPatchRedirector != null ? (ViewGroup) iPatchRedirector.redirect((short) 15, (Object) this) : this.mCompetitionView;
    }

    public PlayerStyle getPlayerStyle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 16);
        return iPatchRedirector != null ? (PlayerStyle) iPatchRedirector.redirect((short) 16, (Object) this) : this.mPlayerStyle;
    }

    public PlayerScreenStyle getPlayerScreenStyle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 17);
        return iPatchRedirector != null ? (PlayerScreenStyle) iPatchRedirector.redirect((short) 17, (Object) this) : this.mPlayerScreenStyle;
    }

    public PlayerLayerType getPlayerLayerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 18);
        return iPatchRedirector != null ? (PlayerLayerType) iPatchRedirector.redirect((short) 18, (Object) this) : this.mPlayerLayerType;
    }

    public HostEventDispatcher getHostEventDispatcher() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 19);
        return iPatchRedirector != null ? (HostEventDispatcher) iPatchRedirector.redirect((short) 19, (Object) this) : this.mHostEventDispatcher;
    }

    /**
     * Reports the flag set by cache(), which is false unless cache(true) was called.
     */
    public boolean useCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 21);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 21, (Object) this)).booleanValue() : this.mCache;
    }

    public int getClickAnimTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 22);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 22, (Object) this)).intValue() : this.mClickAnimTime;
    }

    /**
     * Returns the builder's own list, or null if addLayerInjector was never called, so callers
     * must handle null.
     */
    public List<LayerInjector> getLayerInjectors() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 20);
        return iPatchRedirector != null ? (List) iPatchRedirector.redirect((short) 20, (Object) this) : this.mLayerInjectors;
    }

    /**
     * Runs only from build. When the host's context is in split-screen mode or folded, the screen
     * style becomes PORTRAIT_SW, replacing both the orientation default and any value set through
     * playerScreenStyle. Otherwise the style is left unchanged.
     */
    private void fixPlayerScreenStyle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 24);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 24, (Object) this);
        } else if (SplitScreenHelper.isInSplitMode(ContextUtil.resolveContext(this.mHost)) || FoldPostureHelper.isFoldedContext(ContextUtil.resolveContext(this.mHost))) {
            this.mPlayerScreenStyle = PlayerScreenStyle.PORTRAIT_SW;
        }
    }

    public Player build() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6583, (short) 23);
        if (iPatchRedirector != null) {
            return (Player) iPatchRedirector.redirect((short) 23, (Object) this);
        }
        // The style is fixed before the pool lookup, so a pooled player is requested with the
        // final screen style.
        fixPlayerScreenStyle();
        // A null result from the pool falls through to creating a new player.
        if (this.mCache) {
            Player acquire = PlayerPool.acquire(this);
            if (acquire != null) {
                return acquire;
            }
        }
        // mPlayerStyle must not be null here, because switching on a null enum throws
        // NullPointerException. It can only be null when the field was written directly or the
        // constructor was redirected.
        switch (this.mPlayerStyle) {
            case FEED_VIDEO:
                return new ZalreZoImpl(this);
            case LONG_VIDEO:
            // UNKNOWN is treated the same as LONG_VIDEO.
            case UNKNOWN:
                return new LongVideoPlayerImpl(this);
            case LIVE_VIDEO:
                return new LivePlayerImpl(this);
            case PORTRAIT_VIDEO:
                return new PortraitPlayerImpl(this);
            case PORTRAIT_FEED_VIDEO:
                return new PortraitZalreZoImpl(this);
            case PORTRAIT_FEED_LIVE_VIDEO:
                return new PortraitFeedLivePlayerImpl(this);
            case MULTI_LIVE_VIDEO:
                return new QuataVanPlayerImpl(this);
            case PURE_VIDEO:
                return new PurePlayerImpl(this);
            case CUT_VIDEO:
                return new CutVideoPlayerImpl(this);
            case PORTRAIT_LIVE_VIDEO:
                return new PortraitLivePlayerImpl(this);
            case ARTICLE_READ:
                return new ArticlePlayerImpl(this);
            case MOMENT_LIVE:
                return new DranoZoPlayerImpl(this);
            default:
                // Any other style needs a supplier registered in PlayerModule's style supplier
                // map. If the map has no entry for the style, get returns null and the call throws
                // NullPointerException.
                return ((PlayerSupplier) PlayerModule.getStyleSupplierMap().get(this.mPlayerStyle)).get(this);
        }
    }
}
