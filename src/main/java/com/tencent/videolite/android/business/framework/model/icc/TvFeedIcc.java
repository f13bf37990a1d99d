/*
 * Payload-marker contract that exposes one query: whether the TV feed is visible.
 */
package com.tencent.videolite.android.business.framework.model.icc;


import app.icc.binding.PayloadMarker;

public interface TvFeedIcc extends PayloadMarker {
    boolean isTvFeedVisible();
}
