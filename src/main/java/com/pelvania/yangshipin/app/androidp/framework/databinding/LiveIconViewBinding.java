/*
 * Binds the match live icon button layout, whose LinearLayout root is also the button box holding
 * an image and a text view. inflate creates the tree from its layout resource and passes the root
 * to bind. bind casts the root and finds the two children by ID, throwing with the resource name
 * when one is missing. Every constructor and method first consults PatchRedirectCenter under key
 * 1618 and, if it gets a redirector, returns its result instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LiveIconViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Same object as rootView when this binding is created by bind.
     */
    @NonNull
    public LinearLayout matchLiveBtnBoxLl;

    @NonNull
    public LiteImageView matchLiveIconLiv;

    @NonNull
    public TextView matchLiveTextTv;

    public LiveIconViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout matchLiveBtnBoxLl, @NonNull LiteImageView matchLiveIconLiv,
            @NonNull TextView matchLiveTextTv) {
        // If the call is redirected, this constructor leaves all fields unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1618, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, matchLiveBtnBoxLl, matchLiveIconLiv, matchLiveTextTv);
            return;
        }
        this.rootView = rootView;
        this.matchLiveBtnBoxLl = matchLiveBtnBoxLl;
        this.matchLiveIconLiv = matchLiveIconLiv;
        this.matchLiveTextTv = matchLiveTextTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1618, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }  @NonNull
    public static LiveIconViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1618, (short) 3);
        if (redirector != null) {
            return (LiveIconViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attaching, so the caller must add the root to a
        // parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveIconViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1618, (short) 4);
        if (redirector != null) {
            return (LiveIconViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater never attaches here. addView below attaches only when asked, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.live_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveIconViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1618, (short) 5);
        if (redirector != null) {
            return (LiveIconViewBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when both children exist.
            LinearLayout matchLiveBtnBoxLl = (LinearLayout) rootView;

            id = R.id.match_live_icon_liv;
            // A null result breaks out with id still holding this ID, which the error path then
            // names.
            LiteImageView matchLiveIconLiv = (LiteImageView) rootView.findViewById(id);
            if (matchLiveIconLiv == null) {
                break missingId;
            }

            id = R.id.match_live_text_tv;
            TextView matchLiveTextTv = (TextView) rootView.findViewById(id);
            if (matchLiveTextTv == null) {
                break missingId;
            }

            // The same LinearLayout is passed twice, filling both rootView and matchLiveBtnBoxLl.
            return new LiveIconViewBinding(matchLiveBtnBoxLl, matchLiveBtnBoxLl,
                    matchLiveIconLiv, matchLiveTextTv);
        }
        // Converts the last attempted ID into its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
