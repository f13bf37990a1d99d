/*
 * Process-wide holder for the VideoInfo list built from the video detail feed, together with the
 * converter used to build it. obtain() returns the single instance created in InstanceHolder.
 * refreshVideoInfos() posts a RefreshVideoInfosTask to the IO thread, which rewrites videoInfos in
 * place. getVideoInfos() returns that same list object. Because the refresh is asynchronous, a
 * read right after refreshVideoInfos() may still see the old contents. Every method first checks
 * PatchRedirectCenter and hands the call to a redirector when one is registered.
 */
package com.tencent.videolite.android.business.videodetail.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.converter.VideoInfoWrapperConverter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsRequest;

import java.util.ArrayList;
import java.util.List;

import app.threading.ThreadDispatcher;

public class VideoDetailCastHelper {

    /**
     * Holder-class idiom: the JVM runs the static block once, on the first use of InstanceHolder,
     * even if several threads reach it at the same time.
     */
    public static class InstanceHolder {
        public static VideoDetailCastHelper instance;

        static {
            // If a redirector exists when the class initializes, this block does not construct the
            // instance, so the field stays null here.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5773, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3);
            } else {
                instance = new VideoDetailCastHelper();
            }
        }

        public static VideoDetailCastHelper getInstance() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5773, (short) 2);
            if (redirector != null) {
                return (VideoDetailCastHelper) redirector.redirect((short) 2);
            }
            return instance;
        }

        public InstanceHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5773, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Entry point for callers; it goes through InstanceHolder, so the helper is built on the first
     * call rather than when this class loads.
     */
    public static VideoDetailCastHelper obtain() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5774, (short) 1);
        if (redirector != null) {
            return (VideoDetailCastHelper) redirector.redirect((short) 1);
        }
        return InstanceHolder.getInstance();
    }

    public VideoDetailsRequest detailsRequest;
    /**
     * The same list object is cleared and refilled by RefreshVideoInfosTask and returned by
     * getVideoInfos(), so holders of the reference see later refills.
     */
    public List<VideoInfo> videoInfos;
    public VideoInfoWrapperConverter converter;

    /**
     * When a redirector handles construction, the body returns early and videoInfos and converter
     * are left null.
     */
    public VideoDetailCastHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5774, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        videoInfos = new ArrayList<>();
        converter = new VideoInfoWrapperConverter();
    }

    /**
     * Does nothing on its own; it has an effect only when a redirector is registered.
     */
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5774, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }

    /**
     * Does nothing unless a redirector is registered.
     */
    public void pause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5774, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }

    /**
     * Does nothing unless a redirector is registered.
     */
    public void resume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5774, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    /**
     * Returns at once and builds a new task on every call, so repeated calls can queue several
     * rebuilds of the same list.
     */
    public void refreshVideoInfos(RefreshManager refreshManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5774, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, refreshManager);
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new RefreshVideoInfosTask(this, refreshManager));
    }

    /**
     * Returns the live shared list rather than a snapshot.
     */
    public List<VideoInfo> getVideoInfos() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5774, (short) 4);
        if (redirector != null) {
            return (List) redirector.redirect((short) 4, this);
        }
        return videoInfos;
    }
}
