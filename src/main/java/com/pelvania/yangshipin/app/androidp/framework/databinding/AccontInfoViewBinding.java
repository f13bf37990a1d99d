/*
 * Builds and holds typed references to the views of an account info layout whose root is a
 * RelativeLayout. The children are a LinearLayout container, a SimpleDraweeView icon, a
 * MarkLabelView and four TextViews. The two inflate methods build the tree and pass it to bind,
 * which looks up every child by ID and passes them to the constructor. getRoot returns the root
 * through getRootLayout. Each method first checks PatchRedirectCenter and hands the call to a
 * registered redirector instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;

public final class AccontInfoViewBinding implements ViewBinding {

    @NonNull
    public LinearLayout accountContain;

    @NonNull
    public SimpleDraweeView accountIcon;

    @NonNull
    public MarkLabelView accountMlv;

    @NonNull
    public TextView accountName;

    @NonNull
    public TextView fansNum;

    @NonNull
    public TextView follow;

    /**
     * The view given to bind, cast to RelativeLayout.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView videoNum;

    @NonNull
    public static AccontInfoViewBinding bind(@NonNull View view) {
        // A non-null redirector takes over the whole bind and supplies the binding.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(988, (short) 5);
        if (iPatchRedirector != null) {
            return (AccontInfoViewBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // Each lookup overwrites id before running, so when the nested chain stops at a null, id
        // identifies the missing child for the message below.
        int id = R.id.account_contain;
        LinearLayout accountContain = (LinearLayout) view.findViewById(id);
        if (accountContain != null) {
            id = R.id.account_icon;
            SimpleDraweeView accountIcon = (SimpleDraweeView) view.findViewById(id);
            if (accountIcon != null) {
                id = R.id.account_mlv;
                MarkLabelView accountMlv = (MarkLabelView) view.findViewById(id);
                if (accountMlv != null) {
                    id = R.id.account_name;
                    TextView accountName = (TextView) view.findViewById(id);
                    if (accountName != null) {
                        id = R.id.fans_num;
                        TextView fansNum = (TextView) view.findViewById(id);
                        if (fansNum != null) {
                            id = R.id.follow;
                            TextView follow = (TextView) view.findViewById(id);
                            if (follow != null) {
                                id = R.id.video_num;
                                TextView videoNum = (TextView) view.findViewById(id);
                                if (videoNum != null) {
                                    // The root is cast to RelativeLayout here without a check, so
                                    // a root of another type fails with ClassCastException only
                                    // after all seven children were found.
                                    return new AccontInfoViewBinding((RelativeLayout) view, accountContain, accountIcon, accountMlv, accountName, fansNum, follow, videoNum);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without fans_num stops the chain at that lookup, and the message
        // carries the fans_num resource name; follow and video_num are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AccontInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(988, (short) 3);
        if (iPatchRedirector != null) {
            return (AccontInfoViewBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Produces a detached tree because there is no parent and attachToParent is false.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(988, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Returns the same root field that getRootLayout returns, unless either call is
        // redirected.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(988, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    public AccontInfoViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout accountContain, @NonNull SimpleDraweeView accountIcon, @NonNull MarkLabelView accountMlv, @NonNull TextView accountName, @NonNull TextView fansNum, @NonNull TextView follow, @NonNull TextView videoNum) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(988, (short) 1);
        if (iPatchRedirector != null) {
            // On the redirected path the arguments go to the redirector, and none of the fields
            // are set here.
            iPatchRedirector.redirect((short) 1, this, rootView, accountContain, accountIcon, accountMlv, accountName, fansNum, follow, videoNum);
            return;
        }
        this.rootView = rootView;
        this.accountContain = accountContain;
        this.accountIcon = accountIcon;
        this.accountMlv = accountMlv;
        this.accountName = accountName;
        this.fansNum = fansNum;
        this.follow = follow;
        this.videoNum = videoNum;
    }

    @NonNull
    public static AccontInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(988, (short) 4);
        if (iPatchRedirector != null) {
            return (AccontInfoViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed with attachToRoot false, so it provides only layout params.
        // Attaching happens below only when asked, and then viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.accont_info_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Any missing required child makes bind throw before a binding exists.
        return bind(view);
    }
}
