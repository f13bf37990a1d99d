/*
 * Wraps one VideoData episode for a recycler list and uses uiType to choose which episode cell to
 * build. uiType starts at 0 and is set by callers through the public field before createItem runs;
 * maxLine is stored for callers and is not read here. Each method defers to a PatchRedirectCenter
 * redirector when one is registered under its id.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.VideoEpisodeItem;
import com.tencent.videolite.android.business.videodetail.feed.item.VideoEpisodeSquareFillItem;
import com.tencent.videolite.android.business.videodetail.feed.item.VideoEpisodeSquareItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.feed.model.SimpleItem;

public class VideoEpisodeModel extends SimpleModel<VideoData> {
    /** 0：默认值, 1: 标准剧集，方形, 3: 铺满剧集 */
    public int uiType;
    /** 最大行数 */
    public int maxLine;

    public VideoEpisodeModel(VideoData videoData) {
        super(videoData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5446, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoData);
            return;
        }
        // 0 makes createItem fall through to the default episode cell.
        uiType = 0;
    }

    private boolean isStandardEpisode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5446, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return uiType == 1;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5446, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // 1 builds the square cell and 3 the filled cell; any other value, such as 0 or 2, falls
        // through to VideoEpisodeItem.
        if (isStandardEpisode()) {
            return new VideoEpisodeSquareItem(this);
        }

        if (uiType == 3) {
            return new VideoEpisodeSquareFillItem(this);
        }

        return new VideoEpisodeItem(this);
    }
}
