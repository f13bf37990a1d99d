/*
 * A bare TextView used as a refresh header with no animation or text. The constructors only size
 * it to full width and a fixed pixel height, and every pull and refresh callback does nothing
 * locally. Each method first fetches a redirector under the class key 10133 and its method index
 * and hands the call over when one exists. In the constructors that also skips the sizing, so a
 * redirected header gets no layout params from here.
 */
package com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.pulltorefresh.listener.RefreshObserver;
import app.pulltorefresh.listener.PullEventListener;

public class NoAnimHeader extends TextView implements PullEventListener, RefreshObserver {

    public NoAnimHeader(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10133, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // The default header is 2 px tall. MATCH_PARENT width plus a matching minimum height keeps
        // the view in the layout while taking almost no vertical space.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        setMinimumHeight(2);
    }

    public NoAnimHeader(Context context, int height) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10133, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, height);
            return;
        }
        // height goes straight into LayoutParams, so it is in pixels, not dp. Setting the same
        // value as the minimum height keeps that floor even if a parent later replaces these
        // layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setMinimumHeight(height);
    }

    @Override
    public void onComplete() {
        // None of the callbacks below has a local body, so without a redirector the header ignores
        // every pull and refresh event and never changes its size or text.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10133, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10133, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5,
                    new Object[]{this, Integer.valueOf(yScrolled), Boolean.valueOf(isComplete), Boolean.valueOf(automatic)});
        }
    }

    @Override
    public void onPrepare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10133, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @Override
    public void onRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10133, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    @Override
    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10133, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    @Override
    public void onReset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10133, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }
}
