/*
 * Adapter model for one VideoData card, with an optional text style, an impression reporter and
 * the player's EventBus; createItem passes this model to a LiveHighlightsCreator, which can read
 * these through the getters.
 */
package com.tencent.videolite.android.business.videolive.model;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.video.model.card.CardTextInfo;
import n.z.h0.a.u.x.impression.VideoImpressionReporter;
import live.highlights.creators.LiveHighlightsCreator;
import app.feed.model.SimpleItem;

import org.greenrobot.eventbus.EventBus;

public class LiveHighlightsModel extends SimpleModel<VideoData> {

    public CardTextInfo styleResBean;
    /**
     * 上报辅助类
     */
    public VideoImpressionReporter reportHelper;

    /**
     * Neither constructor sets this field, so it stays null until setPlayerEventBus is called.
     */
    public EventBus playerEventBus;

    public EventBus getPlayerEventBus() {
        return playerEventBus;
    }

    public void setPlayerEventBus(EventBus playerEventBus) {
        this.playerEventBus = playerEventBus;
    }

    public CardTextInfo getStyleResBean() {
        return styleResBean;
    }

    public VideoImpressionReporter getReportHelper() {
        return reportHelper;
    }

    /**
     * This form leaves the style and reporter null as well; the three-argument form chains here
     * and then fills them in.
     */
    public LiveHighlightsModel(VideoData data) {
        super(data);
    }

    public LiveHighlightsModel(VideoData data, CardTextInfo styleResBean, @NonNull VideoImpressionReporter reportHelper) {
        this(data);
        this.styleResBean = styleResBean;
        this.reportHelper = reportHelper;
    }

    @Override
    public SimpleItem createItem() {
        return new LiveHighlightsCreator(this);
    }
}
