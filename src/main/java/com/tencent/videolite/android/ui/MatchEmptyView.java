/*
 * An empty-state view that keeps CommonEmptyView's layout and makes its center area clickable to
 * request a refresh. Every constructor and method first asks PatchRedirectCenter for a redirector
 * under id 17342 and its own index. If one is returned, the call is forwarded to it, and in
 * bindViews and the click handler the body below is then skipped.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;

public class MatchEmptyView extends CommonEmptyView {
    public MatchEmptyView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17342, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public MatchEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17342, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public MatchEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17342, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17342, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.bindViews();
        // centerLayout is a superclass field, so the listener is attached only after
        // super.bindViews() has run, and only when that field is non-null.
        if (centerLayout != null) {
            centerLayout.setOnClickListener(v -> {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(17342, (short) 5);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 5, this, v);
                    return;
                }
                // A tap requests a refresh with type 1003 unless mode equals 1. In that mode a tap
                // still reaches the reporting call below.
                if (refreshListener != null && mode != 1) {
                    refreshListener.onRefresh(1003);
                }

                // Every click that is not redirected is reported to EventCollector, whether or not
                // a refresh was requested.
                EventCollector.getInstance().onViewClicked(v);
            });
        }
    }
}
