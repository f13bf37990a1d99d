/*
 * Turns the view_login layout into typed references to twenty-seven required children plus the
 * root. inflate builds the tree unattached, adds it to a parent only on request, and hands it to
 * bind. bind resolves the children by id in a fixed order and casts the root itself to
 * RelativeLayout. It stops at the first child it cannot find and throws a NullPointerException
 * naming that id, so an unredirected bind returns a binding only when every reference was found.
 * The root goes into the constructor twice, as rootView and as loginRootView. Each method and the
 * constructor first ask PatchRedirectCenter for a redirector under class key 16469 and their own
 * slot. If one is returned, the call is forwarded and its result is used instead of the body.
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewLoginBinding implements ViewBinding {
    @NonNull
    public TextView attentionNumText;
    @NonNull
    public TextView attentionText;
    @NonNull
    public RelativeLayout creditRl;
    @NonNull
    public RelativeLayout fansItemRl;
    @NonNull
    public TextView fansNumTv;
    @NonNull
    public TextView fansTitleTv;
    /**
     * Typed as MarkLabelView, so bind casts the view found under icon_lable_view to that class.
     * Any other class there throws ClassCastException.
     */
    @NonNull
    public MarkLabelView iconLableView;
    @NonNull
    public FrameLayout loginIconFl;
    @NonNull
    public LiteImageView loginIconIv;
    @NonNull
    public TextView loginNicknameTv;
    /**
     * Not a looked-up child. When the binding comes from bind, this is the same RelativeLayout
     * object as rootView.
     */
    @NonNull
    public RelativeLayout loginRootView;
    @NonNull
    public TextView loginUserAge;
    @NonNull
    public RelativeLayout loginUserAttentionLl;
    @NonNull
    public LinearLayout loginUserLayout;
    @NonNull
    public RelativeLayout loginUserLl;
    @NonNull
    public ImageView loginUserSex;
    @NonNull
    public TextView loginUserStatus;
    @NonNull
    public LinearLayout loginUserinfoLl;
    @NonNull
    public LiteImageView pointRedImg;
    @NonNull
    public TextView pointRedText;
    @NonNull
    public TextView pointsNumText;
    /**
     * The only ViewFlipper reference. bind casts the view under points_text_vf to it, so that id
     * must name a ViewFlipper.
     */
    @NonNull
    public ViewFlipper pointsTextVf;
    @NonNull
    public TextView signInBadge;
    @NonNull
    public LiteImageView signInBadgeImg;
    @NonNull
    public LiteImageView signInImg;
    @NonNull
    public RelativeLayout signInRootView;
    @NonNull
    public TextView signInText;
    @NonNull
    public ImageView vip;
    /**
     * Declared last but passed first to the constructor and assigned first. getRootView returns
     * it.
     */
    @NonNull
    public RelativeLayout rootView;

    /**
     * The root comes first, then the children in the same order bind looks them up. loginRootView
     * sits between the nickname and age references, matching where bind casts the root.
     */
    public ViewLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView attentionNumText, @NonNull TextView attentionText, @NonNull RelativeLayout creditRl, @NonNull RelativeLayout fansItemRl, @NonNull TextView fansNumTv, @NonNull TextView fansTitleTv, @NonNull MarkLabelView iconLableView, @NonNull FrameLayout loginIconFl, @NonNull LiteImageView loginIconIv, @NonNull TextView loginNicknameTv, @NonNull RelativeLayout loginRootView, @NonNull TextView loginUserAge, @NonNull RelativeLayout loginUserAttentionLl, @NonNull LinearLayout loginUserLayout, @NonNull RelativeLayout loginUserLl, @NonNull ImageView loginUserSex, @NonNull TextView loginUserStatus, @NonNull LinearLayout loginUserinfoLl, @NonNull LiteImageView pointRedImg, @NonNull TextView pointRedText, @NonNull TextView pointsNumText, @NonNull ViewFlipper pointsTextVf, @NonNull TextView signInBadge, @NonNull LiteImageView signInBadgeImg, @NonNull LiteImageView signInImg, @NonNull RelativeLayout signInRootView, @NonNull TextView signInText, @NonNull ImageView vip) {
        // With a redirector present, all twenty-nine assignments below are skipped and the fields
        // keep their default null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16469, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, attentionNumText, attentionText, creditRl, fansItemRl, fansNumTv, fansTitleTv, iconLableView, loginIconFl, loginIconIv, loginNicknameTv, loginRootView, loginUserAge, loginUserAttentionLl, loginUserLayout, loginUserLl, loginUserSex, loginUserStatus, loginUserinfoLl, pointRedImg, pointRedText, pointsNumText, pointsTextVf, signInBadge, signInBadgeImg, signInImg, signInRootView, signInText, vip);
            return;
        }
        this.rootView = rootView;
        this.attentionNumText = attentionNumText;
        this.attentionText = attentionText;
        this.creditRl = creditRl;
        this.fansItemRl = fansItemRl;
        this.fansNumTv = fansNumTv;
        this.fansTitleTv = fansTitleTv;
        this.iconLableView = iconLableView;
        this.loginIconFl = loginIconFl;
        this.loginIconIv = loginIconIv;
        this.loginNicknameTv = loginNicknameTv;
        this.loginRootView = loginRootView;
        this.loginUserAge = loginUserAge;
        this.loginUserAttentionLl = loginUserAttentionLl;
        this.loginUserLayout = loginUserLayout;
        this.loginUserLl = loginUserLl;
        this.loginUserSex = loginUserSex;
        this.loginUserStatus = loginUserStatus;
        this.loginUserinfoLl = loginUserinfoLl;
        this.pointRedImg = pointRedImg;
        this.pointRedText = pointRedText;
        this.pointsNumText = pointsNumText;
        this.pointsTextVf = pointsTextVf;
        this.signInBadge = signInBadge;
        this.signInBadgeImg = signInBadgeImg;
        this.signInImg = signInImg;
        this.signInRootView = signInRootView;
        this.signInText = signInText;
        this.vip = vip;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16469, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Delegates to getRootView, so a redirect on slot 2 also decides this result whenever slot
        // 6 has none.
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16469, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16469, (short) 3);
        if (iPatchRedirector != null) {
            return (ViewLoginBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and no attachment. The caller must attach the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16469, (short) 4);
        if (iPatchRedirector != null) {
            return (ViewLoginBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with false and adding by hand keeps layout params from a given parent while
        // attaching only on request. attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception comes after the root
        // is already inside parent.
        return bind(root);
    }

    @NonNull
    public static ViewLoginBinding bind(@NonNull View rootView) {
        // A redirected bind returns whatever the redirector yields, without any of the lookups or
        // the missing-view check below.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16469, (short) 5);
        if (iPatchRedirector != null) {
            return (ViewLoginBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // viewId is set just before each lookup, so when a check fails it holds the id that
        // failed. Suppose fans_num_tv and vip are both absent. The chain stops at fans_num_tv with
        // viewId equal to R.id.fans_num_tv, and only that id is named, since later lookups never
        // run.
        int viewId = R.id.attention_num_text;
        // The lookups run in alphabetical order of id names. When several views are missing, the
        // one with the earliest name is always the one reported.
        TextView attentionNumText = (TextView) rootView.findViewById(R.id.attention_num_text);
        if (attentionNumText != null) {
            viewId = R.id.attention_text;
            TextView attentionText = (TextView) rootView.findViewById(R.id.attention_text);
            if (attentionText != null) {
                viewId = R.id.credit_rl;
                RelativeLayout creditRl = (RelativeLayout) rootView.findViewById(R.id.credit_rl);
                if (creditRl != null) {
                    viewId = R.id.fans_item_rl;
                    RelativeLayout fansItemRl = (RelativeLayout) rootView.findViewById(R.id.fans_item_rl);
                    if (fansItemRl != null) {
                        viewId = R.id.fans_num_tv;
                        TextView fansNumTv = (TextView) rootView.findViewById(R.id.fans_num_tv);
                        if (fansNumTv != null) {
                            viewId = R.id.fans_title_tv;
                            TextView fansTitleTv = (TextView) rootView.findViewById(R.id.fans_title_tv);
                            if (fansTitleTv != null) {
                                viewId = R.id.icon_lable_view;
                                // The cast happens before the null check. A view of another class
                                // under this id throws ClassCastException rather than the
                                // missing-view exception.
                                MarkLabelView iconLableView = (MarkLabelView) rootView.findViewById(R.id.icon_lable_view);
                                if (iconLableView != null) {
                                    viewId = R.id.login_icon_fl;
                                    FrameLayout loginIconFl = (FrameLayout) rootView.findViewById(R.id.login_icon_fl);
                                    if (loginIconFl != null) {
                                        viewId = R.id.login_icon_iv;
                                        // This id, point_red_img, sign_in_badge_img and
                                        // sign_in_img are all cast to LiteImageView, so each must
                                        // name a view of that class.
                                        LiteImageView loginIconIv = (LiteImageView) rootView.findViewById(R.id.login_icon_iv);
                                        if (loginIconIv != null) {
                                            viewId = R.id.login_nickname_tv;
                                            TextView loginNicknameTv = (TextView) rootView.findViewById(R.id.login_nickname_tv);
                                            if (loginNicknameTv != null) {
                                                // The root itself, with no findViewById and no null
                                                // check. viewId still holds R.id.login_nickname_tv
                                                // here, but a root that is not a RelativeLayout
                                                // throws ClassCastException instead of reaching the
                                                // missing-view path. The same object is later passed
                                                // as both rootView and loginRootView.
                                                RelativeLayout loginRootView = (RelativeLayout) rootView;
                                                // Lookups resume after the root cast, so viewId is
                                                // updated again before the next search.
                                                viewId = R.id.login_user_age;
                                                TextView loginUserAge = (TextView) rootView.findViewById(R.id.login_user_age);
                                                if (loginUserAge != null) {
                                                    viewId = R.id.login_user_attention_ll;
                                                    RelativeLayout loginUserAttentionLl = (RelativeLayout) rootView.findViewById(R.id.login_user_attention_ll);
                                                    if (loginUserAttentionLl != null) {
                                                        viewId = R.id.login_user_layout;
                                                        LinearLayout loginUserLayout = (LinearLayout) rootView.findViewById(R.id.login_user_layout);
                                                        if (loginUserLayout != null) {
                                                            viewId = R.id.login_user_ll;
                                                            RelativeLayout loginUserLl = (RelativeLayout) rootView.findViewById(R.id.login_user_ll);
                                                            if (loginUserLl != null) {
                                                                viewId = R.id.login_user_sex;
                                                                ImageView loginUserSex = (ImageView) rootView.findViewById(R.id.login_user_sex);
                                                                if (loginUserSex != null) {
                                                                    viewId = R.id.login_user_status;
                                                                    TextView loginUserStatus = (TextView) rootView.findViewById(R.id.login_user_status);
                                                                    if (loginUserStatus != null) {
                                                                        viewId = R.id.login_userinfo_ll;
                                                                        LinearLayout loginUserinfoLl = (LinearLayout) rootView.findViewById(R.id.login_userinfo_ll);
                                                                        // Seventeenth lookup. Passing this check means every
                                                                        // login_ and attention and fans id has been
                                                                        // resolved, and only the point, sign-in and vip ids
                                                                        // remain.
                                                                        if (loginUserinfoLl != null) {
                                                                            viewId = R.id.point_red_img;
                                                                            LiteImageView pointRedImg = (LiteImageView) rootView.findViewById(R.id.point_red_img);
                                                                            if (pointRedImg != null) {
                                                                                viewId = R.id.point_red_text;
                                                                                TextView pointRedText = (TextView) rootView.findViewById(R.id.point_red_text);
                                                                                if (pointRedText != null) {
                                                                                    viewId = R.id.points_num_text;
                                                                                    TextView pointsNumText = (TextView) rootView.findViewById(R.id.points_num_text);
                                                                                    if (pointsNumText != null) {
                                                                                        viewId = R.id.points_text_vf;
                                                                                        // Cast to ViewFlipper before the null check, so a
                                                                                        // different view class under points_text_vf throws
                                                                                        // ClassCastException.
                                                                                        ViewFlipper pointsTextVf = (ViewFlipper) rootView.findViewById(R.id.points_text_vf);
                                                                                        if (pointsTextVf != null) {
                                                                                            viewId = R.id.sign_in_badge;
                                                                                            TextView signInBadge = (TextView) rootView.findViewById(R.id.sign_in_badge);
                                                                                            if (signInBadge != null) {
                                                                                                viewId = R.id.sign_in_badge_img;
                                                                                                LiteImageView signInBadgeImg = (LiteImageView) rootView.findViewById(R.id.sign_in_badge_img);
                                                                                                if (signInBadgeImg != null) {
                                                                                                    viewId = R.id.sign_in_img;
                                                                                                    LiteImageView signInImg = (LiteImageView) rootView.findViewById(R.id.sign_in_img);
                                                                                                    if (signInImg != null) {
                                                                                                        viewId = R.id.sign_in_root_view;
                                                                                                        // Looked up like any other child even though its
                                                                                                        // name resembles the root. It must exist somewhere
                                                                                                        // in the subtree as a RelativeLayout.
                                                                                                        RelativeLayout signInRootView = (RelativeLayout) rootView.findViewById(R.id.sign_in_root_view);
                                                                                                        if (signInRootView != null) {
                                                                                                            viewId = R.id.sign_in_text;
                                                                                                            TextView signInText = (TextView) rootView.findViewById(R.id.sign_in_text);
                                                                                                            if (signInText != null) {
                                                                                                                viewId = R.id.vip;
                                                                                                                // vip is the last id checked. If it is the only
                                                                                                                // missing view, the exception names R.id.vip after
                                                                                                                // all twenty-six earlier lookups have succeeded.
                                                                                                                ImageView vip = (ImageView) rootView.findViewById(R.id.vip);
                                                                                                                if (vip != null) {
                                                                                                                    // Reached only when all twenty-seven lookups are
                                                                                                                    // non-null. loginRootView fills both the rootView
                                                                                                                    // and loginRootView parameters, so getRootView and
                                                                                                                    // the loginRootView field return the same view.
                                                                                                                    return new ViewLoginBinding(loginRootView, attentionNumText, attentionText, creditRl, fansItemRl, fansNumTv, fansTitleTv, iconLableView, loginIconFl, loginIconIv, loginNicknameTv, loginRootView, loginUserAge, loginUserAttentionLl, loginUserLayout, loginUserLl, loginUserSex, loginUserStatus, loginUserinfoLl, pointRedImg, pointRedText, pointsNumText, pointsTextVf, signInBadge, signInBadgeImg, signInImg, signInRootView, signInText, vip);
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
                }
            }
        }
        // Every failed null check at any nesting depth falls through to here. getResourceName
        // converts the saved viewId into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
