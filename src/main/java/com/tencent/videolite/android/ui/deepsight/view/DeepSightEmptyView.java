package com.tencent.videolite.android.ui.deepsight.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;

/**
 * Empty and error state of the deep sight channel pages.
 */
public class DeepSightEmptyView extends CommonEmptyView {

    public DeepSightEmptyView(@NonNull Context context) {
        super(context);
    }

    public DeepSightEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DeepSightEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
