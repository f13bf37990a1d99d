/*
 * Binds the activity_channel layout: a LinearLayout root with an ImageView, a RecyclerView and two
 * TextViews, each found by id and held in a public field. The inflate overloads build the view
 * tree and route it through bind. bind's nested lookups stop at the first missing child and throw
 * with that child's resource name. getRoot and getRootView both return the stored root. Before
 * running its body, each method and the constructor ask PatchRedirectCenter for a redirector with
 * this class's key and the method's slot; a non-null one takes over the call entirely.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityChannelBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView ivEditBack;

    @NonNull
    public RecyclerView recy;

    @NonNull
    public TextView tvEdit;

    @NonNull
    public TextView tvTip;

    public ActivityChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditBack,
            @NonNull RecyclerView recy, @NonNull TextView tvEdit, @NonNull TextView tvTip) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16682, (short) 1);
        if ($redirector_ != null) {
            // The redirected constructor returns before any assignment below. The fields therefore
            // keep their default null unless the redirector sets them.
            $redirector_.redirect( (short) 1,  this, rootView, ivEditBack, recy, tvEdit, tvTip);
            return;
        }
        this.rootView = rootView;
        this.ivEditBack = ivEditBack;
        this.recy = recy;
        this.tvEdit = tvEdit;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16682, (short) 6);
        if ($redirector_ != null) {
            return (View) $redirector_.redirect( (short) 6,  this);
        }
        return getRootView();
    }

    @NonNull
    public static ActivityChannelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16682, (short) 3);
        if ($redirector_ != null) {
            return (ActivityChannelBinding) $redirector_.redirect( (short) 3,  layoutInflater);
        }
        // Builds a detached tree: parent null and z false.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityChannelBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16682, (short) 4);
        if ($redirector_ != null) {
            return (ActivityChannelBinding) $redirector_.redirect( (short) 4,
                    new Object[]{layoutInflater,  viewGroup,  Boolean.valueOf(z)});
        }
        // viewGroup supplies layout params only. When z is true the view is added by hand below,
        // so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_channel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityChannelBinding bind(@NonNull View view) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16682, (short) 5);
        if ($redirector_ != null) {
            return (ActivityChannelBinding) $redirector_.redirect( (short) 5,  view);
        }
        // id is moved forward before each lookup, so it always names the view being searched for
        // when a lookup returns null.
        int id = R.id.iv_edit_back;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_edit_back);
        if (imageView != null) {
            id = R.id.recy;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recy);
            if (recyclerView != null) {
                id = R.id.tv_edit;
                TextView textView = (TextView) view.findViewById(R.id.tv_edit);
                if (textView != null) {
                    // Example: with iv_edit_back, recy and tv_edit present but tv_tip absent, the
                    // nested checks end here with id equal to R.id.tv_tip. The exception message
                    // then names tv_tip.
                    id = R.id.tv_tip;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_tip);
                    if (textView2 != null) {
                        // All four children were found. The root itself is cast to LinearLayout,
                        // so a root of another type throws ClassCastException.
                        return new ActivityChannelBinding((LinearLayout) view, imageView,
                                recyclerView, textView, textView2);
                    }
                }
            }
        }
        // The message is the fixed prefix followed by getResourceName of whichever id was last
        // assigned above.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16682, (short) 2);
        if ($redirector_ != null) {
            return (LinearLayout) $redirector_.redirect( (short) 2,  this);
        }
        return rootView;
    }
}
