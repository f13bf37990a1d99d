/*
 * Binds a settings list layout whose LinearLayout root holds a logout button, a divider view and
 * an ImpressionRecyclerView. inflate loads the layout and passes its root to bind. bind resolves
 * the three children by id and builds the binding, throwing when any of them is absent. Each
 * method first checks PatchRedirectCenter for a redirector under this class's key and a method
 * index, and forwards the call to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class LayoutSettingListBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRootView and getRoot.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public Button mBtnLogout;
    @NonNull
    public View settingDivide;
    @NonNull
    public ImpressionRecyclerView settingSwipeTarget;

    public LayoutSettingListBinding(@NonNull LinearLayout rootView, @NonNull Button mBtnLogout, @NonNull View settingDivide, @NonNull ImpressionRecyclerView settingSwipeTarget) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1585, (short) 1);
        // A returned redirector takes over construction, and the fields below are not set here.
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView, mBtnLogout, settingDivide, settingSwipeTarget);
            return;
        }
        this.rootView = rootView;
        this.mBtnLogout = mBtnLogout;
        this.settingDivide = settingDivide;
        this.settingSwipeTarget = settingSwipeTarget;
    }

    @NonNull
    public static LayoutSettingListBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1585, (short) 5);
        if (patchRedirector != null) {
            return (LayoutSettingListBinding) patchRedirector.redirect((short) 5, view);
        }
        // Children are checked in the order logout button, divider, list. id holds the one being
        // checked, so if the divider is missing the message names setting_divide.
        int id = R.id.mBtnLogout;
        Button button = (Button) view.findViewById(id);
        if (button != null) {
            id = R.id.setting_divide;
            View settingDivide = view.findViewById(id);
            if (settingDivide != null) {
                id = R.id.setting_swipe_target;
                ImpressionRecyclerView settingSwipeTarget = (ImpressionRecyclerView) view.findViewById(id);
                if (settingSwipeTarget != null) {
                    // The root is cast to LinearLayout only after all three children are found.
                    return new LayoutSettingListBinding((LinearLayout) view, button, settingDivide, settingSwipeTarget);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutSettingListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1585, (short) 3);
        // Delegates to the three-argument form with no parent and attachToParent false.
        return patchRedirector != null ? (LayoutSettingListBinding) patchRedirector.redirect((short) 3, layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSettingListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1585, (short) 4);
        if (patchRedirector != null) {
            return (LayoutSettingListBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated detached and attached afterwards by addView, so bind gets the
        // layout root. viewGroup must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.layout_setting_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1585, (short) 6);
        // Goes through getRootView, which can itself be redirected.
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1585, (short) 2);
        return patchRedirector != null ? (LinearLayout) patchRedirector.redirect((short) 2, this) : this.rootView;
    }
}
