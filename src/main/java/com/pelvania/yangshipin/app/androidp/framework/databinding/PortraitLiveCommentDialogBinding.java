/*
 * Keeps typed references to the button, text input and text view inside the
 * portrait_live_comment_dialog layout, whose root is a LinearLayout. inflate creates the layout
 * and forwards its root to bind, and bind can also wrap an existing root. bind finds the three
 * children by id and throws if any is absent. The constructor and each method check
 * PatchRedirectCenter first and defer to a returned redirector in place of their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitLiveCommentDialogBinding implements ViewBinding {
    @NonNull
    public Button addComment;
    @NonNull
    public EditText comment;
    @NonNull
    public TextView moreCommentNum;
    /**
     * The layout's root; getRootLayout returns it as a LinearLayout and getRoot returns it as a
     * View.
     */
    @NonNull
    public LinearLayout rootView;

    public PortraitLiveCommentDialogBinding(@NonNull LinearLayout rootView, @NonNull Button addComment, @NonNull EditText comment, @NonNull TextView moreCommentNum) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1790, (short) 1);
        // A non-null redirector takes over construction, and the assignments below are skipped.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, addComment, comment, moreCommentNum);
            return;
        }
        this.rootView = rootView;
        this.addComment = addComment;
        this.comment = comment;
        this.moreCommentNum = moreCommentNum;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1790, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Widens getRootLayout's result to View, so this call also goes through getRootLayout's
        // redirect check.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1790, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static PortraitLiveCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1790, (short) 3);
        if (iPatchRedirector != null) {
            return (PortraitLiveCommentDialogBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        // Same as passing a null parent and false, which leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitLiveCommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1790, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitLiveCommentDialogBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // With attachToRoot false the inflater returns the layout root itself; parent, when
        // present, only provides its layout params.
        View root = inflater.inflate(R.layout.portrait_live_comment_dialog, parent, false);
        // Calling with attachToParent true needs a non-null parent, since addView runs on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitLiveCommentDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1790, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitLiveCommentDialogBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // id is reassigned before each lookup so it names the view that came back null; if
        // add_comment is found but comment is not, the message names comment and more_comment_num
        // is not searched.
        int id = R.id.add_comment;
        Button addComment = (Button) rootView.findViewById(id);
        if (addComment != null) {
            id = R.id.comment;
            EditText comment = (EditText) rootView.findViewById(id);
            if (comment != null) {
                id = R.id.more_comment_num;
                TextView moreCommentNum = (TextView) rootView.findViewById(id);
                if (moreCommentNum != null) {
                    // The root is cast to LinearLayout only after the three lookups succeed, so a
                    // root of another type throws ClassCastException here.
                    return new PortraitLiveCommentDialogBinding((LinearLayout) rootView, addComment, comment, moreCommentNum);
                }
            }
        }
        // The id of the failed lookup is turned into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
