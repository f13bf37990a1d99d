/*
 * Binds the activity_cut_video_switch layout: a LinearLayout root containing two LinearLayouts and
 * four TextViews, with one public field each. The inflate overloads create the tree and pass it to
 * bind. bind looks up the six children one after another and throws a NullPointerException naming
 * the first that is missing. getRoot reads the root back via getRootView. Each method and the
 * constructor first ask PatchRedirectCenter for a redirector with this class's key and its own
 * slot number; when one exists, it handles the call and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityCutVideoSwitchBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout llCutImage;

    @NonNull
    public LinearLayout llCutVideo;

    @NonNull
    public TextView tvCutImage;

    @NonNull
    public TextView tvCutImageSwitch;

    @NonNull
    public TextView tvCutVideo;

    @NonNull
    public TextView tvCutVideoSwitch;

    public ActivityCutVideoSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCutImage, @NonNull LinearLayout llCutVideo,
            @NonNull TextView tvCutImage, @NonNull TextView tvCutImageSwitch,
            @NonNull TextView tvCutVideo, @NonNull TextView tvCutVideoSwitch) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16738, (short) 1);
        if ($redirector_ != null) {
            // Gets this and all seven views; the method then returns, so the fields stay at their
            // defaults unless the redirector sets them.
            $redirector_.redirect( (short) 1,  this, rootView, llCutImage, llCutVideo, tvCutImage,
                    tvCutImageSwitch, tvCutVideo, tvCutVideoSwitch);
            return;
        }
        this.rootView = rootView;
        this.llCutImage = llCutImage;
        this.llCutVideo = llCutVideo;
        this.tvCutImage = tvCutImage;
        this.tvCutImageSwitch = tvCutImageSwitch;
        this.tvCutVideo = tvCutVideo;
        this.tvCutVideoSwitch = tvCutVideoSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16738, (short) 6);
        if ($redirector_ != null) {
            return (View) $redirector_.redirect( (short) 6,  this);
        }
        // Because getRoot goes through getRootView, a redirector on slot 2 affects both.
        return getRootView();
    }

    @NonNull
    public static ActivityCutVideoSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16738, (short) 3);
        if ($redirector_ != null) {
            return (ActivityCutVideoSwitchBinding) $redirector_.redirect( (short) 3,  layoutInflater);
        }
        // Detached inflation: null parent and z false, so nothing is attached and no parent layout
        // params are made.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityCutVideoSwitchBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16738, (short) 4);
        if ($redirector_ != null) {
            // The primitive z is boxed with Boolean.valueOf so all three arguments fit the Object
            // array the redirector takes.
            return (ActivityCutVideoSwitchBinding) $redirector_.redirect( (short) 4,
                    new Object[]{layoutInflater,  viewGroup,  Boolean.valueOf(z)});
        }
        // Passing viewGroup with attach false gives the root layout params from the parent without
        // adding it. The z branch below attaches it, so a true z needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_cut_video_switch, viewGroup,
                false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityCutVideoSwitchBinding bind(@NonNull View view) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16738, (short) 5);
        if ($redirector_ != null) {
            return (ActivityCutVideoSwitchBinding) $redirector_.redirect( (short) 5,  view);
        }
        // The six lookups run in the order the fields are declared. id is set to each id before
        // its lookup, so at the throw it names the first view not found.
        int id = R.id.ll_cut_image;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_cut_image);
        if (linearLayout != null) {
            id = R.id.ll_cut_video;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_cut_video);
            if (linearLayout2 != null) {
                id = R.id.tv_cut_image;
                TextView textView = (TextView) view.findViewById(R.id.tv_cut_image);
                if (textView != null) {
                    id = R.id.tv_cut_image_switch;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_cut_image_switch);
                    if (textView2 != null) {
                        id = R.id.tv_cut_video;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_cut_video);
                        if (textView3 != null) {
                            // Example: if the first five views exist but tv_cut_video_switch is
                            // absent, the nesting falls out here with id equal to
                            // R.id.tv_cut_video_switch. The message reads the prefix plus that
                            // id's full resource name.
                            id = R.id.tv_cut_video_switch;
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_cut_video_switch);
                            if (textView4 != null) {
                                return new ActivityCutVideoSwitchBinding((LinearLayout) view,
                                        linearLayout, linearLayout2, textView, textView2, textView3,
                                        textView4);
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup reaches here; getResourceName turns the numeric id into its
        // package:type/entry name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16738, (short) 2);
        if ($redirector_ != null) {
            return (LinearLayout) $redirector_.redirect( (short) 2,  this);
        }
        return rootView;
    }
}
