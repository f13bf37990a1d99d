/*
 * Builds a typed holder for a title TextView and a TVBigVideoView found under a root view. inflate
 * adds the layout's views into a required parent and then binds that parent. bind looks both
 * children up by ID, or fails with the missing ID's resource name. getRoot returns the view that
 * bind received. Every method and the constructor first ask PatchRedirectCenter for a redirector;
 * when one is returned, they hand it the call and its arguments instead of running their own body.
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

public final class LayoutTvTopTitleBigVideoBinding implements ViewBinding {

    @NonNull
    public View rootView;

    @NonNull
    public TextView title;

    @NonNull
    public TVBigVideoView tvBigVideoView;

    public LayoutTvTopTitleBigVideoBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TVBigVideoView tvBigVideoView) {
        // When a redirector is present, the three field assignments below are skipped.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1598, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, title, tvBigVideoView);
            return;
        }
        this.rootView = rootView;
        this.title = title;
        this.tvBigVideoView = tvBigVideoView;
    }

    @NonNull
    public static LayoutTvTopTitleBigVideoBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1598, (short) 4);
        if (iPatchRedirector != null) {
            return (LayoutTvTopTitleBigVideoBinding) iPatchRedirector.redirect((short) 4, view);
        }
        // id always holds the ID last looked up, so the exception names the first view not found;
        // for example, with title present but tv_big_video_view absent, the message ends with the
        // resource name of tv_big_video_view.
        int id = R.id.title;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.tv_big_video_view;
            TVBigVideoView tVBigVideoView = (TVBigVideoView) view.findViewById(id);
            if (tVBigVideoView != null) {
                return new LayoutTvTopTitleBigVideoBinding(view, textView, tVBigVideoView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutTvTopTitleBigVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1598, (short) 3);
        if (iPatchRedirector != null) {
            return (LayoutTvTopTitleBigVideoBinding) iPatchRedirector.redirect((short) 3, layoutInflater, viewGroup);
        }
        // A null parent throws NullPointerException with the message parent; otherwise the
        // two-argument inflate attaches the layout to viewGroup, and viewGroup itself, not a new
        // child, becomes the binding's root.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_tv_top_title_big_video, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1598, (short) 2);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
