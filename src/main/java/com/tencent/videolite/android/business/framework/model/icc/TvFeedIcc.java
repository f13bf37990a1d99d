package com.tencent.videolite.android.business.framework.model.icc;

import kotlin.Metadata;

import app.icc.binding.PayloadMarker;

@Metadata(d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/icc/TvFeedIcc;", "Lcom/elvomex/icc/api/PayloadMarker;", "isTvFeedVisible", "", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public interface TvFeedIcc extends PayloadMarker {
    boolean isTvFeedVisible();
}
