/*
 * Holds direct references to the views of the view_login_new layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the inflate methods, which build
 * the layout and pass its root to bind. A caller can also call bind on a root that is already
 * inflated. bind looks up each child by id and hands them all to the constructor. Every method
 * first asks PatchRedirectCenter for a redirector and, when one is returned, forwards its
 * arguments to it and returns its result instead of running the body below.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Each field is set once in the constructor. The constructor does no lookups of its own, so views
 * passed straight to it are stored exactly as given.
 */
public final class ViewLoginNewBinding implements ViewBinding {
    @NonNull
    public ImageView gotoPersonal;
    @NonNull
    public MarkLabelView iconLableView;
    @NonNull
    public FrameLayout loginIconFl;
    @NonNull
    public LiteImageView loginIconIv;
    @NonNull
    public AppCompatTextView loginNicknameTv;
    @NonNull
    public TextView loginUserAge;
    /**
     * bind fills this with the same object as rootView, because it passes the root RelativeLayout
     * for both arguments. Changes made through either field touch the same view.
     */
    @NonNull
    public RelativeLayout loginUserLl;
    @NonNull
    public ImageView loginUserSex;
    @NonNull
    public TextView loginUserStatus;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public LinearLayout tagsContainer;
    @NonNull
    public LiteImageView userLabel;
    @NonNull
    public LinearLayout userTagLayout;
    @NonNull
    public ImageView vipTag;

    /**
     * The argument order follows the assignment order below, not the field order: the first
     * RelativeLayout becomes rootView and the second becomes loginUserLl.
     */
    public ViewLoginNewBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull MarkLabelView markLabelView, @NonNull FrameLayout frameLayout, @NonNull LiteImageView liteImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull LiteImageView liteImageView2, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16715, (short) 1);
        // A non-null redirector takes over the whole call, and the return keeps the assignments
        // below from running.
        if (redirector != null) {
            redirector.redirect((short) 1, this, relativeLayout, imageView, markLabelView, frameLayout, liteImageView, appCompatTextView, textView, relativeLayout2, imageView2, textView2, linearLayout, liteImageView2, linearLayout2, imageView3);
            return;
        }
        this.rootView = relativeLayout;
        this.gotoPersonal = imageView;
        this.iconLableView = markLabelView;
        this.loginIconFl = frameLayout;
        this.loginIconIv = liteImageView;
        this.loginNicknameTv = appCompatTextView;
        this.loginUserAge = textView;
        this.loginUserLl = relativeLayout2;
        this.loginUserSex = imageView2;
        this.loginUserStatus = textView2;
        this.tagsContainer = linearLayout;
        this.userLabel = liteImageView2;
        this.userTagLayout = linearLayout2;
        this.vipTag = imageView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16715, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        // This is the view that the inflate methods created or the view that was handed to bind.
        return this.rootView;
    }

    @NonNull
    public static ViewLoginNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16715, (short) 3);
        if (redirector != null) {
            return (ViewLoginNewBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Inflates with no parent and no attach, so the root gets no layout params from a parent
        // and the caller must add getRoot() to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLoginNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16715, (short) 4);
        if (redirector != null) {
            return (ViewLoginNewBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // The inflater is always told not to attach, even when z is true. viewGroup is used only
        // to create matching layout params, and the return value stays the inflated root rather
        // than the parent.
        View inflate = layoutInflater.inflate(R.layout.view_login_new, viewGroup, false);
        // When z is true, viewGroup must be non-null, otherwise addView throws a
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewLoginNewBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16715, (short) 5);
        if (redirector != null) {
            return (ViewLoginNewBinding) redirector.redirect((short) 5, view);
        }
        // i2 is updated before each lookup, so when a lookup returns null and the nested ifs fall
        // through, it holds the first missing id. For example, if goto_personal and
        // icon_lable_view exist but login_icon_fl does not, i2 is R.id.login_icon_fl when the
        // exception is built.
        int i2 = R.id.goto_personal;
        // findViewById searches the given view and its descendants, so bind also works on a root
        // that is already attached to a parent.
        ImageView imageView = (ImageView) view.findViewById(R.id.goto_personal);
        if (imageView != null) {
            i2 = R.id.icon_lable_view;
            MarkLabelView markLabelView = (MarkLabelView) view.findViewById(R.id.icon_lable_view);
            if (markLabelView != null) {
                i2 = R.id.login_icon_fl;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.login_icon_fl);
                if (frameLayout != null) {
                    i2 = R.id.login_icon_iv;
                    LiteImageView liteImageView = (LiteImageView) view.findViewById(R.id.login_icon_iv);
                    if (liteImageView != null) {
                        i2 = R.id.login_nickname_tv;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.login_nickname_tv);
                        if (appCompatTextView != null) {
                            i2 = R.id.login_user_age;
                            TextView textView = (TextView) view.findViewById(R.id.login_user_age);
                            if (textView != null) {
                                // The root is cast to RelativeLayout only after the first six
                                // children are found. A root of another type then throws
                                // ClassCastException here rather than the missing-view exception.
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                i2 = R.id.login_user_sex;
                                ImageView imageView2 = (ImageView) view.findViewById(R.id.login_user_sex);
                                if (imageView2 != null) {
                                    i2 = R.id.login_user_status;
                                    TextView textView2 = (TextView) view.findViewById(R.id.login_user_status);
                                    if (textView2 != null) {
                                        i2 = R.id.tags_container;
                                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.tags_container);
                                        if (linearLayout != null) {
                                            i2 = R.id.user_label;
                                            LiteImageView liteImageView2 = (LiteImageView) view.findViewById(R.id.user_label);
                                            if (liteImageView2 != null) {
                                                i2 = R.id.user_tag_layout;
                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.user_tag_layout);
                                                if (linearLayout2 != null) {
                                                    i2 = R.id.vip_tag;
                                                    ImageView imageView3 = (ImageView) view.findViewById(R.id.vip_tag);
                                                    if (imageView3 != null) {
                                                        // relativeLayout is passed twice, filling both
                                                        // rootView and loginUserLl with the root.
                                                        return new ViewLoginNewBinding(relativeLayout, imageView, markLabelView, frameLayout, liteImageView, appCompatTextView, textView, relativeLayout, imageView2, textView2, linearLayout, liteImageView2, linearLayout2, imageView3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i2 into its full package:type/entry name for the
        // message. The exception is unchecked, so callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
