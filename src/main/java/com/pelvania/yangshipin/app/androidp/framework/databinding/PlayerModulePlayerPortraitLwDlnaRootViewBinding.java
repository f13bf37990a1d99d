/*
 * Binds the portrait DLNA root layout to typed fields. inflate loads the layout resource and hands
 * the new root to bind. bind looks up eighteen child views by id and passes them, with the root
 * cast to RelativeLayout, to the constructor. The first child that cannot be found stops the
 * lookup and raises a NullPointerException naming its resource. Every method first asks
 * PatchRedirectCenter for a redirector under its own short index; when one is returned, the call
 * is handed to it and the normal body does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Holds the layout root plus one reference per looked-up child. An instance built through bind or
 * inflate has every field filled, because bind only constructs it after all lookups succeed.
 */
public final class PlayerModulePlayerPortraitLwDlnaRootViewBinding implements ViewBinding {
    /**
     * Root of the layout, stored as a RelativeLayout because bind casts the view it receives.
     * getRoot and getRoot_2 both end by returning this field.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView backgroundImage;

    @NonNull
    public RelativeLayout container4kTextIcon;

    @NonNull
    public LinearLayout dlnaDeviceConnectRefresh;

    @NonNull
    public TextView dlnaDeviceTextView;

    @NonNull
    public ImageView dlnaStateImageView;

    @NonNull
    public TextView dlnaStateTextView;

    @NonNull
    public ImageView iconView4k;

    @NonNull
    public ImageView ivDlnaStateView;

    @NonNull
    public FrameLayout llButtons;

    @NonNull
    public LinearLayout llDlnaStateText;

    @NonNull
    public ImageView renameDevice;

    @NonNull
    public TextView text4kDefinitionTips;

    @NonNull
    public TextView textView4k;

    @NonNull
    public TextView textViewChangeDevice;

    @NonNull
    public ImageView textViewClose;

    @NonNull
    public LinearLayout textViewCloseContainer;

    @NonNull
    public TextView textViewCloseText;

    @NonNull
    public TextView textViewDefinition;

    public PlayerModulePlayerPortraitLwDlnaRootViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull RelativeLayout container4kTextIcon,
            @NonNull LinearLayout dlnaDeviceConnectRefresh, @NonNull TextView dlnaDeviceTextView,
            @NonNull ImageView dlnaStateImageView, @NonNull TextView dlnaStateTextView,
            @NonNull ImageView iconView4k, @NonNull ImageView ivDlnaStateView, @NonNull FrameLayout llButtons,
            @NonNull LinearLayout llDlnaStateText, @NonNull ImageView renameDevice,
            @NonNull TextView text4kDefinitionTips, @NonNull TextView textView4k,
            @NonNull TextView textViewChangeDevice, @NonNull ImageView textViewClose,
            @NonNull LinearLayout textViewCloseContainer, @NonNull TextView textViewCloseText,
            @NonNull TextView textViewDefinition) {
        // When a redirector exists, it receives the whole argument list with this first, and the
        // constructor returns before the assignments below, so this code leaves every field
        // unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1741, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, backgroundImage, container4kTextIcon, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaStateImageView, dlnaStateTextView, iconView4k, ivDlnaStateView, llButtons, llDlnaStateText, renameDevice, text4kDefinitionTips, textView4k, textViewChangeDevice, textViewClose, textViewCloseContainer, textViewCloseText, textViewDefinition);
            return;
        }
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.container4kTextIcon = container4kTextIcon;
        this.dlnaDeviceConnectRefresh = dlnaDeviceConnectRefresh;
        this.dlnaDeviceTextView = dlnaDeviceTextView;
        this.dlnaStateImageView = dlnaStateImageView;
        this.dlnaStateTextView = dlnaStateTextView;
        this.iconView4k = iconView4k;
        this.ivDlnaStateView = ivDlnaStateView;
        this.llButtons = llButtons;
        this.llDlnaStateText = llDlnaStateText;
        this.renameDevice = renameDevice;
        this.text4kDefinitionTips = text4kDefinitionTips;
        this.textView4k = textView4k;
        this.textViewChangeDevice = textViewChangeDevice;
        this.textViewClose = textViewClose;
        this.textViewCloseContainer = textViewCloseContainer;
        this.textViewCloseText = textViewCloseText;
        this.textViewDefinition = textViewDefinition;
    }

    /**
     * Satisfies ViewBinding by returning the root as a plain View. Unless redirected, it goes
     * through getRoot_2, so both accessors share one path to rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1741, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    /**
     * Typed accessor that returns the root as RelativeLayout, so callers can use layout-specific
     * methods without casting.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1741, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    /**
     * Overload that inflates with no parent and no attachment. The caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static PlayerModulePlayerPortraitLwDlnaRootViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1741, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitLwDlnaRootViewBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerPortraitLwDlnaRootViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1741, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitLwDlnaRootViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent but false lets LayoutInflater build the root's layout params from parent
        // without adding it. Attachment is then done explicitly below, and only when requested.
        View root = inflater.inflate(R.layout.player_module_player_portrait_lw_dlna_root_view, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the freshly inflated root, not parent, so lookups stay within this layout
        // even after it is attached.
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order, each step nested inside the previous null check. The
     * binding is built only when all eighteen are found; rootView must be a RelativeLayout for the
     * cast at construction.
     */
    @NonNull
    public static PlayerModulePlayerPortraitLwDlnaRootViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1741, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitLwDlnaRootViewBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // id always holds the view being looked up, so the error names the missing one
        int id = R.id.background_image;
        ImageView backgroundImage = (ImageView) rootView.findViewById(id);
        if (backgroundImage != null) {
            id = R.id.container_4k_text_icon;
            RelativeLayout container4kTextIcon = (RelativeLayout) rootView.findViewById(id);
            if (container4kTextIcon != null) {
                id = R.id.dlna_device_connect_refresh;
                LinearLayout dlnaDeviceConnectRefresh = (LinearLayout) rootView.findViewById(id);
                if (dlnaDeviceConnectRefresh != null) {
                    id = R.id.dlna_device_text_view;
                    TextView dlnaDeviceTextView = (TextView) rootView.findViewById(id);
                    if (dlnaDeviceTextView != null) {
                        id = R.id.dlna_state_image_view;
                        ImageView dlnaStateImageView = (ImageView) rootView.findViewById(id);
                        if (dlnaStateImageView != null) {
                            id = R.id.dlna_state_text_view;
                            TextView dlnaStateTextView = (TextView) rootView.findViewById(id);
                            if (dlnaStateTextView != null) {
                                id = R.id.icon_view_4k;
                                ImageView iconView4k = (ImageView) rootView.findViewById(id);
                                if (iconView4k != null) {
                                    id = R.id.iv_dlna_state_view;
                                    ImageView ivDlnaStateView = (ImageView) rootView.findViewById(id);
                                    if (ivDlnaStateView != null) {
                                        id = R.id.ll_buttons;
                                        FrameLayout llButtons = (FrameLayout) rootView.findViewById(id);
                                        if (llButtons != null) {
                                            id = R.id.ll_dlna_state_text;
                                            LinearLayout llDlnaStateText = (LinearLayout) rootView.findViewById(id);
                                            if (llDlnaStateText != null) {
                                                id = R.id.rename_device;
                                                ImageView renameDevice = (ImageView) rootView.findViewById(id);
                                                if (renameDevice != null) {
                                                    id = R.id.text_4k_definition_tips;
                                                    TextView text4kDefinitionTips = (TextView) rootView.findViewById(id);
                                                    if (text4kDefinitionTips != null) {
                                                        id = R.id.text_view_4k;
                                                        TextView textView4k = (TextView) rootView.findViewById(id);
                                                        if (textView4k != null) {
                                                            id = R.id.text_view_change_device;
                                                            TextView textViewChangeDevice = (TextView) rootView.findViewById(id);
                                                            if (textViewChangeDevice != null) {
                                                                id = R.id.text_view_close;
                                                                ImageView textViewClose = (ImageView) rootView.findViewById(id);
                                                                if (textViewClose != null) {
                                                                    id = R.id.text_view_close_container;
                                                                    LinearLayout textViewCloseContainer = (LinearLayout) rootView.findViewById(id);
                                                                    if (textViewCloseContainer != null) {
                                                                        id = R.id.text_view_close_text;
                                                                        TextView textViewCloseText = (TextView) rootView.findViewById(id);
                                                                        if (textViewCloseText != null) {
                                                                            id = R.id.text_view_definition;
                                                                            TextView textViewDefinition = (TextView) rootView.findViewById(id);
                                                                            if (textViewDefinition != null) {
                                                                                // Reached only when every lookup returned a view.
                                                                                // The cast of rootView happens here, after all
                                                                                // lookups, so a root of the wrong type fails with
                                                                                // ClassCastException only once all children were
                                                                                // found.
                                                                                return new PlayerModulePlayerPortraitLwDlnaRootViewBinding((RelativeLayout) rootView, backgroundImage, container4kTextIcon, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaStateImageView, dlnaStateTextView, iconView4k, ivDlnaStateView, llButtons, llDlnaStateText, renameDevice, text4kDefinitionTips, textView4k, textViewChangeDevice, textViewClose, textViewCloseContainer, textViewCloseText, textViewDefinition);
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
        // id still holds the failing lookup. For example, if dlna_state_text_view is absent, the
        // chain stops right after id is set to it. getResourceName then renders that id as a
        // package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
