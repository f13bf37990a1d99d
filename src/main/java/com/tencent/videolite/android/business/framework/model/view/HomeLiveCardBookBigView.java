/*
 * The large variant of the home live-card booking view. It gives the base class its own layout,
 * widens the status label when the book status is 2, and chooses the container padding from a
 * style code.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class HomeLiveCardBookBigView extends BaseHomeLiveCardBookView {

    @Override
    public int getLayoutResId() {
        return R.layout.home_live_card_book_big_view;
    }

    @Override
    public void setBookStatus(Integer status) {
        super.setBookStatus(status);
        // The status is a boxed Integer, so it is checked for null before the comparison unboxes
        // it.
        if (status != null && status == 2) {
            // Status 2 gets a 60dp-wide status label and any other status, including null, gets
            // 48dp. The height argument is passed through unchanged as -100.
            UIHelper.setLayoutSize(liveStatusTv, AppUtils.dip2px(60f), -100);
        } else {
            UIHelper.setLayoutSize(liveStatusTv, AppUtils.dip2px(48f), -100);
        }
    }

    public void setLayoutPadding(String style) {
        // Comparing against the literal means a null style falls into the default branch. Style
        // "1" gets 8dp sides and bottom, and anything else gets 16dp sides and a 12dp bottom.
        if ("1".equals(style)) {
            container.setPadding(AppUtils.dip2px(8f), 0, AppUtils.dip2px(8f), AppUtils.dip2px(8f));
        } else {
            container.setPadding(AppUtils.dip2px(16f), 0, AppUtils.dip2px(16f), AppUtils.dip2px(12f));
        }
    }

    public HomeLiveCardBookBigView(@NonNull Context context) {
        super(context);
    }

    public HomeLiveCardBookBigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLiveCardBookBigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
