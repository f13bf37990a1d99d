/*
 * Binds a popup layout whose root is a FrameLayout holding an ad text, a close area and a poster
 * image. inflate creates the layout detached, optionally adds it to a parent, and passes it to
 * bind. bind finds the three children by ID and hands them to the constructor. Each method defers
 * to a PatchRedirectCenter redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class BottomPupupWindowLayoutBinding implements ViewBinding {
    @NonNull
    public TextView adTv;
    @NonNull
    public FrameLayout closeLayout;
    @NonNull
    public LiteImageView poster;
    @NonNull
    public FrameLayout rootView;

    /**
     * A missing child throws NullPointerException naming the ID held in i at that point. The root
     * is cast to FrameLayout only after all three lookups succeed, so a root of another type then
     * throws ClassCastException.
     */
    @NonNull
    public static BottomPupupWindowLayoutBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1040, (short) 5);
        if (patchRedirector != null) {
            return (BottomPupupWindowLayoutBinding) patchRedirector.redirect((short) 5, view);
        }
        int i = R.id.ad_tv;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.close_layout;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
            if (frameLayout != null) {
                i = R.id.poster;
                LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
                if (liteImageView != null) {
                    return new BottomPupupWindowLayoutBinding((FrameLayout) view, textView, frameLayout, liteImageView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shortcut for a detached layout, with no parent and no attach.
     */
    @NonNull
    public static BottomPupupWindowLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1040, (short) 3);
        return patchRedirector == null ? inflate(layoutInflater, null, false) : (BottomPupupWindowLayoutBinding) patchRedirector.redirect((short) 3, layoutInflater);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1040, (short) 6);
        return patchRedirector == null ? getRoot_2() : (View) patchRedirector.redirect((short) 6, this);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent only supplies layout
     * parameters. When z is true the view is added by hand, and passing z true with a null parent
     * throws from addView.
     */
    @NonNull
    public static BottomPupupWindowLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1040, (short) 4);
        if (patchRedirector != null) {
            return (BottomPupupWindowLayoutBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        View inflate = layoutInflater.inflate(R.layout.bottom_pupup_window_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The same root that getRoot returns, but typed as FrameLayout, so callers get the layout type
     * without a cast.
     */
    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1040, (short) 2);
        return patchRedirector == null ? this.rootView : (FrameLayout) patchRedirector.redirect((short) 2, this);
    }

    /**
     * Keeps the root and the three children as given; the body is skipped entirely when a
     * redirector handles the call.
     */
    public BottomPupupWindowLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull LiteImageView liteImageView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1040, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, frameLayout, textView, frameLayout2, liteImageView);
            return;
        }
        this.rootView = frameLayout;
        this.adTv = textView;
        this.closeLayout = frameLayout2;
        this.poster = liteImageView;
    }
}
