/*
 * A CommonEmptyView whose refresh listener is never installed: setOnRefreshListener skips the base
 * method, so a listener passed in is dropped unless PatchRedirectCenter returns a redirector for
 * id 10054, index 4, which then receives the call. Each member asks PatchRedirectCenter for a
 * redirector under that id with its own short index. The constructors always run the base
 * constructor first, then hand the same arguments to a redirector when one exists.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import refresh.ui.api.RefreshListener;

public class NoopCommonEmptyView extends CommonEmptyView {

    public NoopCommonEmptyView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10054, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public NoopCommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10054, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public NoopCommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10054, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public void setOnRefreshListener(RefreshListener listener) {
        // 刷新监听不做处理
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10054, (short) 4);
        // Returning without calling super is what makes this a no-op, so no refresh callback
        // reaches the given listener through this view.
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener);
        }
    }
}
