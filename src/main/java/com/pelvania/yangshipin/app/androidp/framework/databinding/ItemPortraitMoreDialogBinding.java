/*
 * Binds the views of the item_portrait_more_dialog layout to typed public fields: a LinearLayout
 * root, four image views, two text views and a plain View. The inflate overloads build the layout
 * and pass its root to bind. bind looks up each child by id and throws if one is absent, then the
 * constructor stores the references. Every method first asks PatchRedirectCenter for a redirector
 * under 1392 and its own method index; if one is returned, the call goes to it and its result is
 * used instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemPortraitMoreDialogBinding implements ViewBinding {
    @NonNull
    public ImageView ivDesc;
    @NonNull
    public ImageView ivGo;
    @NonNull
    public LiteImageView ivIcon;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImageView settingSwitch;
    @NonNull
    public TextView tvDesc;
    @NonNull
    public TextView tvName;
    @NonNull
    public View vLine;

    /**
     * Looks views up in a fixed order: iv_desc, iv_go, iv_icon, setting_switch, tv_desc, tv_name,
     * v_line. It updates id before each lookup, so on failure id holds the first id not found. For
     * example, with iv_desc present and iv_go absent, the message ends in iv_go's resource name.
     */
    @NonNull
    public static ItemPortraitMoreDialogBinding bind(@NonNull View rootView) {
        ImageView ivGo;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1392, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemPortraitMoreDialogBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        int id = R.id.iv_desc;
        ImageView ivDesc = (ImageView) rootView.findViewById(id);
        // ivGo is assigned inside the condition, and && skips the iv_go lookup when iv_desc is
        // missing, which leaves id at iv_desc.
        if (ivDesc != null && (ivGo = (ImageView) rootView.findViewById((id = R.id.iv_go))) != null) {
            id = R.id.iv_icon;
            LiteImageView ivIcon = (LiteImageView) rootView.findViewById(id);
            if (ivIcon != null) {
                id = R.id.setting_switch;
                ImageView settingSwitch = (ImageView) rootView.findViewById(id);
                if (settingSwitch != null) {
                    id = R.id.tv_desc;
                    TextView tvDesc = (TextView) rootView.findViewById(id);
                    if (tvDesc != null) {
                        id = R.id.tv_name;
                        TextView tvName = (TextView) rootView.findViewById(id);
                        if (tvName != null) {
                            id = R.id.v_line;
                            View vLine = rootView.findViewById(id);
                            if (vLine != null) {
                                // The root is cast to LinearLayout only here, after all seven
                                // lookups succeed, so a root of another type fails with
                                // ClassCastException at this point.
                                return new ItemPortraitMoreDialogBinding((LinearLayout) rootView, ivDesc, ivGo, ivIcon, settingSwitch, tvDesc, tvName, vLine);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemPortraitMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1392, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemPortraitMoreDialogBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Has its own redirector index 6, but when that is absent it calls getRoot_2, so a redirect on
     * index 2 also changes what this returns.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1392, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }

    /**
     * Inflates with attachToRoot false so that a given parent still supplies layout params for the
     * root, then adds the root itself. parent must therefore be non-null whenever attachToParent
     * is true, since parent.addView is called.
     */
    @NonNull
    public static ItemPortraitMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1392, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemPortraitMoreDialogBinding) iPatchRedirector.redirect((short) 4, (Object) inflater, (Object) parent, (Object) Boolean.valueOf(attachToParent));
        }
        View root = inflater.inflate(R.layout.item_portrait_more_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1392, (short) 2);
        return iPatchRedirector != null ? (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    /**
     * Returns before assigning any field when a redirector is found.
     */
    public ItemPortraitMoreDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDesc, @NonNull ImageView ivGo, @NonNull LiteImageView ivIcon, @NonNull ImageView settingSwitch, @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull View vLine) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1392, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) rootView, (Object) ivDesc, (Object) ivGo, (Object) ivIcon, (Object) settingSwitch, (Object) tvDesc, (Object) tvName, (Object) vLine);
            return;
        }
        this.rootView = rootView;
        this.ivDesc = ivDesc;
        this.ivGo = ivGo;
        this.ivIcon = ivIcon;
        this.settingSwitch = settingSwitch;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.vLine = vLine;
    }
}
