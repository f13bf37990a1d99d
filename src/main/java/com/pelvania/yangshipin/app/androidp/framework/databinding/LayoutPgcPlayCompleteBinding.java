/*
 * Wraps the layout_pgc_play_complete layout, whose root is itself a CommunityPgcPlayCompleteView,
 * so the binding holds only that root and finds no child views. inflate creates the view and
 * passes it to bind, which casts it and calls the constructor. Every method first checks
 * PatchRedirectCenter for a redirector under key 1571+1, that is 1572, with its own index. When
 * one is found, the call is passed to it instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.CommunityPgcPlayCompleteView;

public final class LayoutPgcPlayCompleteBinding implements ViewBinding {
    /**
     * This is the only view held. getRootView returns it, and getRoot returns it through
     * getRootView.
     */
    @NonNull
    public CommunityPgcPlayCompleteView rootView;

    public LayoutPgcPlayCompleteBinding(@NonNull CommunityPgcPlayCompleteView rootView) {
        // With a redirector for index 1, the instance and root are passed to it, and the field is
        // left unassigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1572, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1572, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public CommunityPgcPlayCompleteView getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1572, (short) 2);
        if (redirector != null) {
            return (CommunityPgcPlayCompleteView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutPgcPlayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1572, (short) 3);
        if (redirector != null) {
            return (LayoutPgcPlayCompleteBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPgcPlayCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1572, (short) 4);
        if (redirector != null) {
            return (LayoutPgcPlayCompleteBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating unattached makes the returned root the CommunityPgcPlayCompleteView itself.
        // Attaching afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_pgc_play_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPgcPlayCompleteBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1572, (short) 5);
        if (redirector != null) {
            return (LayoutPgcPlayCompleteBinding) redirector.redirect((short) 5, rootView);
        }
        // With no child ids to look up, the only check is that a root was given. A null root fails
        // here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the given view is not a
        // CommunityPgcPlayCompleteView.
        return new LayoutPgcPlayCompleteBinding((CommunityPgcPlayCompleteView) rootView);
    }
}
