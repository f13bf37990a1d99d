package com.tencent.videolite.android.basiccomponent.fragment.api;

import app.icc.binding.PayloadMarker;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&¨\u0006\u0004"}, d2 = {"Lcom/tencent/videolite/android/basiccomponent/fragment/api/CommonBgFeedFragmentIcc;", "Lcom/elvomex/icc/api/PayloadMarker;", "hasBackgroundColorOrImage", "", "component_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface CommonBgFeedFragmentIcc extends PayloadMarker {
    public boolean hasBackgroundColorOrImage();
}
