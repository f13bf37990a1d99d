/*
 * Gives typed access to the thirty child views of the
 * player_module_portraitlive_player_sw_dlna_root_view layout and to its FrameLayout root. Callers
 * can use either inflate overload, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up every child by id and builds an instance only when all thirty
 * are found, so a binding made this way starts with every view field set, unless the constructor
 * is redirected. Each method and the constructor first ask PatchRedirectCenter for a redirector
 * under the numbers shown, and when one is returned they hand it the whole call instead of running
 * their own body.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;

public final class PlayerModulePortraitlivePlayerSwDlnaRootViewBinding implements ViewBinding {
    @NonNull
    public LiteImageView backgroundImage;

    @NonNull
    public ImageView backgroundSecondImage;

    @NonNull
    public LinearLayout bottomLayout;

    @NonNull
    public RelativeLayout container4kTextIcon;

    /**
     * Has the same TimeTextView type as totalTime, but the two are separate views: bind resolves
     * current_time fifth and total_time last.
     */
    @NonNull
    public TimeTextView currentTime;

    @NonNull
    public FrameLayout dlnaContent;

    @NonNull
    public LinearLayout dlnaDeviceConnectRefresh;

    @NonNull
    public TextView dlnaDeviceTextView;

    @NonNull
    public RelativeLayout dlnaIv;

    /**
     * This FrameLayout is distinct from rootView unless the layout root itself carries the
     * dlna_root id, because findViewById also checks the view it is called on.
     */
    @NonNull
    public FrameLayout dlnaRoot;

    @NonNull
    public ImageView dlnaStateImageView;

    @NonNull
    public TextView dlnaStateTextView;

    @NonNull
    public LinearLayout fullContainer;

    @NonNull
    public ImageView iconView4k;

    @NonNull
    public ImageView ivDlnaStateView;

    @NonNull
    public ImageView ivFull;

    @NonNull
    public LinearLayout llButtons;

    @NonNull
    public LinearLayout llDlnaStateText;

    @NonNull
    public EasyImageView playBtn;

    @NonNull
    public AppCompatSeekBar playSeekBar;

    @NonNull
    public ImageView renameDevice;

    @NonNull
    public LinearLayout secondLayout;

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

    @NonNull
    public TimeTextView totalTime;

    /**
     * The layout root as passed to bind, cast to FrameLayout. getRootFrameLayout and getRoot both
     * return it.
     */
    @NonNull
    public FrameLayout rootView;

    /**
     * Resolves all thirty required children of an already inflated root, in alphabetical order of
     * their ids. Any missing child makes it throw NullPointerException naming that id, so a partly
     * matching layout never yields a binding. It does not inflate anything itself, and it neither
     * changes nor attaches the given view tree.
     */
    @NonNull
    public static PlayerModulePortraitlivePlayerSwDlnaRootViewBinding bind(@NonNull View rootView) {
        // When a redirector is present, none of the lookups below run. Its result is cast to this
        // binding type, so a result of any other type throws ClassCastException here.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1767, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModulePortraitlivePlayerSwDlnaRootViewBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // Holds the id being looked up, so a missing view can be named in the error.
        int id = R.id.background_image;
        // findViewById searches rootView and all its descendants and returns the first match. If
        // the found view has another type, the cast throws ClassCastException rather than the
        // NullPointerException at the end.
        LiteImageView liteImageView = (LiteImageView) rootView.findViewById(id);
        // Each nested if runs the next lookup only when the previous view was found. The first
        // null falls out of every block to the throw at the end, with id still holding the id that
        // failed.
        if (liteImageView != null) {
            id = R.id.background_second_image;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.bottom_layout;
                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.container_4k_text_icon;
                    RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
                    if (relativeLayout != null) {
                        id = R.id.current_time;
                        TimeTextView timeTextView = (TimeTextView) rootView.findViewById(id);
                        if (timeTextView != null) {
                            id = R.id.dlna_content;
                            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
                            if (frameLayout != null) {
                                id = R.id.dlna_device_connect_refresh;
                                LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(id);
                                if (linearLayout2 != null) {
                                    id = R.id.dlna_device_text_view;
                                    TextView textView = (TextView) rootView.findViewById(id);
                                    if (textView != null) {
                                        id = R.id.dlna_iv;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) rootView.findViewById(id);
                                        if (relativeLayout2 != null) {
                                            id = R.id.dlna_root;
                                            FrameLayout frameLayout2 = (FrameLayout) rootView.findViewById(id);
                                            if (frameLayout2 != null) {
                                                id = R.id.dlna_state_image_view;
                                                ImageView imageView2 = (ImageView) rootView.findViewById(id);
                                                if (imageView2 != null) {
                                                    id = R.id.dlna_state_text_view;
                                                    TextView textView2 = (TextView) rootView.findViewById(id);
                                                    if (textView2 != null) {
                                                        id = R.id.full_container;
                                                        LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(id);
                                                        if (linearLayout3 != null) {
                                                            id = R.id.icon_view_4k;
                                                            ImageView imageView3 = (ImageView) rootView.findViewById(id);
                                                            if (imageView3 != null) {
                                                                id = R.id.iv_dlna_state_view;
                                                                ImageView imageView4 = (ImageView) rootView.findViewById(id);
                                                                if (imageView4 != null) {
                                                                    id = R.id.iv_full;
                                                                    ImageView imageView5 = (ImageView) rootView.findViewById(id);
                                                                    if (imageView5 != null) {
                                                                        id = R.id.ll_buttons;
                                                                        LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
                                                                        if (linearLayout4 != null) {
                                                                            id = R.id.ll_dlna_state_text;
                                                                            LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(id);
                                                                            if (linearLayout5 != null) {
                                                                                id = R.id.play_btn;
                                                                                EasyImageView easyImageView = (EasyImageView) rootView.findViewById(id);
                                                                                if (easyImageView != null) {
                                                                                    id = R.id.play_seek_bar;
                                                                                    AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) rootView.findViewById(id);
                                                                                    if (appCompatSeekBar != null) {
                                                                                        id = R.id.rename_device;
                                                                                        ImageView imageView6 = (ImageView) rootView.findViewById(id);
                                                                                        if (imageView6 != null) {
                                                                                            id = R.id.second_layout;
                                                                                            LinearLayout linearLayout6 = (LinearLayout) rootView.findViewById(id);
                                                                                            if (linearLayout6 != null) {
                                                                                                id = R.id.text_4k_definition_tips;
                                                                                                TextView textView3 = (TextView) rootView.findViewById(id);
                                                                                                if (textView3 != null) {
                                                                                                    id = R.id.text_view_4k;
                                                                                                    TextView textView4 = (TextView) rootView.findViewById(id);
                                                                                                    if (textView4 != null) {
                                                                                                        id = R.id.text_view_change_device;
                                                                                                        TextView textView5 = (TextView) rootView.findViewById(id);
                                                                                                        if (textView5 != null) {
                                                                                                            id = R.id.text_view_close;
                                                                                                            ImageView imageView7 = (ImageView) rootView.findViewById(id);
                                                                                                            if (imageView7 != null) {
                                                                                                                id = R.id.text_view_close_container;
                                                                                                                LinearLayout linearLayout7 = (LinearLayout) rootView.findViewById(id);
                                                                                                                if (linearLayout7 != null) {
                                                                                                                    id = R.id.text_view_close_text;
                                                                                                                    TextView textView6 = (TextView) rootView.findViewById(id);
                                                                                                                    if (textView6 != null) {
                                                                                                                        id = R.id.text_view_definition;
                                                                                                                        TextView textView7 = (TextView) rootView.findViewById(id);
                                                                                                                        if (textView7 != null) {
                                                                                                                            id = R.id.total_time;
                                                                                                                            TimeTextView timeTextView2 = (TimeTextView) rootView.findViewById(id);
                                                                                                                            if (timeTextView2 != null) {
                                                                                                                                // The root is cast to FrameLayout only here, after
                                                                                                                                // all thirty lookups succeed, so a root of another
                                                                                                                                // type passes every lookup and then fails with
                                                                                                                                // ClassCastException. Many arguments share a type,
                                                                                                                                // such as the seven ImageViews, so swapping two of
                                                                                                                                // them would still compile; keep the order in step
                                                                                                                                // with the constructor.
                                                                                                                                return new PlayerModulePortraitlivePlayerSwDlnaRootViewBinding((FrameLayout) rootView, liteImageView, imageView, linearLayout, relativeLayout, timeTextView, frameLayout, linearLayout2, textView, relativeLayout2, frameLayout2, imageView2, textView2, linearLayout3, imageView3, imageView4, imageView5, linearLayout4, linearLayout5, easyImageView, appCompatSeekBar, imageView6, linearLayout6, textView3, textView4, textView5, imageView7, linearLayout7, textView6, textView7, timeTextView2);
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
                }
            }
        }
        // Example: if every view up to dlna_device_text_view is found but dlna_iv is missing, id
        // still equals R.id.dlna_iv when the nesting unwinds. The message then ends with that id's
        // full resource name, as returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Same as the three-argument inflate with no parent and no attaching. The root's layout
     * attributes therefore get no parent to apply to, and the caller must add the view to a tree.
     */
    @NonNull
    public static PlayerModulePortraitlivePlayerSwDlnaRootViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1767, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModulePortraitlivePlayerSwDlnaRootViewBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Returns the root through getRootFrameLayout, so a redirector installed for either this
     * method or that one can change what getRoot yields.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1767, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this) : getRootFrameLayout();
    }

    /**
     * Inflates the layout and binds it. If the layout lacks any of the thirty ids, the bind step
     * throws NullPointerException.
     */
    @NonNull
    public static PlayerModulePortraitlivePlayerSwDlnaRootViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1767, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModulePortraitlivePlayerSwDlnaRootViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it. It also makes inflate return the layout's own root rather
        // than parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.player_module_portraitlive_player_sw_dlna_root_view, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView. The view
        // is added before bind runs, so if bind then fails, the view stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the stored root, or whatever view the redirector hands back.
     */
    @NonNull
    public FrameLayout getRootFrameLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1767, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * Stores the given views without checking them for null; bind is the path that makes sure
     * every one was found.
     */
    public PlayerModulePortraitlivePlayerSwDlnaRootViewBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView backgroundImage, @NonNull ImageView backgroundSecondImage, @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout container4kTextIcon, @NonNull TimeTextView currentTime, @NonNull FrameLayout dlnaContent, @NonNull LinearLayout dlnaDeviceConnectRefresh, @NonNull TextView dlnaDeviceTextView, @NonNull RelativeLayout dlnaIv, @NonNull FrameLayout dlnaRoot, @NonNull ImageView dlnaStateImageView, @NonNull TextView dlnaStateTextView, @NonNull LinearLayout fullContainer, @NonNull ImageView iconView4k, @NonNull ImageView ivDlnaStateView, @NonNull ImageView ivFull, @NonNull LinearLayout llButtons, @NonNull LinearLayout llDlnaStateText, @NonNull EasyImageView playBtn, @NonNull AppCompatSeekBar playSeekBar, @NonNull ImageView renameDevice, @NonNull LinearLayout secondLayout, @NonNull TextView text4kDefinitionTips, @NonNull TextView textView4k, @NonNull TextView textViewChangeDevice, @NonNull ImageView textViewClose, @NonNull LinearLayout textViewCloseContainer, @NonNull TextView textViewCloseText, @NonNull TextView textViewDefinition, @NonNull TimeTextView totalTime) {
        // On redirect, the constructor returns before any assignment, so every field of this
        // instance stays null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1767, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, backgroundImage, backgroundSecondImage, bottomLayout, container4kTextIcon, currentTime, dlnaContent, dlnaDeviceConnectRefresh, dlnaDeviceTextView, dlnaIv, dlnaRoot, dlnaStateImageView, dlnaStateTextView, fullContainer, iconView4k, ivDlnaStateView, ivFull, llButtons, llDlnaStateText, playBtn, playSeekBar, renameDevice, secondLayout, text4kDefinitionTips, textView4k, textViewChangeDevice, textViewClose, textViewCloseContainer, textViewCloseText, textViewDefinition, totalTime);
            return;
        }
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.backgroundSecondImage = backgroundSecondImage;
        this.bottomLayout = bottomLayout;
        this.container4kTextIcon = container4kTextIcon;
        this.currentTime = currentTime;
        this.dlnaContent = dlnaContent;
        this.dlnaDeviceConnectRefresh = dlnaDeviceConnectRefresh;
        this.dlnaDeviceTextView = dlnaDeviceTextView;
        this.dlnaIv = dlnaIv;
        this.dlnaRoot = dlnaRoot;
        this.dlnaStateImageView = dlnaStateImageView;
        this.dlnaStateTextView = dlnaStateTextView;
        this.fullContainer = fullContainer;
        this.iconView4k = iconView4k;
        this.ivDlnaStateView = ivDlnaStateView;
        this.ivFull = ivFull;
        this.llButtons = llButtons;
        this.llDlnaStateText = llDlnaStateText;
        this.playBtn = playBtn;
        this.playSeekBar = playSeekBar;
        this.renameDevice = renameDevice;
        this.secondLayout = secondLayout;
        this.text4kDefinitionTips = text4kDefinitionTips;
        this.textView4k = textView4k;
        this.textViewChangeDevice = textViewChangeDevice;
        this.textViewClose = textViewClose;
        this.textViewCloseContainer = textViewCloseContainer;
        this.textViewCloseText = textViewCloseText;
        this.textViewDefinition = textViewDefinition;
        this.totalTime = totalTime;
    }
}
