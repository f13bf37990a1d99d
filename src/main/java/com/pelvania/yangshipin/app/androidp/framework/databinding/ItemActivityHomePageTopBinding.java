/*
 * Gives direct references to the views of the item_activity_home_page_top layout, whose root is a
 * FrameLayout. The inflate overloads build the tree from R.layout.item_activity_home_page_top, can
 * attach it to a parent, and then call bind. bind finds all eight children by id and passes them
 * with the root to the constructor. It stops at the first child that is missing and throws using
 * that child's resource name. Each method can be taken over by a redirector from
 * PatchRedirectCenter, keyed by this class's shared number and a per-method index. When a
 * redirector is present, the local body does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.MarkSpanTextView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemActivityHomePageTopBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public LiteImageView activityIcon;

    @NonNull
    public MarkSpanTextView activityName;

    @NonNull
    public TextView activityState;

    @NonNull
    public LinearLayout activityStateLl;

    @NonNull
    public LinearLayout content;

    @NonNull
    public TextView number;

    @NonNull
    public TextView rule;

    @NonNull
    public TextView subTitle;

    public ItemActivityHomePageTopBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView activityIcon,
                                          @NonNull MarkSpanTextView activityName, @NonNull TextView activityState,
                                          @NonNull LinearLayout activityStateLl, @NonNull LinearLayout content,
                                          @NonNull TextView number, @NonNull TextView rule,
                                          @NonNull TextView subTitle) {
        // A non-null redirector receives this instance and every view, and the assignments below
        // are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1164, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, activityIcon, activityName, activityState, activityStateLl,
                    content, number, rule, subTitle);
            return;
        }
        this.rootView = rootView;
        this.activityIcon = activityIcon;
        this.activityName = activityName;
        this.activityState = activityState;
        this.activityStateLl = activityStateLl;
        this.content = content;
        this.number = number;
        this.rule = rule;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot is the ViewBinding entry point and passes the call to getRoot_2. Either method's
        // redirector, under index 6 or index 2, can supply the root instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1164, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1164, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemActivityHomePageTopBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1164, (short) 3);
        if (redirector != null) {
            return (ItemActivityHomePageTopBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as calling the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityHomePageTopBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1164, (short) 4);
        if (redirector != null) {
            return (ItemActivityHomePageTopBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching so that the returned view is the layout root and never the
        // parent. That root is what bind expects.
        View root = inflater.inflate(R.layout.item_activity_home_page_top, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityHomePageTopBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1164, (short) 5);
        if (redirector != null) {
            return (ItemActivityHomePageTopBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in this order. Whichever is the first to return null leaves its id in
            // id. For example, if number is missing, the error names number even if rule and
            // sub_title are also missing.
            id = R.id.activity_icon;
            LiteImageView activityIcon = (LiteImageView) rootView.findViewById(id);
            if (activityIcon == null) {
                break missingId;
            }

            id = R.id.activity_name;
            // Cast to MarkSpanTextView. A view with this id but of another type raises
            // ClassCastException instead of the missing-view exception.
            MarkSpanTextView activityName = (MarkSpanTextView) rootView.findViewById(id);
            if (activityName == null) {
                break missingId;
            }

            id = R.id.activity_state;
            TextView activityState = (TextView) rootView.findViewById(id);
            if (activityState == null) {
                break missingId;
            }

            id = R.id.activity_state_ll;
            LinearLayout activityStateLl = (LinearLayout) rootView.findViewById(id);
            if (activityStateLl == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = (LinearLayout) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = (TextView) rootView.findViewById(id);
            if (number == null) {
                break missingId;
            }

            id = R.id.rule;
            TextView rule = (TextView) rootView.findViewById(id);
            if (rule == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = (TextView) rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all lookups pass. A root of another
            // type therefore fails at this point.
            return new ItemActivityHomePageTopBinding((FrameLayout) rootView, activityIcon, activityName,
                    activityState, activityStateLl, content, number, rule, subTitle);
        }
        // Resolves the id to its full resource name, so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
