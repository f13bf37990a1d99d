/*
 * Payload contract for a tab fragment: a background color or image query plus
 * mockSwitchIndicatorOnRegionFeed, which accepts a null ChannelItem.
 */
package com.tencent.videolite.android.basiccomponent.fragment.api;

import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import app.icc.binding.PayloadMarker;


import org.jetbrains.annotations.Nullable;

public interface TabFragmentIcc extends PayloadMarker {
    public boolean hasBackgroundColorOrImage();

    public void mockSwitchIndicatorOnRegionFeed(@Nullable ChannelItem channelItem);
}
