/*
 * Declares two accessors returning PagedModels, named get and pop, on a type that also extends
 * PayloadMarker.
 */
package com.tencent.videolite.android.business.framework.feed;

import app.icc.binding.PayloadMarker;
import app.feed.preload.PagedModels;

public interface PrePopulatedModelsIcc extends PayloadMarker {
    public PagedModels getPrePopulatedData();

    public PagedModels popPrePopulatedData();
}
