/*
 * Builds a typed handle over the guide-page layout: its root frame, a start button, an animation
 * view and a pager. Both inflate overloads end in bind, which finds each child by ID and either
 * builds the handle or throws. Every method first asks PatchRedirectCenter for a redirector under
 * this class's key and its own index. When one comes back, the call is handed to it and the body
 * below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.FixedViewPager;

public final class ActivityGuidePageBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public ImageButton btnStart;

    @NonNull
    public LottieAnimationView lottieGuid;

    @NonNull
    public FixedViewPager vpGuide;

    /**
     * When a redirector is present this body returns before any assignment, so the fields hold
     * only what the redirector itself sets.
     */
    public ActivityGuidePageBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnStart,
                                    @NonNull LottieAnimationView lottieGuid, @NonNull FixedViewPager vpGuide) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16696, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, btnStart, lottieGuid, vpGuide);
            return;
        }
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.lottieGuid = lottieGuid;
        this.vpGuide = vpGuide;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16696, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16696, (short) 3);
        if (redirector != null) {
            return (ActivityGuidePageBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent and false, so the root comes back detached, and its root-level
        // layout_* attributes produce no LayoutParams until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16696, (short) 4);
        if (redirector != null) {
            return (ActivityGuidePageBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Attach is always false here, so the value returned is the new root rather than the
        // parent; attaching is done by hand below. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_guide_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16696, (short) 5);
        if (redirector != null) {
            return (ActivityGuidePageBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each failed lookup breaks out of the labeled block to the error path. id always holds
        // the ID of the lookup that just ran, so the message names the first missing view in the
        // order btn_start, lottie_guid, vp_guide.
        missingId: {
            id = R.id.btn_start;
            ImageButton btnStart = rootView.findViewById(id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.lottie_guid;
            LottieAnimationView lottieGuid = rootView.findViewById(id);
            if (lottieGuid == null) {
                break missingId;
            }

            id = R.id.vp_guide;
            FixedViewPager vpGuide = rootView.findViewById(id);
            if (vpGuide == null) {
                break missingId;
            }

            // Only reached once all three children were found; the root itself must also be a
            // FrameLayout or this cast throws ClassCastException.
            return new ActivityGuidePageBinding((FrameLayout) rootView, btnStart, lottieGuid, vpGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
