/*
 * Binds the portrait live tips bubble layout, whose root frame layout holds a title text view.
 * Each method first asks PatchRedirectCenter for a redirector under this class's number and its
 * method index and hands the call over when one exists. Otherwise inflate inflates the layout, may
 * attach it, and calls bind, which checks the title and uses the root itself as the guide bubble.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitLiveTipsBubbleBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView bubbleTitle;

    @NonNull
    public FrameLayout guideBubble;

    public PortraitLiveTipsBubbleBinding(@NonNull FrameLayout rootView, @NonNull TextView bubbleTitle, @NonNull FrameLayout guideBubble) {
        // When a redirector is returned for index 1, the instance and all three views go to it and
        // the field assignments are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1800, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bubbleTitle, guideBubble);
            return;
        }
        this.rootView = rootView;
        this.bubbleTitle = bubbleTitle;
        this.guideBubble = guideBubble;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1800, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Reaches rootView through getRootLayout, so a redirector on index 2 also changes this
        // result.
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1800, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PortraitLiveTipsBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1800, (short) 3);
        if (redirector != null) {
            return (PortraitLiveTipsBubbleBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitLiveTipsBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1800, (short) 4);
        if (redirector != null) {
            return (PortraitLiveTipsBubbleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent only supplies layout params here; attaching, if asked for, happens separately
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.portrait_live_tips_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitLiveTipsBubbleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1800, (short) 5);
        if (redirector != null) {
            return (PortraitLiveTipsBubbleBinding) redirector.redirect((short) 5, rootView);
        }

        // The title is the only child looked up by ID, so it is checked right away instead of
        // inside a labeled block.
        TextView bubbleTitle = (TextView) rootView.findViewById(R.id.bubble_title);
        if (bubbleTitle == null) {
            // Names the title's resource in the message, so a layout without it fails with a
            // readable ID instead of a later null dereference.
            String missingId = rootView.getResources().getResourceName(R.id.bubble_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root view itself is the guide bubble.
        FrameLayout guideBubble = (FrameLayout)rootView;

        // rootView and guideBubble receive the same object, so both getRootLayout and the
        // guideBubble field return the root view; a root that is not a FrameLayout fails at the
        // cast above with ClassCastException.
        return new PortraitLiveTipsBubbleBinding(guideBubble, bubbleTitle, guideBubble);
    }
}
