package com.tencent.videolite.android.business.framework.model.deepsight;

import com.elvomex.icc.api.IccService;

import org.jetbrains.annotations.NotNull;

/**
 * Service for opening the filter dialog or the date dialog.
 */
public interface NewsDateBarIcc extends IccService {
    void openFilterDialog(@NotNull DeepSightFilterType deepSightFilterType);

    void openDateDialog(long timestamp);
}
