/*
 * Binds the activity_plugin_add_one_click_cast_dialog layout to nine child views under a
 * LinearLayout root. The children are text views for channel, device and tip text, a confirm
 * control, a FrameLayout, two LiteImageView icons and a small channel-info row. The inflate
 * overloads inflate the layout and pass the root to bind, which must find every child by id before
 * calling the constructor. getRoot and getRootView return the stored root. Every method and the
 * constructor yields to a redirector from PatchRedirectCenter when one is returned.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * 一键投屏添加对话框布局 ViewBinding
 */
public final class ActivityPluginAddOneClickCastDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView channelName;

    @NonNull
    public TextView confirmButton;

    @NonNull
    public TextView deviceName;

    @NonNull
    public FrameLayout flOneClickCastAdd;

    @NonNull
    public LiteImageView ivChannelBigIcon;

    @NonNull
    public LiteImageView ivChannelSmallIcon;

    @NonNull
    public LinearLayout llSmallChannelInfo;

    @NonNull
    public TextView tvOneClickCastAddTips;

    @NonNull
    public TextView tvSmallChannelName;

    @NonNull
    public static ActivityPluginAddOneClickCastDialogBinding bind(@NonNull View rootView) {
        // A returned redirector produces the binding for this view, and none of the nine lookups
        // run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1006, (short) 5);
        if (redirector != null) {
            return (ActivityPluginAddOneClickCastDialogBinding) redirector.redirect((short) 5, rootView);
        }
        // The nine lookups are nested so that each runs only if the previous one succeeded, and id
        // is updated just before each. The first missing view therefore stops the chain and is the
        // one reported. For example, with channel_name through fl_one_click_cast_add present but
        // iv_channel_big_icon absent, four lookups succeed, the fifth fails, and the message names
        // iv_channel_big_icon.
        int id;
        id = R.id.channel_name;
        TextView channelName = (TextView) rootView.findViewById(id);
        if (channelName != null) {
            id = R.id.confirm_button;
            TextView confirmButton = (TextView) rootView.findViewById(id);
            if (confirmButton != null) {
                id = R.id.device_name;
                TextView deviceName = (TextView) rootView.findViewById(id);
                if (deviceName != null) {
                    id = R.id.fl_one_click_cast_add;
                    FrameLayout flOneClickCastAdd = (FrameLayout) rootView.findViewById(id);
                    if (flOneClickCastAdd != null) {
                        id = R.id.iv_channel_big_icon;
                        // Both icon views are cast to LiteImageView, so the layout must declare
                        // that class (or a subclass) for these ids, or ClassCastException is
                        // thrown rather than the missing-view error.
                        LiteImageView ivChannelBigIcon = (LiteImageView) rootView.findViewById(id);
                        if (ivChannelBigIcon != null) {
                            id = R.id.iv_channel_small_icon;
                            LiteImageView ivChannelSmallIcon = (LiteImageView) rootView.findViewById(id);
                            if (ivChannelSmallIcon != null) {
                                id = R.id.ll_small_channel_info;
                                LinearLayout llSmallChannelInfo = (LinearLayout) rootView.findViewById(id);
                                if (llSmallChannelInfo != null) {
                                    id = R.id.tv_one_click_cast_add_tips;
                                    TextView tvOneClickCastAddTips = (TextView) rootView.findViewById(id);
                                    if (tvOneClickCastAddTips != null) {
                                        id = R.id.tv_small_channel_name;
                                        TextView tvSmallChannelName = (TextView) rootView.findViewById(id);
                                        if (tvSmallChannelName != null) {
                                            // This is reached only when all nine children were
                                            // found. The root must be a LinearLayout, or the cast
                                            // throws ClassCastException.
                                            return new ActivityPluginAddOneClickCastDialogBinding((LinearLayout) rootView, channelName, confirmButton, deviceName, flOneClickCastAdd, ivChannelBigIcon, ivChannelSmallIcon, llSmallChannelInfo, tvOneClickCastAddTips, tvSmallChannelName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs for any failed lookup. getResourceName turns the last assigned id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPluginAddOneClickCastDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1006, (short) 3);
        if (redirector != null) {
            return (ActivityPluginAddOneClickCastDialogBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and attachToParent false, so the dialog content comes back
        // unattached with default layout params.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // getRoot goes through getRootView, so both share one answer, and a redirector on either
        // can change what is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1006, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static ActivityPluginAddOneClickCastDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1006, (short) 4);
        if (redirector != null) {
            return (ActivityPluginAddOneClickCastDialogBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated without attaching and added to parent only when attachToParent is
        // true. parent must be non-null in that case, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_plugin_add_one_click_cast_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1006, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Copies all ten views into the fields in parameter order, with no null checks. Callers
     * outside bind must pass views that really belong to this layout.
     */
    public ActivityPluginAddOneClickCastDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView channelName, @NonNull TextView confirmButton, @NonNull TextView deviceName, @NonNull FrameLayout flOneClickCastAdd, @NonNull LiteImageView ivChannelBigIcon, @NonNull LiteImageView ivChannelSmallIcon, @NonNull LinearLayout llSmallChannelInfo, @NonNull TextView tvOneClickCastAddTips, @NonNull TextView tvSmallChannelName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1006, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, channelName, confirmButton, deviceName, flOneClickCastAdd, ivChannelBigIcon, ivChannelSmallIcon, llSmallChannelInfo, tvOneClickCastAddTips, tvSmallChannelName);
            return;
        }
        this.rootView = rootView;
        this.channelName = channelName;
        this.confirmButton = confirmButton;
        this.deviceName = deviceName;
        this.flOneClickCastAdd = flOneClickCastAdd;
        this.ivChannelBigIcon = ivChannelBigIcon;
        this.ivChannelSmallIcon = ivChannelSmallIcon;
        this.llSmallChannelInfo = llSmallChannelInfo;
        this.tvOneClickCastAddTips = tvOneClickCastAddTips;
        this.tvSmallChannelName = tvSmallChannelName;
    }
}
