/*
 * Holds typed references to the views of the player_module_player_vip_panel_view layout: a root
 * RelativeLayout and 17 children looked up by id. inflate creates the view tree and passes its
 * root to bind. bind, which also accepts a view inflated elsewhere, checks each required child in
 * a fixed order and throws naming the first id it cannot find. Only after every lookup succeeds
 * does it call the constructor, which stores the views in public fields. Each method first asks
 * PatchRedirectCenter for a redirector, using the same first number and the method's own short
 * index, and forwards the call to it when one is returned.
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
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;

public final class PlayerModulePlayerVipPanelViewBinding implements ViewBinding {
    /**
     * This is the inflated root. rlVip refers to the same object, because bind casts the one root
     * view for both.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView ivVipBackground;

    @NonNull
    public LinearLayout llBuySinglePoint;

    @NonNull
    public LinearLayout llBuySinglePointLeft;

    @NonNull
    public LinearLayout llBuyVip;

    @NonNull
    public LinearLayout llVipBuySinglePoint;

    @NonNull
    public LinearLayout llVipLogin;

    /**
     * This field is not found by id: bind assigns the root view itself here. Both fields name one
     * view, so a visibility or layout change made through either one affects the whole panel.
     */
    @NonNull
    public RelativeLayout rlVip;

    /**
     * Every TextView field below is required by bind, which throws if any of their ids is absent.
     * After a local bind, none of them is null.
     */
    @NonNull
    public TextView tvBuySinglePoint;

    @NonNull
    public TextView tvBuySinglePointOriginal;

    @NonNull
    public TextView tvBuyVip;

    @NonNull
    public TextView tvPlayerTextTip;

    @NonNull
    public TextView tvPlayerTimeOut;

    @NonNull
    public TextView tvVipBuySinglePoint;

    @NonNull
    public TextView tvVipBuySinglePointOriginal;

    @NonNull
    public TextView tvVipLoginFirst;

    @NonNull
    public TextView tvVipLoginSecond;

    /**
     * vipBack and vipMore are cast from findViewById results. If a view under vip_back or vip_more
     * has another class, the cast fails with ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public EasyImageView vipBack;

    @NonNull
    public EasyImageView vipMore;

    public PlayerModulePlayerVipPanelViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivVipBackground, @NonNull LinearLayout llBuySinglePoint,
            @NonNull LinearLayout llBuySinglePointLeft, @NonNull LinearLayout llBuyVip,
            @NonNull LinearLayout llVipBuySinglePoint, @NonNull LinearLayout llVipLogin,
            @NonNull RelativeLayout rlVip, @NonNull TextView tvBuySinglePoint,
            @NonNull TextView tvBuySinglePointOriginal, @NonNull TextView tvBuyVip,
            @NonNull TextView tvPlayerTextTip, @NonNull TextView tvPlayerTimeOut,
            @NonNull TextView tvVipBuySinglePoint, @NonNull TextView tvVipBuySinglePointOriginal,
            @NonNull TextView tvVipLoginFirst, @NonNull TextView tvVipLoginSecond,
            @NonNull EasyImageView vipBack, @NonNull EasyImageView vipMore) {
        // When a redirector is present, the constructor returns before storing any view, so
        // filling the fields is left to the redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1757, (short) 1);
        if (redirector != null) {
            // The redirect receives this followed by all 19 views in parameter order.
            redirector.redirect((short) 1, this, rootView, ivVipBackground, llBuySinglePoint, llBuySinglePointLeft, llBuyVip, llVipBuySinglePoint, llVipLogin, rlVip, tvBuySinglePoint, tvBuySinglePointOriginal, tvBuyVip, tvPlayerTextTip, tvPlayerTimeOut, tvVipBuySinglePoint, tvVipBuySinglePointOriginal, tvVipLoginFirst, tvVipLoginSecond, vipBack, vipMore);
            return;
        }
        this.rootView = rootView;
        this.ivVipBackground = ivVipBackground;
        this.llBuySinglePoint = llBuySinglePoint;
        this.llBuySinglePointLeft = llBuySinglePointLeft;
        this.llBuyVip = llBuyVip;
        this.llVipBuySinglePoint = llVipBuySinglePoint;
        this.llVipLogin = llVipLogin;
        this.rlVip = rlVip;
        this.tvBuySinglePoint = tvBuySinglePoint;
        this.tvBuySinglePointOriginal = tvBuySinglePointOriginal;
        this.tvBuyVip = tvBuyVip;
        this.tvPlayerTextTip = tvPlayerTextTip;
        this.tvPlayerTimeOut = tvPlayerTimeOut;
        this.tvVipBuySinglePoint = tvVipBuySinglePoint;
        this.tvVipBuySinglePointOriginal = tvVipBuySinglePointOriginal;
        this.tvVipLoginFirst = tvVipLoginFirst;
        this.tvVipLoginSecond = tvVipLoginSecond;
        this.vipBack = vipBack;
        this.vipMore = vipMore;
    }

    @NonNull
    public RelativeLayout getRootView() {
        // getRootView uses index 2. getRoot also reaches this method when index 6 has no
        // redirector, so a redirect here changes getRoot's result as well.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1757, (short) 2);
        return redirector != null ? (RelativeLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    @NonNull
    public static PlayerModulePlayerVipPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1757, (short) 3);
        // This is shorthand for inflating with no parent and no attaching. The resulting view is
        // in no hierarchy and gets no layout params from a parent.
        return redirector != null ? (PlayerModulePlayerVipPanelViewBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerVipPanelViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1757, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerVipPanelViewBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only so it can generate layout params. With attachToRoot false,
        // root is the layout's own RelativeLayout, which bind needs for its casts. With true,
        // inflate would return the parent instead.
        View root = layoutInflater.inflate(R.layout.player_module_player_vip_panel_view, viewGroup, false);
        if (attachToParent) {
            // Adding the view by hand after inflation attaches it while keeping root as the layout
            // root.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1757, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static PlayerModulePlayerVipPanelViewBinding bind(@NonNull View rootView) {
        // Holds the id of the first view found missing, so that a single throw at the end can name
        // it.
        int missingId;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1757, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerVipPanelViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Lookups run in a fixed order, and each one is nested inside the previous success, so the
        // first null stops the search. For example, if iv_vip_background and ll_buy_single_point
        // resolve but ll_buy_single_point_left does not, the remaining 14 ids are never queried
        // and missingId becomes ll_buy_single_point_left.
        ImageView ivVipBackground = (ImageView) rootView.findViewById(R.id.iv_vip_background);
        if (ivVipBackground != null) {
            LinearLayout llBuySinglePoint = (LinearLayout) rootView.findViewById(R.id.ll_buy_single_point);
            if (llBuySinglePoint != null) {
                LinearLayout llBuySinglePointLeft = (LinearLayout) rootView.findViewById(R.id.ll_buy_single_point_left);
                if (llBuySinglePointLeft != null) {
                    LinearLayout llBuyVip = (LinearLayout) rootView.findViewById(R.id.ll_buy_vip);
                    if (llBuyVip != null) {
                        LinearLayout llVipBuySinglePoint = (LinearLayout) rootView.findViewById(R.id.ll_vip_buy_single_point);
                        if (llVipBuySinglePoint != null) {
                            LinearLayout llVipLogin = (LinearLayout) rootView.findViewById(R.id.ll_vip_login);
                            if (llVipLogin != null) {
                                // rlVip needs no lookup and no null check because it is the root
                                // cast to RelativeLayout. A root of any other type fails here with
                                // ClassCastException.
                                RelativeLayout rlVip = (RelativeLayout) rootView;
                                TextView tvBuySinglePoint = (TextView) rootView.findViewById(R.id.tv_buy_single_point);
                                if (tvBuySinglePoint != null) {
                                    TextView tvBuySinglePointOriginal = (TextView) rootView.findViewById(R.id.tv_buy_single_point_original);
                                    if (tvBuySinglePointOriginal != null) {
                                        TextView tvBuyVip = (TextView) rootView.findViewById(R.id.tv_buy_vip);
                                        if (tvBuyVip != null) {
                                            TextView tvPlayerTextTip = (TextView) rootView.findViewById(R.id.tvPlayerTextTip);
                                            if (tvPlayerTextTip != null) {
                                                TextView tvPlayerTimeOut = (TextView) rootView.findViewById(R.id.tvPlayerTimeOut);
                                                if (tvPlayerTimeOut != null) {
                                                    TextView tvVipBuySinglePoint = (TextView) rootView.findViewById(R.id.tv_vip_buy_single_point);
                                                    if (tvVipBuySinglePoint != null) {
                                                        TextView tvVipBuySinglePointOriginal = (TextView) rootView.findViewById(R.id.tv_vip_buy_single_point_original);
                                                        if (tvVipBuySinglePointOriginal != null) {
                                                            TextView tvVipLoginFirst = (TextView) rootView.findViewById(R.id.tv_vip_login_first);
                                                            if (tvVipLoginFirst != null) {
                                                                TextView tvVipLoginSecond = (TextView) rootView.findViewById(R.id.tv_vip_login_second);
                                                                if (tvVipLoginSecond != null) {
                                                                    EasyImageView vipBack = (EasyImageView) rootView.findViewById(R.id.vip_back);
                                                                    if (vipBack != null) {
                                                                        EasyImageView vipMore = (EasyImageView) rootView.findViewById(R.id.vip_more);
                                                                        if (vipMore != null) {
                                                                            // This is reached only when all 17 lookups have
                                                                            // succeeded. The root is cast again for the rootView
                                                                            // parameter, so rootView and rlVip end up holding
                                                                            // the same object.
                                                                            return new PlayerModulePlayerVipPanelViewBinding((RelativeLayout) rootView, ivVipBackground, llBuySinglePoint, llBuySinglePointLeft, llBuyVip, llVipBuySinglePoint, llVipLogin, rlVip, tvBuySinglePoint, tvBuySinglePointOriginal, tvBuyVip, tvPlayerTextTip, tvPlayerTimeOut, tvVipBuySinglePoint, tvVipBuySinglePointOriginal, tvVipLoginFirst, tvVipLoginSecond, vipBack, vipMore);
                                                                        }
                                                                        // Each else branch records the id whose lookup
                                                                        // failed at that depth. The nesting then unwinds to
                                                                        // the single throw without any further lookups.
                                                                        missingId = R.id.vip_more;
                                                                    } else {
                                                                        missingId = R.id.vip_back;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.tv_vip_login_second;
                                                                }
                                                            } else {
                                                                missingId = R.id.tv_vip_login_first;
                                                            }
                                                        } else {
                                                            missingId = R.id.tv_vip_buy_single_point_original;
                                                        }
                                                    } else {
                                                        missingId = R.id.tv_vip_buy_single_point;
                                                    }
                                                } else {
                                                    missingId = R.id.tvPlayerTimeOut;
                                                }
                                            } else {
                                                missingId = R.id.tvPlayerTextTip;
                                            }
                                        } else {
                                            missingId = R.id.tv_buy_vip;
                                        }
                                    } else {
                                        missingId = R.id.tv_buy_single_point_original;
                                    }
                                } else {
                                    missingId = R.id.tv_buy_single_point;
                                }
                            } else {
                                missingId = R.id.ll_vip_login;
                            }
                        } else {
                            missingId = R.id.ll_vip_buy_single_point;
                        }
                    } else {
                        missingId = R.id.ll_buy_vip;
                    }
                } else {
                    missingId = R.id.ll_buy_single_point_left;
                }
            } else {
                missingId = R.id.ll_buy_single_point;
            }
        } else {
            missingId = R.id.iv_vip_background;
        }
        // getResourceName turns the recorded id into its full resource name for the message. The
        // failure is reported as a NullPointerException rather than a checked exception, so
        // callers of bind or inflate are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
