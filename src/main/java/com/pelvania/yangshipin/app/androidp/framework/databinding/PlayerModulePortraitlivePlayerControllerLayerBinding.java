/*
 * Collects a RelativeLayout root and fifteen child panels of the portrait live player controller
 * layer into public fields, so callers reach them through one object. The one-argument inflate
 * builds a detached tree. The three-argument inflate always inflates without attaching, then adds
 * the root to the parent itself when asked, and both variants end in bind. bind requires the root
 * to be a RelativeLayout, stores it as both rootView and controllerLayerBg, and looks up the
 * fifteen children in a fixed order, throwing on the first one absent. Each method first checks
 * PatchRedirectCenter under key 1763 with its own index, and on a non-null redirector it hands the
 * call over instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.DefinitionToastView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockPanelView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerGestureAdjustView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerLoadingView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerSwitchDefinitionView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerToastTipView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveDecorPanelView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWBottomView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWRightView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLargeRightInteractiveView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveProductView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveStatusPanelView;
import com.tencent.videolite.android.component.player.portraitliveplayer.ui.PortraitLiveAudioPanelRootView;
import com.tencent.videolite.android.component.player.portraitliveplayer.ui.PortraitLiveLandscapeLWPlayerTitleView;
import com.tencent.videolite.android.component.player.portraitliveplayer.ui.PortraitLiveSWPlayerBottomView;

public final class PlayerModulePortraitlivePlayerControllerLayerBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public RelativeLayout controllerLayerBg;

    @NonNull
    public LiveDecorPanelView decorPanelView;

    @NonNull
    public PlayerGestureAdjustView gestureAdjustView;

    @NonNull
    public LiveLandscapeLWBottomView landscapeLwBottomView;

    @NonNull
    public LiveLandscapeLWRightView landscapeLwRightView;

    @NonNull
    public PortraitLiveLandscapeLWPlayerTitleView landscapeLwTitleView;

    @NonNull
    public LiveLargeRightInteractiveView largeRightInteractive;

    @NonNull
    public PlayerLoadingView loadingView;

    @NonNull
    public LockPanelView lockPanel;

    @NonNull
    public PortraitLiveAudioPanelRootView longVideoAudioPanelRootView;

    @NonNull
    public DefinitionToastView playerDefinitionToastView;

    @NonNull
    public PlayerToastTipView playerToastView;

    @NonNull
    public PortraitLiveSWPlayerBottomView portraitSwBottomView;

    @NonNull
    public LiveProductView product;

    @NonNull
    public LiveStatusPanelView statusPanelView;

    @NonNull
    public PlayerSwitchDefinitionView switchDefinitionView;

    public PlayerModulePortraitlivePlayerControllerLayerBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout controllerLayerBg, @NonNull LiveDecorPanelView decorPanelView,
        @NonNull PlayerGestureAdjustView gestureAdjustView,
        @NonNull LiveLandscapeLWBottomView landscapeLwBottomView,
        @NonNull LiveLandscapeLWRightView landscapeLwRightView,
        @NonNull PortraitLiveLandscapeLWPlayerTitleView landscapeLwTitleView,
        @NonNull LiveLargeRightInteractiveView largeRightInteractive,
        @NonNull PlayerLoadingView loadingView, @NonNull LockPanelView lockPanel,
        @NonNull PortraitLiveAudioPanelRootView longVideoAudioPanelRootView,
        @NonNull DefinitionToastView playerDefinitionToastView,
        @NonNull PlayerToastTipView playerToastView,
        @NonNull PortraitLiveSWPlayerBottomView portraitSwBottomView,
        @NonNull LiveProductView product, @NonNull LiveStatusPanelView statusPanelView,
        @NonNull PlayerSwitchDefinitionView switchDefinitionView) {
        // With a redirector present for index 1, the assignments below are skipped entirely and
        // the fields hold only what the redirector sets.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1763, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, controllerLayerBg, decorPanelView, gestureAdjustView,
                    landscapeLwBottomView, landscapeLwRightView, landscapeLwTitleView, largeRightInteractive,
                    loadingView, lockPanel, longVideoAudioPanelRootView, playerDefinitionToastView, playerToastView,
                    portraitSwBottomView, product, statusPanelView, switchDefinitionView);
            return;
        }
        this.rootView = rootView;
        this.controllerLayerBg = controllerLayerBg;
        this.decorPanelView = decorPanelView;
        this.gestureAdjustView = gestureAdjustView;
        this.landscapeLwBottomView = landscapeLwBottomView;
        this.landscapeLwRightView = landscapeLwRightView;
        this.landscapeLwTitleView = landscapeLwTitleView;
        this.largeRightInteractive = largeRightInteractive;
        this.loadingView = loadingView;
        this.lockPanel = lockPanel;
        this.longVideoAudioPanelRootView = longVideoAudioPanelRootView;
        this.playerDefinitionToastView = playerDefinitionToastView;
        this.playerToastView = playerToastView;
        this.portraitSwBottomView = portraitSwBottomView;
        this.product = product;
        this.statusPanelView = statusPanelView;
        this.switchDefinitionView = switchDefinitionView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot uses index 6 and defers to getRootLayout, which uses index 2. A redirector
        // registered for index 2 therefore also decides what getRoot returns, unless index 6 is
        // redirected as well.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1763, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1763, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModulePortraitlivePlayerControllerLayerBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1763, (short) 3);
        if (redirector != null) {
            return (PlayerModulePortraitlivePlayerControllerLayerBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent with attachToParent false means the root gets no layout params from a
        // parent and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePortraitlivePlayerControllerLayerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1763, (short) 4);
        if (redirector != null) {
            // attachToParent is boxed so that the primitive can travel in the Object array
            // alongside the two references.
            return (PlayerModulePortraitlivePlayerControllerLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // With attach false, a non-null parent is still used to build layout params for the root.
        // Attaching is done by hand below, so the view handed to bind is always the inflated root
        // and never the parent, which the attaching inflate would return instead.
        View root = inflater.inflate(R.layout.player_module_portraitlive_player_controller_layer, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Even when the root was attached, bind receives the inflated root rather than parent, so
        // rootView is the layout's own top view.
        return bind(root);
    }

    @NonNull
    public static PlayerModulePortraitlivePlayerControllerLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1763, (short) 5);
        if (redirector != null) {
            return (PlayerModulePortraitlivePlayerControllerLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup and throws ClassCastException if the root is not a
            // RelativeLayout. Its result fills controllerLayerBg, and the same view is passed
            // again as rootView.
            RelativeLayout controllerLayerBg = (RelativeLayout) rootView;

            // Lookups run in this fixed order, so when several views are absent the error names
            // only the earliest in the sequence. For example, with loading_view and product both
            // missing, the message reports loading_view.
            id = R.id.decor_panel_view;
            LiveDecorPanelView decorPanelView = rootView.findViewById(id);
            if (decorPanelView == null) {
                break missingId;
            }

            id = R.id.gesture_adjust_view;
            PlayerGestureAdjustView gestureAdjustView = rootView.findViewById(id);
            if (gestureAdjustView == null) {
                break missingId;
            }

            id = R.id.landscape_lw_bottom_view;
            LiveLandscapeLWBottomView landscapeLwBottomView = rootView.findViewById(id);
            if (landscapeLwBottomView == null) {
                break missingId;
            }

            id = R.id.landscape_lw_right_view;
            LiveLandscapeLWRightView landscapeLwRightView = rootView.findViewById(id);
            if (landscapeLwRightView == null) {
                break missingId;
            }

            id = R.id.landscape_lw_title_view;
            PortraitLiveLandscapeLWPlayerTitleView landscapeLwTitleView = rootView.findViewById(id);
            if (landscapeLwTitleView == null) {
                break missingId;
            }

            id = R.id.large_right_interactive;
            LiveLargeRightInteractiveView largeRightInteractive = rootView.findViewById(id);
            if (largeRightInteractive == null) {
                break missingId;
            }

            id = R.id.loading_view;
            PlayerLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.lock_panel;
            LockPanelView lockPanel = rootView.findViewById(id);
            if (lockPanel == null) {
                break missingId;
            }

            id = R.id.long_video_audio_panel_root_view;
            PortraitLiveAudioPanelRootView longVideoAudioPanelRootView = rootView.findViewById(id);
            if (longVideoAudioPanelRootView == null) {
                break missingId;
            }

            id = R.id.player_definition_toast_view;
            DefinitionToastView playerDefinitionToastView = rootView.findViewById(id);
            if (playerDefinitionToastView == null) {
                break missingId;
            }

            id = R.id.player_toast_view;
            PlayerToastTipView playerToastView = rootView.findViewById(id);
            if (playerToastView == null) {
                break missingId;
            }

            id = R.id.portrait_sw_bottom_view;
            PortraitLiveSWPlayerBottomView portraitSwBottomView = rootView.findViewById(id);
            if (portraitSwBottomView == null) {
                break missingId;
            }

            id = R.id.product;
            LiveProductView product = rootView.findViewById(id);
            if (product == null) {
                break missingId;
            }

            id = R.id.status_panel_view;
            LiveStatusPanelView statusPanelView = rootView.findViewById(id);
            if (statusPanelView == null) {
                break missingId;
            }

            id = R.id.switch_definition_view;
            PlayerSwitchDefinitionView switchDefinitionView = rootView.findViewById(id);
            if (switchDefinitionView == null) {
                break missingId;
            }

            // Reaching this line means all fifteen lookups succeeded; the root is cast a second
            // time for the rootView argument and is the same object as controllerLayerBg.
            return new PlayerModulePortraitlivePlayerControllerLayerBinding((RelativeLayout) rootView,
                    controllerLayerBg, decorPanelView, gestureAdjustView, landscapeLwBottomView,
                    landscapeLwRightView, landscapeLwTitleView, largeRightInteractive, loadingView,
                    lockPanel, longVideoAudioPanelRootView, playerDefinitionToastView,
                    playerToastView, portraitSwBottomView, product, statusPanelView,
                    switchDefinitionView);
        }
        // id holds the last value assigned before the break, which is the id whose findViewById
        // returned null. If these resources do not know that id, getResourceName throws its own
        // exception and this message is never built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
