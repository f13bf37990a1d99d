/*
 * Holds typed references to the views of the cocreation_dialog_view layout: a ConstraintLayout
 * root with a title TextView, a close ImageView, a RecyclerView for contents and a Guideline below
 * the title. inflate builds the layout without attaching it, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the four children by id and either returns a binding or
 * throws naming the first missing id. Every method first checks PatchRedirectCenter for a
 * redirector under its own index and, when one exists, ends with the redirector's result instead
 * of running its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CocreationDialogViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Guideline glTitleBottom;

    @NonNull
    public ImageView ivClose;

    @NonNull
    public RecyclerView rvContents;

    @NonNull
    public TextView tvTitle;

    public CocreationDialogViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glTitleBottom, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvContents, @NonNull TextView tvTitle) {
        // A found redirector receives this and the five views; this constructor then assigns
        // nothing, so the fields stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1057, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, glTitleBottom, ivClose, rvContents, tvTitle);
            return;
        }
        this.rootView = rootView;
        this.glTitleBottom = glTitleBottom;
        this.ivClose = ivClose;
        this.rvContents = rvContents;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1057, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to the ConstraintLayout-typed getter, which does its own redirector check
        // under index 2.
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1057, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static CocreationDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1057, (short) 3);
        if (redirector != null) {
            return (CocreationDialogViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as inflating with no parent and no attaching: the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CocreationDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1057, (short) 4);
        if (redirector != null) {
            return (CocreationDialogViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with false gives the root layout params from parent but returns the root
        // itself rather than parent, which bind requires.
        View root = inflater.inflate(R.layout.cocreation_dialog_view, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CocreationDialogViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1057, (short) 5);
        if (redirector != null) {
            return (CocreationDialogViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in the order glTitleBottom, ivClose, rvContents, tvTitle, and the first null
        // breaks out. So with iv_close and tv_title both absent, id still holds R.id.iv_close when
        // the message is built.
        missingId: {
            id = R.id.gl_title_bottom;
            Guideline glTitleBottom = (Guideline) rootView.findViewById(id);
            if (glTitleBottom == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_contents;
            RecyclerView rvContents = (RecyclerView) rootView.findViewById(id);
            if (rvContents == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the root is not a ConstraintLayout,
            // even when all four children exist.
            return new CocreationDialogViewBinding((ConstraintLayout) rootView, glTitleBottom,
                    ivClose, rvContents, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
