/*
 * Binds the person-center switch row layout to typed fields: a switch image, its title, and the
 * root RelativeLayout, which also serves as the container. The inflate overloads build the layout
 * unattached, add it to a parent when asked, and then hand it to bind. bind resolves the two child
 * ids in order and throws naming the first one missing. Each method first asks PatchRedirectCenter
 * for a redirector under this class's number and a number for that method, and when one is
 * returned it delegates and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Only two views are looked up by id. The other two fields both refer to the root.
 */
public final class ItemPersonCenterSwitchSettingBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView settingSwitch;

    @NonNull
    public RelativeLayout settingSwitchContainer;

    @NonNull
    public TextView settingSwitchTitle;

    public ItemPersonCenterSwitchSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView settingSwitch, @NonNull RelativeLayout settingSwitchContainer,
            @NonNull TextView settingSwitchTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1375, (short) 1);
        if (redirector != null) {
            // When this branch is taken, the fields are never assigned.
            redirector.redirect((short) 1, this, rootView, settingSwitch, settingSwitchContainer, settingSwitchTitle);
            return;
        }
        this.rootView = rootView;
        this.settingSwitch = settingSwitch;
        this.settingSwitchContainer = settingSwitchContainer;
        this.settingSwitchTitle = settingSwitchTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1375, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Without a redirect this returns the same object as getRootLayout.
        return getRootLayout();
    }

    // Typed access to the root view.
    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1375, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemPersonCenterSwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1375, (short) 3);
        if (redirector != null) {
            return (ItemPersonCenterSwitchSettingBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonCenterSwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1375, (short) 4);
        if (redirector != null) {
            return (ItemPersonCenterSwitchSettingBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToParent is never passed to inflate itself. A true value with a null parent fails
        // at addView with NullPointerException.
        View root = inflater.inflate(R.layout.item_person_center_switch_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing id is reported only once the view is
        // already in the parent.
        return bind(root);
    }

    @NonNull
    public static ItemPersonCenterSwitchSettingBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1375, (short) 5);
        if (redirector != null) {
            return (ItemPersonCenterSwitchSettingBinding) redirector.redirect((short) 5, rootView);
        }
        // Records the latest id tried, so the throw below can name it.
        int id;
        missingId:
        {
            id = R.id.setting_switch;
            // setting_switch is checked first, so it is the id reported when both children are
            // absent.
            ImageView settingSwitch = rootView.findViewById(id);
            if (settingSwitch == null) {
                break missingId;
            }

            // The cast comes after the first lookup. A root that is not a RelativeLayout therefore
            // still reports a missing setting_switch first, and otherwise fails here with
            // ClassCastException.
            RelativeLayout settingSwitchContainer = (RelativeLayout) rootView;

            id = R.id.setting_switch_title;
            TextView settingSwitchTitle = rootView.findViewById(id);
            if (settingSwitchTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as settingSwitchContainer, so
            // both fields point to the same view.
            return new ItemPersonCenterSwitchSettingBinding((RelativeLayout) rootView, settingSwitch,
                    settingSwitchContainer, settingSwitchTitle);
        }
        // Converts the numeric id into its resource name for the message. An id the resources do
        // not know makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
