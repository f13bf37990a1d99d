/*
 * Wraps the inflated fragment_video_preview layout, a ConstraintLayout, with typed fields for the
 * root, a PreviewBottomBar and a FrameLayout. The parentless inflate forwards to the
 * three-argument inflate. That method inflates the layout, adds the root to the parent if asked,
 * and then calls bind. bind finds both children and passes them to the constructor, or throws
 * naming the first one that is missing. In every member, a redirector returned by
 * PatchRedirectCenter, when present, replaces the body and supplies the result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.publish.common.shooting.widget.PreviewBottomBar;

public final class FragmentVideoPreviewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public PreviewBottomBar mBottomBar;

    @NonNull
    public FrameLayout mPlayerContainer;

    public FragmentVideoPreviewBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull PreviewBottomBar mBottomBar,
                                       @NonNull FrameLayout mPlayerContainer) {
        // This is index 1 of this class's redirect keys. When redirected, this object and both
        // child views go to the redirector, and no field is assigned by the lines below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1140, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, mBottomBar, mPlayerContainer);
            return;
        }
        this.rootView = rootView;
        this.mBottomBar = mBottomBar;
        this.mPlayerContainer = mPlayerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1140, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1140, (short) 3);
        if (redirector != null) {
            return (FragmentVideoPreviewBinding) redirector.redirect((short) 3, inflater);
        }
        // Forwards with no parent and no attach, so the returned root is detached and has no
        // layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1140, (short) 4);
        if (redirector != null) {
            // The three arguments are packed into an Object array, the boolean boxed as a Boolean,
            // before being handed over.
            return (FragmentVideoPreviewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps inflate returning the layout root. addView below then attaches it on
        // request, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoPreviewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1140, (short) 5);
        if (redirector != null) {
            return (FragmentVideoPreviewBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Worked case: if mBottomBar exists but mPlayerContainer does not, id ends as
        // R.id.mPlayerContainer and the constructor is never reached.
        missingId: {
            PreviewBottomBar mBottomBar = rootView.findViewById(R.id.mBottomBar);
            if (mBottomBar == null) {
                id = R.id.mBottomBar;
                break missingId;
            }

            FrameLayout mPlayerContainer = rootView.findViewById(R.id.mPlayerContainer);
            if (mPlayerContainer == null) {
                id = R.id.mPlayerContainer;
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentVideoPreviewBinding((ConstraintLayout) rootView, mBottomBar,
                    mPlayerContainer);
        }
        // The numeric id is resolved to its package:type/entry name so the exception text
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
