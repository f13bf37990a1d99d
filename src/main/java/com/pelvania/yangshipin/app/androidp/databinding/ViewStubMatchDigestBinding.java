/*
 * Binds the view_stub_match_digest layout, a FrameLayout root wrapping a single MatchDigestView,
 * to typed fields. inflate creates the layout and passes the root to bind. bind finds the one
 * child by id and either builds the binding or throws. Every method first asks PatchRedirectCenter
 * for a redirector and delegates the call to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.peltavio.view.MatchDigestView;

public final class ViewStubMatchDigestBinding implements ViewBinding {
    @NonNull
    public MatchDigestView matchDigestView;
    @NonNull
    public FrameLayout rootView;

    /**
     * Stores the root and its single child as given, without any lookup.
     */
    public ViewStubMatchDigestBinding(@NonNull FrameLayout frameLayout, @NonNull MatchDigestView matchDigestView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16608, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, frameLayout, matchDigestView);
            return;
        }
        this.rootView = frameLayout;
        this.matchDigestView = matchDigestView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16608, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ViewStubMatchDigestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16608, (short) 3);
        if (redirector != null) {
            return (ViewStubMatchDigestBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with a null parent and no attach, so the returned root is not in any view
        // tree.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewStubMatchDigestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16608, (short) 4);
        if (redirector != null) {
            return (ViewStubMatchDigestBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Inflated without attaching so that the root, not the parent, is returned. When z is true
        // the root is added to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_stub_match_digest, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewStubMatchDigestBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16608, (short) 5);
        if (redirector != null) {
            return (ViewStubMatchDigestBinding) redirector.redirect((short) 5, view);
        }
        // findViewById checks the root itself and its descendants for match_digest_view. With only
        // one child, the id is used directly instead of being tracked in a variable.
        MatchDigestView matchDigestView = (MatchDigestView) view.findViewById(R.id.match_digest_view);
        if (matchDigestView != null) {
            // The FrameLayout cast happens only after the child is found, so a root of another
            // type raises ClassCastException rather than the missing-view exception.
            return new ViewStubMatchDigestBinding((FrameLayout) view, matchDigestView);
        }
        // Thrown only when match_digest_view is absent. getResourceName renders that id's full
        // resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.match_digest_view)));
    }
}
