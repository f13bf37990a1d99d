package com.tencent.videolite.android.basiccomponent.fragment.api;

import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import app.icc.binding.PayloadMarker;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0012\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H&¨\u0006\b"}, d2 = {"Lcom/tencent/videolite/android/basiccomponent/fragment/api/TabFragmentIcc;", "Lcom/elvomex/icc/api/PayloadMarker;", "hasBackgroundColorOrImage", "", "mockSwitchIndicatorOnRegionFeed", "", "channelItem", "Lcom/tencent/videolite/android/datamodel/cctvjce/ChannelItem;", "component_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface TabFragmentIcc extends PayloadMarker {
    public boolean hasBackgroundColorOrImage();

    public void mockSwitchIndicatorOnRegionFeed(@Nullable ChannelItem channelItem);
}
