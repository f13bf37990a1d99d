/*
 * Carries the data for one channel entry and creates the TvChannelDataItem that renders it; the
 * item reads these fields on each bind and writes isReport back to track its exposure report.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class TvChannelDataModel extends SimpleModel {

    public String pid;
    public String imgPoster;
    public SourcePlayerType sourcePlayerType;
    public String title;
    public String des;
    public String time;
    public String channelId;
    /**
     * Progress-bar inputs: the elapsed share is (currentTime - startTime) / duration.
     */
    public long startTime;
    public long currentTime;
    public long duration;
    public boolean mIsSelect;

    /**
     * Poster order: bitmap first, then imgPoster, then imageResources 1 for a loading state.
     */
    public int imageResources;
    public Bitmap bitmap;
    public boolean isReport;

    public String playingId;
    public int playerScreenStyle;

    public TvChannelDataModel() {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3565, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // By default the loading state is off, no report has been sent, and style 1 reports as
        // full screen.
        imageResources = -1;
        isReport = false;
        playerScreenStyle = 1;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3565, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new TvChannelDataItem(this);
    }
}
