/*
 * Wraps the video_portrait_dlna_entry_view layout, whose root is itself the ImageView exposed as
 * ivPortraitDlnaEntry, so binding needs no child lookup. inflate builds the view and hands it to
 * bind, which casts the root and stores it in both fields through the constructor. Each method
 * first asks PatchRedirectCenter for a redirector under class number 1959 and its own index, and
 * returns that redirector's result instead of running the body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoPortraitDlnaEntryViewBinding implements ViewBinding {
    /**
     * Same object as ivPortraitDlnaEntry, because bind passes the single root view for both.
     */
    @NonNull
    public ImageView rootView;

    @NonNull
    public ImageView ivPortraitDlnaEntry;

    public VideoPortraitDlnaEntryViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivPortraitDlnaEntry) {
        // Method index 1. With a redirector present, the return skips both assignments, so the
        // fields stay null unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1959, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivPortraitDlnaEntry);
            return;
        }
        this.rootView = rootView;
        this.ivPortraitDlnaEntry = ivPortraitDlnaEntry;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Without a redirector on index 6, this defers to getRoot_2, so index 2 redirects also
        // apply here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1959, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ImageView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1959, (short) 2);
        if (redirector != null) {
            return (ImageView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static VideoPortraitDlnaEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1959, (short) 3);
        if (redirector != null) {
            return (VideoPortraitDlnaEntryViewBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPortraitDlnaEntryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1959, (short) 4);
        if (redirector != null) {
            return (VideoPortraitDlnaEntryViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Attach stays false so the parent only supplies LayoutParams; a true attachToParent with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.video_portrait_dlna_entry_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPortraitDlnaEntryViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1959, (short) 5);
        if (redirector != null) {
            return (VideoPortraitDlnaEntryViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Without this check, a null root would pass the casts below and be stored as null in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here; no resource name is
        // looked up, unlike bindings that search for children.
        ImageView ivPortraitDlnaEntry = (ImageView) rootView;

        return new VideoPortraitDlnaEntryViewBinding((ImageView) rootView, ivPortraitDlnaEntry);
    }
}
