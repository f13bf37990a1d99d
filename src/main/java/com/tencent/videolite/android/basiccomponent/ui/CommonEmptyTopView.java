/*
 * An empty-state view that reuses all of CommonEmptyView's behaviour and only supplies its layout
 * through getLayoutId(), returning the same common_empty_view layout that CommonCommentEmptyView
 * uses. The constructors add nothing after the superclass constructor except handing the call to a
 * redirector from PatchRedirectCenter when one is returned. Unlike the sibling classes, they do
 * not return early, and no local state follows the hand-off.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

import refresh.ui.api.EmptyStateView;

public class CommonEmptyTopView extends CommonEmptyView implements EmptyStateView {
    public CommonEmptyTopView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10026, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public CommonEmptyTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10026, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public CommonEmptyTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10026, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public int getLayoutId() {
        // When a redirector is returned, its result is unboxed to an int and used as the layout id
        // instead of the local value.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10026, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return R.layout.common_empty_view;
    }
}
