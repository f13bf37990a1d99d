/*
 * Payload contract asking whether a fragment has a background color or image.
 */
package com.tencent.videolite.android.basiccomponent.fragment.api;

import app.icc.binding.PayloadMarker;


public interface CommonBgFeedFragmentIcc extends PayloadMarker {
    public boolean hasBackgroundColorOrImage();
}
