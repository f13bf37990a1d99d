/*
 * Wraps the video_common_empty_view layout: a LinearLayout root holding a center layout, an image
 * and two tip text views. inflate builds the tree and passes it to bind. bind finds the four
 * children in a fixed order, failing on the first one missing, then stores them in a new instance.
 * Every method and the constructor first asks PatchRedirectCenter for a redirector under this
 * class's id and its own index. If one is returned, it handles the call and supplies the result,
 * and the body is skipped.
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

/**
 * View binding for the {@code video_common_empty_view} layout.
 */
public final class VideoCommonEmptyViewBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    /**
     * Found by id, not by position, so it is whichever view carries center_layout in the inflated
     * tree.
     */
    @NonNull
    public LinearLayout centerLayout;

    @NonNull
    public LiteImageView image;

    @NonNull
    public TextView textTip;

    @NonNull
    public TextView textTip2;

    public VideoCommonEmptyViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout centerLayout, @NonNull LiteImageView image,
            @NonNull TextView textTip, @NonNull TextView textTip2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1833, (short) 1);
        // When a redirector exists, none of the five fields is assigned here. They hold only what
        // the redirector sets on this instance.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, centerLayout, image, textTip, textTip2);
            return;
        }
        this.rootView = rootView;
        this.centerLayout = centerLayout;
        this.image = image;
        this.textTip = textTip;
        this.textTip2 = textTip2;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1833, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect(
                    (short) 2, (Object) this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1833, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect(
                    (short) 6, (Object) this);
        }
        // Calls getRootLayout instead of reading rootView directly, so a redirect of getRootLayout
        // also reaches callers of getRoot.
        return getRootLayout();
    }

    @NonNull
    public static VideoCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1833, (short) 3);
        if (redirector != null) {
            return (VideoCommonEmptyViewBinding) redirector.redirect(
                    (short) 3, inflater);
        }
        // Passes no parent and no attaching, so the root view is standalone and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1833, (short) 4);
        if (redirector != null) {
            return (VideoCommonEmptyViewBinding) redirector.redirect(
                    (short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflation never attaches. A parent only provides layout params, and addView attaches the
        // view when asked. With attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.video_common_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCommonEmptyViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1833, (short) 5);
        if (redirector != null) {
            return (VideoCommonEmptyViewBinding) redirector.redirect(
                    (short) 5, rootView);
        }

        // The four checks run in order: center_layout, image, text_tip, text_tip_2. Only the first
        // missing id is reported. For example, with image and text_tip_2 both absent, the message
        // names only image.
        LinearLayout centerLayout = rootView.findViewById(R.id.center_layout);
        if (centerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.center_layout)));
        }
        // The generic lookup casts the view to LiteImageView. A view of another type under this id
        // fails with a ClassCastException, not the null check.
        LiteImageView image = rootView.findViewById(R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.image)));
        }
        TextView textTip = rootView.findViewById(R.id.text_tip);
        if (textTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.text_tip)));
        }
        TextView textTip2 = rootView.findViewById(R.id.text_tip_2);
        if (textTip2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.text_tip_2)));
        }
        // The root is cast only after all four children are found. A root that is not a
        // LinearLayout throws a ClassCastException here.
        return new VideoCommonEmptyViewBinding((LinearLayout) rootView, centerLayout, image, textTip, textTip2);
    }
}
