/*
 * Gives callers typed fields for the child views of the person-center setting row layout, so they
 * avoid repeated lookups. The inflate overloads build that layout without attaching it, add it to
 * a parent only on request, and then pass the root to bind. bind looks up every required id in a
 * fixed order and either builds the binding or throws with the first missing id. Each method first
 * asks PatchRedirectCenter for a redirector, keyed by this class's number and a number for that
 * method. If one comes back, the call is handed to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * All fields are public and not final, and bind fills every one of them in a single constructor
 * call.
 */
public final class ItemPersonCenterSettingBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    /**
     * When the binding comes from bind, this is the same object as rootView, because bind casts
     * the root itself rather than looking it up by id.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public ImageView settingEnterBtn;

    @NonNull
    public LiteImageView settingPic;

    @NonNull
    public TextView settingRedDot;

    @NonNull
    public LiteImageView settingRedDotImg;

    @NonNull
    public RelativeLayout settingRl;

    @NonNull
    public TextView settingSubTitle;

    @NonNull
    public TextView settingTitle;

    @NonNull
    public View spaceView;

    public ItemPersonCenterSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ImageView settingEnterBtn,
            @NonNull LiteImageView settingPic, @NonNull TextView settingRedDot,
            @NonNull LiteImageView settingRedDotImg, @NonNull RelativeLayout settingRl,
            @NonNull TextView settingSubTitle, @NonNull TextView settingTitle,
            @NonNull View spaceView) {
        // If a redirector exists, all arguments go to it and the constructor returns before any
        // assignment, so no field is set on this path.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1374, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, settingEnterBtn, settingPic, settingRedDot,
                    settingRedDotImg, settingRl, settingSubTitle, settingTitle, spaceView);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.settingEnterBtn = settingEnterBtn;
        this.settingPic = settingPic;
        this.settingRedDot = settingRedDot;
        this.settingRedDotImg = settingRedDotImg;
        this.settingRl = settingRl;
        this.settingSubTitle = settingSubTitle;
        this.settingTitle = settingTitle;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1374, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // The local path goes through getRootLayout, so a redirector on that method also shapes
        // what getRoot returns.
        return getRootLayout();
    }

    // Typed access to the root view.
    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1374, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemPersonCenterSettingBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1374, (short) 3);
        if (redirector != null) {
            return (ItemPersonCenterSettingBinding) redirector.redirect((short) 3, inflater);
        }
        // Passing a null parent and false means the root is built without a parent's layout params
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonCenterSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1374, (short) 4);
        if (redirector != null) {
            return (ItemPersonCenterSettingBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflation never attaches. The parent is still passed so that the layout's root gets
        // layout params from it. Attaching happens separately below, and with attachToParent true
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_person_center_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an id is missing the exception is thrown while the view
        // already sits in the parent.
        return bind(root);
    }

    @NonNull
    public static ItemPersonCenterSettingBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1374, (short) 5);
        if (redirector != null) {
            return (ItemPersonCenterSettingBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the id of the latest lookup, so that after a break it names exactly the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below. Only a complete
        // set of views reaches the return.
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException instead of a missing-id error.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.setting_enter_btn;
            // The lookup order decides which id is reported. If setting_pic and space_view are
            // both absent, setting_pic is named, because its check comes first.
            ImageView settingEnterBtn = rootView.findViewById(id);
            if (settingEnterBtn == null) {
                break missingId;
            }

            id = R.id.setting_pic;
            LiteImageView settingPic = rootView.findViewById(id);
            if (settingPic == null) {
                break missingId;
            }

            id = R.id.setting_red_dot;
            TextView settingRedDot = rootView.findViewById(id);
            if (settingRedDot == null) {
                break missingId;
            }

            id = R.id.setting_red_dot_img;
            LiteImageView settingRedDotImg = rootView.findViewById(id);
            if (settingRedDotImg == null) {
                break missingId;
            }

            id = R.id.setting_rl;
            RelativeLayout settingRl = rootView.findViewById(id);
            if (settingRl == null) {
                break missingId;
            }

            id = R.id.setting_sub_title;
            TextView settingSubTitle = rootView.findViewById(id);
            if (settingSubTitle == null) {
                break missingId;
            }

            id = R.id.setting_title;
            TextView settingTitle = rootView.findViewById(id);
            if (settingTitle == null) {
                break missingId;
            }

            id = R.id.space_view;
            View spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            return new ItemPersonCenterSettingBinding((LinearLayout) rootView, container,
                    settingEnterBtn, settingPic, settingRedDot, settingRedDotImg, settingRl,
                    settingSubTitle, settingTitle, spaceView);
        }
        // Turns the numeric id into its full resource name for the message. If the id is unknown
        // to these resources, this call throws instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, keeps the @NonNull promise on bind's result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
