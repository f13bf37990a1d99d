package com.tencent.videolite.android.business.framework.feed;

import app.icc.binding.EventPayload;
import app.feed.preload.PagedModels;

/**
 * Event payload exposing PagedModels through two accessors, get and pop.
 */
public interface PrePopulatedModelsIcc extends EventPayload {
    public PagedModels getPrePopulatedData();

    public PagedModels popPrePopulatedData();
}
