/*
 * Wraps the item_person_center_definitiion_setting layout, a RelativeLayout root with a title
 * TextView and an ImageView, in a holder of typed view references. Both inflate overloads inflate
 * that layout and pass the root to bind. bind treats the root as the container, looks up the two
 * children in order, and throws on the first one that is missing. Each method and the constructor
 * first asks PatchRedirectCenter for a redirector under this class key and the method's index. If
 * one is returned, the call is handed to it and the local code does not run.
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

public final class ItemPersonCenterDefinitiionSettingBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public RelativeLayout settingDefinitionContainer;

    @NonNull
    public TextView settingDefinitionTitle;

    @NonNull
    public ImageView settingSelect;

    public ItemPersonCenterDefinitiionSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout settingDefinitionContainer, @NonNull TextView settingDefinitionTitle,
            @NonNull ImageView settingSelect) {
        // If a redirector takes the call, the constructor assigns no fields.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, settingDefinitionContainer, settingDefinitionTitle,
                    settingSelect);
            return;
        }
        this.rootView = rootView;
        this.settingDefinitionContainer = settingDefinitionContainer;
        this.settingDefinitionTitle = settingDefinitionTitle;
        this.settingSelect = settingSelect;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to the typed getter, so the redirector check in getRoot_2 runs as well.
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemPersonCenterDefinitiionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 3);
        if (redirector != null) {
            return (ItemPersonCenterDefinitiionSettingBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonCenterDefinitiionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 4);
        if (redirector != null) {
            return (ItemPersonCenterDefinitiionSettingBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent supplies the layout params for the root even though the inflater does not attach
        // it. The attach step is left to the check below.
        View root = inflater.inflate(R.layout.item_person_center_definitiion_setting, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonCenterDefinitiionSettingBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1373, (short) 5);
        if (redirector != null) {
            return (ItemPersonCenterDefinitiionSettingBinding) redirector.redirect((short) 5, rootView);
        }
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The container is the root itself, so it can never trigger a break; a root that is
            // not a RelativeLayout throws ClassCastException here.
            RelativeLayout settingDefinitionContainer = (RelativeLayout) rootView;

            // The order of the lookups decides which id is reported. If the title is missing, the
            // message names setting_definition_title and the select view is never searched.
            id = R.id.setting_definition_title;
            TextView settingDefinitionTitle = rootView.findViewById(id);
            if (settingDefinitionTitle == null) {
                break missingId;
            }

            // Reached only after the title was found, so a failure here always reports
            // setting_select.
            id = R.id.setting_select;
            ImageView settingSelect = rootView.findViewById(id);
            if (settingSelect == null) {
                break missingId;
            }

            return new ItemPersonCenterDefinitiionSettingBinding((RelativeLayout) rootView,
                    settingDefinitionContainer, settingDefinitionTitle, settingSelect);
        }
        // Only a break reaches this line, so id holds the first id whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
