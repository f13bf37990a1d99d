/*
 * Binds the layout_tv_pending_big_video views, a title TextView and a TVBigVideoView, to typed
 * fields. inflate needs a parent. It adds the layout's views straight into that parent and then
 * binds the parent itself, so rootView is the caller's ViewGroup. bind checks title, then
 * tv_big_video_view, and throws naming the first one absent. Each method defers wholly to a
 * PatchRedirectCenter redirector whenever one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.TVBigVideoView;

public final class LayoutTvPendingBigVideoBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    public TextView title;

    @NonNull
    public TVBigVideoView tvBigVideoView;

    @NonNull
    public static LayoutTvPendingBigVideoBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1595, (short) 4);
        if (iPatchRedirector != null) {
            return (LayoutTvPendingBigVideoBinding) iPatchRedirector.redirect((short) 4, (Object) view);
        } else {
            // id tracks the current lookup, so a missing tv_big_video_view, with title present,
            // produces a message naming tv_big_video_view.
            int id = R.id.title;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.tv_big_video_view;
                TVBigVideoView bigVideoView = (TVBigVideoView) view.findViewById(id);
                if (bigVideoView != null) {
                    // The root is kept as a plain View with no cast, so any view type is accepted
                    // as the root.
                    return new LayoutTvPendingBigVideoBinding(view, textView, bigVideoView);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @NonNull
    public static LayoutTvPendingBigVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1595, (short) 3);
        if (iPatchRedirector != null) {
            return (LayoutTvPendingBigVideoBinding) iPatchRedirector.redirect((short) 3, layoutInflater, viewGroup);
        }
        // A null parent is rejected with NullPointerException("parent") before inflation, since
        // the views have nowhere else to be added.
        if (viewGroup != null) {
            // This two-argument inflate attaches the content to viewGroup, which is why bind runs
            // on viewGroup rather than on a returned child.
            layoutInflater.inflate(R.layout.layout_tv_pending_big_video, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1595, (short) 2);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    public LayoutTvPendingBigVideoBinding(@NonNull View view, @NonNull TextView textView, @NonNull TVBigVideoView bigVideoView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1595, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view, textView, bigVideoView);
            return;
        }
        this.rootView = view;
        this.title = textView;
        this.tvBigVideoView = bigVideoView;
    }
}
