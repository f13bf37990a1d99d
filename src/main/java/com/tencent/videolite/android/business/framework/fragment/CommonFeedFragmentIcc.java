/*
 * Adds to the payload marker an optional getter for an object codec that parses data.
 */
package com.tencent.videolite.android.business.framework.fragment;

import app.icc.binding.PayloadMarker;
import refresh.ui.api.ObjectCodec;


import org.jetbrains.annotations.Nullable;

public interface CommonFeedFragmentIcc extends PayloadMarker {
    @Nullable
    ObjectCodec getDataParserProxy();
}
