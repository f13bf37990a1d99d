/*
 * The small variant of the home live-card booking view. It differs from its siblings only in the
 * layout resource it returns, and its three constructors pass straight through to
 * BaseHomeLiveCardBookView.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class HomeLiveCardBookSmallView extends BaseHomeLiveCardBookView {

    @Override
    public int getLayoutResId() {
        return R.layout.home_live_card_book_small_view;
    }

    public HomeLiveCardBookSmallView(@NonNull Context context) {
        super(context);
    }

    public HomeLiveCardBookSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLiveCardBookSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
