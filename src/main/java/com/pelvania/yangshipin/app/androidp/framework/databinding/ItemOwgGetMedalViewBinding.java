/*
 * Wraps the item_owg_get_medal_view layout, a LinearLayout root with two LiteImageViews and three
 * TextViews, in a holder of typed view references. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds each child by id in a fixed order and fails on the first one
 * that is missing. Each method and the constructor first asks PatchRedirectCenter for a redirector
 * under this class key and the method's index. When a redirector is returned, the call is handed
 * to it instead of running the local code.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemOwgGetMedalViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView ivOwgGetMedal;

    @NonNull
    public LiteImageView ivOwgGetMedalIcon;

    /**
     * Holds the root LinearLayout itself, not a child found by id.
     */
    @NonNull
    public LinearLayout llContent;

    @NonNull
    public TextView tvOwgGetMedalName;

    @NonNull
    public TextView tvOwgGetMedalTime;

    @NonNull
    public TextView tvOwgGetMedalTitle;

    public ItemOwgGetMedalViewBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView ivOwgGetMedal,
            @NonNull LiteImageView ivOwgGetMedalIcon, @NonNull LinearLayout llContent,
            @NonNull TextView tvOwgGetMedalName, @NonNull TextView tvOwgGetMedalTime,
            @NonNull TextView tvOwgGetMedalTitle) {
        // When a redirector takes the call, none of the seven fields is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivOwgGetMedal, ivOwgGetMedalIcon, llContent,
                    tvOwgGetMedalName, tvOwgGetMedalTime, tvOwgGetMedalTitle);
            return;
        }
        this.rootView = rootView;
        this.ivOwgGetMedal = ivOwgGetMedal;
        this.ivOwgGetMedalIcon = ivOwgGetMedalIcon;
        this.llContent = llContent;
        this.tvOwgGetMedalName = tvOwgGetMedalName;
        this.tvOwgGetMedalTime = tvOwgGetMedalTime;
        this.tvOwgGetMedalTitle = tvOwgGetMedalTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // The typed getter runs its own redirector check, so getRoot can pass through two of them.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemOwgGetMedalViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 3);
        if (redirector != null) {
            return (ItemOwgGetMedalViewBinding) redirector.redirect((short) 3, inflater);
        }
        // This form inflates the layout with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOwgGetMedalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 4);
        if (redirector != null) {
            return (ItemOwgGetMedalViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attach set to false still lets the root get layout params from that
        // parent, and the optional attach happens next. A null parent gives no such params.
        View root = inflater.inflate(R.layout.item_owg_get_medal_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOwgGetMedalViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 5);
        if (redirector != null) {
            return (ItemOwgGetMedalViewBinding) redirector.redirect((short) 5, rootView);
        }
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // id is set before each lookup. When a lookup fails, it still holds the id that
            // failed. For example, if the icon is absent, the loop breaks with id equal to
            // R.id.iv_owg_get_medal_icon, and the message names that resource. Views later in the
            // order are then never looked up.
            id = R.id.iv_owg_get_medal;
            LiteImageView ivOwgGetMedal = rootView.findViewById(id);
            if (ivOwgGetMedal == null) {
                break missingId;
            }

            id = R.id.iv_owg_get_medal_icon;
            LiteImageView ivOwgGetMedalIcon = rootView.findViewById(id);
            if (ivOwgGetMedalIcon == null) {
                break missingId;
            }

            // No lookup here, so this step cannot cause a break; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tv_owg_get_medal_name;
            TextView tvOwgGetMedalName = rootView.findViewById(id);
            if (tvOwgGetMedalName == null) {
                break missingId;
            }

            id = R.id.tv_owg_get_medal_time;
            TextView tvOwgGetMedalTime = rootView.findViewById(id);
            if (tvOwgGetMedalTime == null) {
                break missingId;
            }

            id = R.id.tv_owg_get_medal_title;
            TextView tvOwgGetMedalTitle = rootView.findViewById(id);
            if (tvOwgGetMedalTitle == null) {
                break missingId;
            }

            // This line is reached only when all five lookups found their views, so every field
            // gets a non-null value.
            return new ItemOwgGetMedalViewBinding((LinearLayout) rootView, ivOwgGetMedal, ivOwgGetMedalIcon,
                    llContent, tvOwgGetMedalName, tvOwgGetMedalTime, tvOwgGetMedalTitle);
        }
        // Only the break paths reach this line, so id names the first view that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
