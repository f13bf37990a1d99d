/*
 * Inflates or wraps the scan result layout and keeps typed references to the result text, copy
 * button and return image, with the FrameLayout root as rootView. The inflate overloads chain into
 * bind, which resolves the three children by id in order and throws on the first one missing. The
 * constructor just stores what bind found. getRoot and getRootView both return rootView.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

// Each member first hands over to a registered hot patch, if there is one.
public final class ActivityScanResultBinding implements ViewBinding {
    @NonNull
    public TextView barCodeResult;
    @NonNull
    public Button btnCopy;
    @NonNull
    public ImageView ivScanReturn;
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public static ActivityScanResultBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1015, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivityScanResultBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // i is updated before each lookup, so the failure message names whichever of
        // bar_code_result, btn_copy or iv_scan_return returned null first.
        int i = R.id.bar_code_result;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.btn_copy;
            Button button = (Button) view.findViewById(i);
            if (button != null) {
                i = R.id.iv_scan_return;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    // view is cast to FrameLayout only after all three children exist, so a
                    // different root type ends in ClassCastException, not the missing-view
                    // message.
                    return new ActivityScanResultBinding((FrameLayout) view, textView, button, imageView);
                }
            }
        }
        // getResourceName turns the numeric id in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityScanResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1015, (short) 3);
        // Equivalent to inflate(layoutInflater, null, false), so the result has no parent until
        // the caller adds it.
        return iPatchRedirector == null ? inflate(layoutInflater, null, false) : (ActivityScanResultBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1015, (short) 6);
        return iPatchRedirector == null ? getRootView() : (View) iPatchRedirector.redirect((short) 6, (Object) this);
    }

    @NonNull
    public static ActivityScanResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1015, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivityScanResultBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Inflating detached and then adding with addView when z is true means bind always gets
        // the layout root; z true with a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_scan_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1015, (short) 2);
        return iPatchRedirector == null ? this.rootView : (FrameLayout) iPatchRedirector.redirect((short) 2, (Object) this);
    }

    public ActivityScanResultBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull Button button, @NonNull ImageView imageView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1015, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, frameLayout, textView, button, imageView);
            // A patch that takes the call leaves every field below unassigned.
            return;
        }
        // The fields are public and not final, so any holder of the binding can replace them after
        // construction.
        this.rootView = frameLayout;
        this.barCodeResult = textView;
        this.btnCopy = button;
        this.ivScanReturn = imageView;
    }
}
