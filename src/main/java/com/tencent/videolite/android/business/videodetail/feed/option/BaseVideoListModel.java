/*
 * Abstract recycler-list model that exposes its item as a video play list. Each list query (all
 * videos, first video, videos after a vid, next and previous by vid) passes the model itself as
 * the source to a VideoDataUtils helper. It also holds a CidVidProvider, set through
 * setHighlightVidProvider, that getHighlightVid reads to find the vid to highlight. Every method
 * first asks PatchRedirectCenter for a redirector under its own method number; when one is
 * returned, the call goes to it, and methods other than the constructor return its result in place
 * of the local body.
 */
package com.tencent.videolite.android.business.videodetail.feed.option;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;

import app.video.datamodel.OptionVideoListProvider;
import app.video.datamodel.VideoDataUtils;
import app.video.datamodel.VideoPlayListSource;
import app.videodetail.model.CidVidProvider;

import org.jetbrains.annotations.Nullable;

public abstract class BaseVideoListModel<T> extends SimpleModel<T> implements VideoPlayListSource, OptionVideoListProvider {
    public BaseVideoListModel(T t) {
        super(t);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5449, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, t);
        }
    }

    /**
     * When a redirector is registered, its result is cast and returned unchanged; otherwise
     * VideoDataUtils builds the list from this model. The result is marked nullable, so callers
     * must handle null.
     */
    @Override
    @Nullable
    public ArrayList<VideoData> getAllVideoData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5449, (short) 5);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 5, this);
        }
        return VideoDataUtils.getVideoList(this);
    }

    @Override
    @Nullable
    public VideoData getFirstVideoData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5449, (short) 4);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 4, this);
        }
        return VideoDataUtils.getFirstVideo(this);
    }

    /**
     * The vid argument may be null and is passed on unchecked, together with this model, to
     * VideoDataUtils.
     */
    @Override
    @Nullable
    public List<VideoData> getLastVideosAfterThisVid(@Nullable String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5449, (short) 6);
        if (redirector != null) {
            return (List) redirector.redirect((short) 6, this, str);
        }
        return VideoDataUtils.getVideosAfterVid(str, this);
    }

    @Override
    @Nullable
    public VideoData getNextVideoByThisVid(@Nullable String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5449, (short) 8);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 8, this, str);
        }
        return VideoDataUtils.getNextVideoByVid(str, this);
    }

    @Override
    @Nullable
    public VideoData getPreVideoByThisVid(@Nullable String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5449, (short) 7);
        if (redirector != null) {
            return (VideoData) redirector.redirect((short) 7, this, str);
        }
        return VideoDataUtils.getPreVideoByVid(str, this);
    }

    /**
     * Source of the highlighted vid. It can be written directly or through
     * setHighlightVidProvider, and getHighlightVid reads it on every call.
     */
    public CidVidProvider provider;

    /**
     * 获取高亮的 vid，没有 provider 时返回空字符串
     *
     * @return vid
     */
    public String getHighlightVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5449, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // The provider is queried each time, so a change in the vid it supplies shows up without
        // setting the provider again.
        return provider == null ? "" : provider.provideVid();
    }

    @Override
    public void setHighlightVidProvider(CidVidProvider provider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5449, (short) 2);
        if (redirector != null) {
            // A registered redirector replaces the assignment entirely, so the provider field
            // keeps its previous value in that case.
            redirector.redirect((short) 2, this, provider);
            return;
        }
        this.provider = provider;
    }

}
