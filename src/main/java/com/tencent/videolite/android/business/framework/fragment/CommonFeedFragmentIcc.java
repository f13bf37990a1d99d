package com.tencent.videolite.android.business.framework.fragment;

import app.icc.binding.PayloadMarker;
import refresh.ui.api.ObjectCodec;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(
        d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001R\u0014\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006",
        d2 = {"Lcom/tencent/videolite/android/business/framework/fragment/CommonFeedFragmentIcc;", "Lcom/elvomex/icc/api/PayloadMarker;", "dataParserProxy", "Lcom/tencent/videolite/android/component/refreshmanager/datarefresh/proxy/ObjectCodec;", "getDataParserProxy", "()Lcom/tencent/videolite/android/component/refreshmanager/datarefresh/proxy/ObjectCodec;", "framework_release"},
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
public interface CommonFeedFragmentIcc extends PayloadMarker {
    @Nullable
    ObjectCodec getDataParserProxy();
}
