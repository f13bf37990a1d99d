/*
 * Adds a back-click callback and a share-dialog request, whose item may be null, to the
 * CommonActivityIcc contract.
 */
package com.tencent.videolite.android.ui.topic.icc;

import com.tencent.videolite.android.basiccomponent.fragment.api.CommonActivityIcc;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import org.jetbrains.annotations.Nullable;

public interface CommonActIcc extends CommonActivityIcc {
    void onBackClick();

    void showShareDialog(@Nullable ShareItem shareItem);
}
