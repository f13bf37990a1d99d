/*
 * Makes a player whose layer inflater, video view and media-player wrapper can be kept and
 * reattached on a rebuild instead of made again, and which on release either hands itself back to
 * PlayerPool or does the superclass's full release. reBuild sets mIsRebuild before calling
 * buildPlayer, so the overridden init methods, when called during that build, return the objects
 * the player already holds. mHasReleased stops release from running twice and is cleared by
 * reBuild, so the expected order is build, release, reBuild, release. A screenshot share listener
 * is set on the host activity at construction and cleared on release. Every method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the call to it and skips
 * its own body.
 */
package com.tencent.videolite.android.component.player.reuse;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AbsPlayerImpl;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.PlayerPool;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.host.Host;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;

public abstract class AbsReusablePlayer extends AbsPlayerImpl {
    // isRebuild为true时，LayerInflater，VideoView，MediaPlayer不重新创建，复用
    public boolean mIsRebuild;
    /**
     * Set by release before any teardown and cleared by reBuild; while it is true release returns
     * at once, so a second release does nothing. Being volatile, a write on one thread is seen by
     * reads on others.
     */
    public volatile boolean mHasReleased;
    /**
     * Copied from builder.useCache() at construction; release uses it to choose between
     * recycleToPool and the superclass release.
     */
    public boolean mUseCache;

    public AbsReusablePlayer(PlayerBuilder builder) {
        super(builder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, builder);
            return;
        }
        mUseCache = builder.useCache();
        mHasReleased = false;
        // The listener attaches only if curHost is already non-null here, otherwise
        // registerScreenShotShareListener returns without doing anything.
        registerScreenShotShareListener();
    }

    public boolean hasRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        return mHasReleased;
    }

    @Override
    public LayerInflater initLayerInflater(boolean isSmall) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 6);
        if (redirector != null) {
            return (LayerInflater) redirector.redirect((short) 6, this, isSmall);
        }
        // Reuse happens only when rebuilding and an inflater already exists; on a first build, or
        // if none is held, the superclass makes a new one.
        if (mIsRebuild && mLayerInflater != null) {
            return mLayerInflater;
        }
        return super.initLayerInflater(isSmall);
    }

    @Override
    public VideoViewWrapper initVideoView(PlayerBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 5);
        if (redirector != null) {
            return (VideoViewWrapper) redirector.redirect((short) 5, this, builder);
        }
        if (mIsRebuild && mVideoView != null) {
            return mVideoView;
        }
        return super.initVideoView(builder);
    }


    @Override
    public ReusableMediaPlayerWrapper initMediaPlayerWrapper(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 4);
        if (redirector != null) {
            return (ReusableMediaPlayerWrapper) redirector.redirect((short) 4, this, playerContext);
        }
        // On a rebuild the held wrapper is rebound to the new context rather than replaced; the
        // cast holds for a wrapper this method made, since both paths return a
        // ReusableMediaPlayerWrapper.
        if (isRebuild() && getMediaPlayerWrapper() != null) {
            ((ReusableMediaPlayerWrapper) getMediaPlayerWrapper()).reBuild(playerContext);
            return (ReusableMediaPlayerWrapper) getMediaPlayerWrapper();
        }
        return new ReusableMediaPlayerWrapper(playerContext);
    }

    public boolean isRebuild() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return mIsRebuild;
    }

    public void reBuild(PlayerBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, builder);
            return;
        }
        // The release flag is cleared so the rebuilt player can be released again, and the rebuild
        // flag is set before buildPlayer so the init overrides reuse the held objects.
        mHasReleased = false;
        mIsRebuild = true;
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Main_ReusePlayer", "", "reBuildPlayer");
        buildPlayer(builder);
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Main_ReusePlayer", "", "reBuildPlayer");
    }

    @Override
    public void recycleToPool() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Teardown runs event manager, then hierarchy (reset before release), then the
        // media-player wrapper, then the context, and only after all of them is the player handed
        // to PlayerPool.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Main_Release", mPlayerContext.getVid(), "AbsReusablePlayer recycleToPool");
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Release_EventMgr", mPlayerContext.getVid(), "recycleToPool");
        mGlobalEventMgr.release();
        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Release_EventMgr", mPlayerContext.getVid(), "recycleToPool");
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Release_Hierarchy", mPlayerContext.getVid(), "recycleToPool");
        mPlayerHierarchy.reset();
        mPlayerHierarchy.release();
        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Release_Hierarchy", mPlayerContext.getVid(), "recycleToPool");
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Release_MediaPlayer", mPlayerContext.getVid(), "recycleToPool");
        ((ReusableMediaPlayerWrapper) getMediaPlayerWrapper()).recycleToPool();
        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Release_MediaPlayer", mPlayerContext.getVid(), "recycleToPool");
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Release_PlayerContext", mPlayerContext.getVid(), "recycleToPool");
        mPlayerContext.release(this);
        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Release_PlayerContext", mPlayerContext.getVid(), "recycleToPool");
        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Main_Release", mPlayerContext.getVid(), "AbsReusablePlayer recycleToPool");
        PlayerPool.recycle(this);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (mHasReleased) {
            return;
        }

        // The flag is set before any teardown, so a release call made during recycleToPool or the
        // superclass release returns early instead of tearing down twice.
        mHasReleased = true;
        unRegisterScreenShotShareListener();

        // With caching the player goes back to PlayerPool for later reuse via reBuild; without it
        // the superclass release runs.
        if (mUseCache) {
            recycleToPool();
        } else {
            super.release();
        }
    }

    private void registerScreenShotShareListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        Host host = curHost;
        if (host == null) {
            return;
        }
        Activity activity = host.getActivity();
        if (activity instanceof CommonActivity) {
            ((CommonActivity) activity).setScreenshotShareListener(() -> {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(8021, (short) 13);
                if (listenerRedirector != null) {
                    return (Boolean) listenerRedirector.redirect((short) 13, this);
                }
                return mPlayerContext != null && mPlayerContext.getPlayerInfo().isActive()
                        && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isDRM();
            });
        }
    }

    /**
     * Mirrors registration: it clears the listener with null, and only when the host exists and
     * its activity is a CommonActivity.
     */
    private void unRegisterScreenShotShareListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8021, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        Host host = curHost;
        if (host == null) {
            return;
        }
        Activity activity = host.getActivity();
        if (activity instanceof CommonActivity) {
            ((CommonActivity) activity).setScreenshotShareListener(null);
        }
    }
}
