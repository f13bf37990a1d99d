/*
 * Declares callbacks to open a filter dialog for a DeepSightFilterType, or a date dialog at a
 * given timestamp.
 */
package com.tencent.videolite.android.business.framework.model.deepsight;

import app.icc.binding.PayloadMarker;

import org.jetbrains.annotations.NotNull;

public interface NewsDateBarIcc extends PayloadMarker {
    void openFilterDialog(@NotNull DeepSightFilterType deepSightFilterType);

    void openDateDialog(long timestamp);
}
