/*
 * A TextView footer for the pull-to-load list that changes its label as pull events arrive.
 * onPrepare and perform set "加载更多", onMove switches to "松手刷新" once the pull goes past -300,
 * onRelease shows "加载数据" and onComplete shows "加载完成". Every method first asks PatchRedirectCenter
 * for a redirector under the class key 10131 and its own method index. When one is returned, the
 * call is handed to it, and in the methods that set text the local body is skipped.
 */
package com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.pulltorefresh.listener.PullEventListener;
import ui.span.VoidAction;

public class Footer extends TextView implements PullEventListener, VoidAction {

    public Footer(Context context) {
        super(context);
        // The constructors have no body of their own beyond the redirect, so text and style come
        // only from the superclass and attrs until a pull event arrives.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10131, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public Footer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10131, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public Footer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10131, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public void onComplete() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10131, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        setText("加载完成");
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10131, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5,
                    new Object[]{this, Integer.valueOf(yScrolled), Boolean.valueOf(isComplete), Boolean.valueOf(automatic)});
            return;
        }
        // Only values below -300 count here: -301 sets the release label, while -300 or -100 leave
        // the current text as it is. No branch switches the text back during a move, so the label
        // returns to the prepare text only through onPrepare or perform.
        if (yScrolled < -300) {
            setText("松手刷新");
        }
    }

    @Override
    public void onPrepare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10131, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        setText("加载更多");
    }

    @Override
    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10131, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        setText("加载数据");
    }

    @Override
    public void onReset() {
        // There is no local body here, so without a redirector the footer keeps whatever label was
        // set last.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10131, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    @Override
    public void perform() {
        // Part of VoidAction, and it sets the same label as onPrepare, so triggering the footer
        // directly looks the same as a prepared pull.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10131, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        setText("加载更多");
    }
}
