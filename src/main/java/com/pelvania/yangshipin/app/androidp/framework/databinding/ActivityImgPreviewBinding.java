/*
 * Builds typed references to the views of the activity_img_preview layout. inflate creates the
 * view tree and passes it to bind, which looks up the required child views, fails fast if one is
 * absent, and hands them to the constructor for storage in public fields. Every method first asks
 * PatchRedirectCenter for a redirector under the number 1000 and its own short index. When one is
 * returned, the call and its arguments go to it, and the body below is skipped. getRoot reaches
 * the stored root through getRoot_2, so each of the two can be redirected on its own.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.banner.indicator.CircleIndicator;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;

public final class ActivityImgPreviewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public CircleIndicator indicator;

    /**
     * When built by bind, this is the same object as rootView; it is not looked up by id.
     */
    @NonNull
    public ConstraintLayout ivPreviewCl;

    @NonNull
    public TextView numIndicator;

    @NonNull
    public TextView tv;

    @NonNull
    public MultiTouchViewPager viewpager;

    public ActivityImgPreviewBinding(@NonNull ConstraintLayout rootView,
        @NonNull CircleIndicator indicator, @NonNull ConstraintLayout ivPreviewCl,
        @NonNull TextView numIndicator, @NonNull TextView tv,
        @NonNull MultiTouchViewPager viewpager) {
        // With a redirector present, the six views are passed on and this constructor assigns no
        // fields, so they keep their default null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1000, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, indicator, ivPreviewCl, numIndicator, tv, viewpager);
            return;
        }
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivPreviewCl = ivPreviewCl;
        this.numIndicator = numIndicator;
        this.tv = tv;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1000, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Going through getRoot_2 means a redirector registered for index 2 also affects reads
        // made through the ViewBinding interface.
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1000, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1000, (short) 3);
        if (redirector != null) {
            return (ActivityImgPreviewBinding) redirector.redirect((short) 3, inflater);
        }
        // Uses no parent and no attach, so the inflated root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1000, (short) 4);
        if (redirector != null) {
            return (ActivityImgPreviewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attachToRoot false, even when attaching, and then adds the view
        // itself. Parent still supplies layout params. A true flag with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_img_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImgPreviewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1000, (short) 5);
        if (redirector != null) {
            return (ActivityImgPreviewBinding) redirector.redirect((short) 5, rootView);
        }
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block to the shared throw below, and a complete set
        // returns from inside it, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.indicator;
            CircleIndicator indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            // The root itself serves as ivPreviewCl. This cast throws ClassCastException if the
            // inflated root is not a ConstraintLayout.
            ConstraintLayout ivPreviewCl = (ConstraintLayout) rootView;

            id = R.id.num_indicator;
            TextView numIndicator = rootView.findViewById(id);
            if (numIndicator == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.viewpager;
            MultiTouchViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityImgPreviewBinding((ConstraintLayout) rootView, indicator,
                    ivPreviewCl, numIndicator, tv, viewpager);
        }
        // id still holds the last id tried. For example, if num_indicator is absent, the message
        // names that id, and tv and viewpager are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
