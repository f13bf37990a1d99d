/*
 * Exposes a view's layout-parameter width and height as plain getters and setters. @Keep stops
 * code shrinking from removing or renaming the four accessors, so they stay reachable by name.
 * Getters return the raw LayoutParams values, which can be MATCH_PARENT (-1) or WRAP_CONTENT (-2)
 * rather than measured pixels. Setters write the value and request layout, and do nothing when the
 * view has no LayoutParams yet.
 */
package com.tencent.videolite.android.basicapi.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ViewWrapper {
    public View view;

    public ViewWrapper(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11642, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, view);
            return;
        }
        this.view = view;
    }

    /**
     * Needs the view to have LayoutParams, for example after it is added to a parent; unlike
     * setWidth, it has no null check.
     */
    @Keep
    public int getWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11642, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return view.getLayoutParams().width;
    }

    @Keep
    public int getHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11642, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return view.getLayoutParams().height;
    }

    @Keep
    public void setWidth(int width) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11642, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, width);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            // Without this call, the new width would not be measured until something else
            // triggered layout.
            view.requestLayout();
        }
    }

    @Keep
    public void setHeight(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11642, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, height);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            // Without this call, the new height would not be measured until something else
            // triggered layout.
            view.requestLayout();
        }
    }
}
