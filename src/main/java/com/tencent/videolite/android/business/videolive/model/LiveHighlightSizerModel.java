/*
 * Adapter model for one NavTabInfo tab that also carries an IconTextInfo style and an impression
 * reporter; createItem hands this model to a LiveHighlightSizerCreator, which can reach both
 * through the getters.
 */
package com.tencent.videolite.android.business.videolive.model;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import app.video.model.card.IconTextInfo;
import n.z.h0.a.u.x.impression.NavTabImpressionReporter;
import live.highlights.creators.LiveHighlightSizerCreator;
import app.feed.model.SimpleItem;

public class LiveHighlightSizerModel extends SimpleModel<NavTabInfo> {

    public IconTextInfo mStyleResBean;
    /**
     * 导航标签上报辅助类
     */
    public NavTabImpressionReporter mReportHelper;

    public IconTextInfo getStyleResBean() {
        return mStyleResBean;
    }

    public NavTabImpressionReporter getReportHelper() {
        return mReportHelper;
    }

    public LiveHighlightSizerModel(NavTabInfo data, IconTextInfo mStyleResBean, @NonNull NavTabImpressionReporter reportHelper) {
        super(data);
        this.mStyleResBean = mStyleResBean;
        mReportHelper = reportHelper;
    }


    @Override
    public SimpleItem createItem() {
        return new LiveHighlightSizerCreator(this);
    }
}
