/*
 * The small round variant of the home live-card booking view. It only supplies its own layout
 * resource to BaseHomeLiveCardBookView, and its constructors forward unchanged to the base class.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class HomeLiveCardBookSmallRoundView extends BaseHomeLiveCardBookView {

    @Override
    public int getLayoutResId() {
        return R.layout.home_live_card_book_small_round_view;
    }

    public HomeLiveCardBookSmallRoundView(@NonNull Context context) {
        super(context);
    }

    public HomeLiveCardBookSmallRoundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLiveCardBookSmallRoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
