/*
 * Gives typed access to the player controller layer's views. Both inflate methods load
 * R.layout.player_module_player_controller_layer and pass its root to bind. bind looks up each
 * required child by id, uses the root itself for both rootView and controllerLayerBg, and builds
 * the binding; callers then read the public fields or call getRoot. bind throws
 * NullPointerException naming the first child id it cannot find, so the layout and this class must
 * keep matching ids and view types. Each method first asks PatchRedirectCenter for a redirector
 * and, when one is returned, hands the call to it instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.AudioPanelRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.DefinitionToastView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWPlayerBottomView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWPlayerTitleView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockPanelView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PauseAdRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerGestureAdjustView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerLoadingView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerSwitchDefinitionView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerToastTipView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitSWPipView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitSWPlayerBottomView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitSWPlayerTitleView;
import com.tencent.videolite.android.component.player.common.ui.panelview.RelatedLiveNoticeView;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SupportClearModeRelativeLayout;
import com.tencent.videolite.android.component.player.liveplayer.ui.CutImageLandscapeLWCenterView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWCenterView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.ClearModeGestureView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitClearModePanelView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitLongPressModePanelView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitPlayUGCView;

/**
 * Implements ViewBinding so getRoot exposes the inflated tree. The fields are public and not
 * final: the constructor assigns them, but any caller can reassign them afterwards, and getRoot
 * returns whatever rootView then holds.
 */
public final class PlayerModulePlayerControllerLayerBinding implements ViewBinding {
    @NonNull
    public SupportClearModeRelativeLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root view and passes it for both
     * parameters; changing one field does not change the other.
     */
    @NonNull
    public SupportClearModeRelativeLayout controllerLayerBg;

    @NonNull
    public CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView;

    @NonNull
    public PlayerGestureAdjustView gestureAdjustView;

    @NonNull
    public LandscapeLWPlayerBottomView landscapeLwBottomView;

    @NonNull
    public LiveLandscapeLWCenterView landscapeLwRightCenterView;

    @NonNull
    public LandscapeLWPlayerTitleView landscapeLwTitleView;

    @NonNull
    public PlayerLoadingView loadingView;

    @NonNull
    public LockPanelView lockPanel;

    @NonNull
    public AudioPanelRootView longVideoAudioPanelRootView;

    @NonNull
    public DefinitionToastView playerDefinitionToastView;

    /**
     * Holds the ViewStub itself rather than a view it might produce, so bind can succeed only
     * while a view with this id is still a ViewStub under the root.
     */
    @NonNull
    public ViewStub playerFastSeekAnimationStub;

    @NonNull
    public PlayerToastTipView playerToastView;

    @NonNull
    public ClearModeGestureView portraitLwClearGestureView;

    @NonNull
    public PortraitClearModePanelView portraitLwClearPanelView;

    @NonNull
    public PortraitLongPressModePanelView portraitLwLongPressPanelView;

    @NonNull
    public PortraitPlayUGCView portraitLwUgcView;

    @NonNull
    public PortraitSWPlayerBottomView portraitSwBottomView;

    @NonNull
    public PortraitSWPipView portraitSwPipView;

    @NonNull
    public PortraitSWPlayerTitleView portraitSwTitleView;

    @NonNull
    public RelatedLiveNoticeView relatedLiveNoticeView;

    @NonNull
    public RelativeLayout rlLandscapeLwRightCenterView;

    @NonNull
    public PlayerSwitchDefinitionView switchDefinitionView;

    @NonNull
    public PauseAdRootView videoPauseAdPanelRootView;

    /**
     * Stores each given view in the field of the same name. bind is the caller shown, and it
     * passes only views it has already found. Nothing here checks the arguments for null, despite
     * the annotations.
     */
    public PlayerModulePlayerControllerLayerBinding(@NonNull SupportClearModeRelativeLayout rootView,
            @NonNull SupportClearModeRelativeLayout controllerLayerBg,
            @NonNull CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView,
            @NonNull PlayerGestureAdjustView gestureAdjustView,
            @NonNull LandscapeLWPlayerBottomView landscapeLwBottomView,
            @NonNull LiveLandscapeLWCenterView landscapeLwRightCenterView,
            @NonNull LandscapeLWPlayerTitleView landscapeLwTitleView,
            @NonNull PlayerLoadingView loadingView, @NonNull LockPanelView lockPanel,
            @NonNull AudioPanelRootView longVideoAudioPanelRootView,
            @NonNull DefinitionToastView playerDefinitionToastView,
            @NonNull ViewStub playerFastSeekAnimationStub,
            @NonNull PlayerToastTipView playerToastView,
            @NonNull ClearModeGestureView portraitLwClearGestureView,
            @NonNull PortraitClearModePanelView portraitLwClearPanelView,
            @NonNull PortraitLongPressModePanelView portraitLwLongPressPanelView,
            @NonNull PortraitPlayUGCView portraitLwUgcView,
            @NonNull PortraitSWPlayerBottomView portraitSwBottomView,
            @NonNull PortraitSWPipView portraitSwPipView,
            @NonNull PortraitSWPlayerTitleView portraitSwTitleView,
            @NonNull RelatedLiveNoticeView relatedLiveNoticeView,
            @NonNull RelativeLayout rlLandscapeLwRightCenterView,
            @NonNull PlayerSwitchDefinitionView switchDefinitionView,
            @NonNull PauseAdRootView videoPauseAdPanelRootView) {
        // When getRedirector returns a redirector, every argument and this are passed to it, and
        // the method returns without this body assigning any field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1707, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, controllerLayerBg, cutImageLandscapeLwRightCenterView,
                    gestureAdjustView, landscapeLwBottomView, landscapeLwRightCenterView, landscapeLwTitleView,
                    loadingView, lockPanel, longVideoAudioPanelRootView, playerDefinitionToastView,
                    playerFastSeekAnimationStub, playerToastView, portraitLwClearGestureView, portraitLwClearPanelView,
                    portraitLwLongPressPanelView, portraitLwUgcView, portraitSwBottomView, portraitSwPipView,
                    portraitSwTitleView, relatedLiveNoticeView, rlLandscapeLwRightCenterView, switchDefinitionView,
                    videoPauseAdPanelRootView);
            return;
        }
        // The assignments do not depend on one another, so their order does not matter; each one
        // simply mirrors a parameter.
        this.rootView = rootView;
        this.controllerLayerBg = controllerLayerBg;
        this.cutImageLandscapeLwRightCenterView = cutImageLandscapeLwRightCenterView;
        this.gestureAdjustView = gestureAdjustView;
        this.landscapeLwBottomView = landscapeLwBottomView;
        this.landscapeLwRightCenterView = landscapeLwRightCenterView;
        this.landscapeLwTitleView = landscapeLwTitleView;
        this.loadingView = loadingView;
        this.lockPanel = lockPanel;
        this.longVideoAudioPanelRootView = longVideoAudioPanelRootView;
        this.playerDefinitionToastView = playerDefinitionToastView;
        this.playerFastSeekAnimationStub = playerFastSeekAnimationStub;
        this.playerToastView = playerToastView;
        this.portraitLwClearGestureView = portraitLwClearGestureView;
        this.portraitLwClearPanelView = portraitLwClearPanelView;
        this.portraitLwLongPressPanelView = portraitLwLongPressPanelView;
        this.portraitLwUgcView = portraitLwUgcView;
        this.portraitSwBottomView = portraitSwBottomView;
        this.portraitSwPipView = portraitSwPipView;
        this.portraitSwTitleView = portraitSwTitleView;
        this.relatedLiveNoticeView = relatedLiveNoticeView;
        this.rlLandscapeLwRightCenterView = rlLandscapeLwRightCenterView;
        this.switchDefinitionView = switchDefinitionView;
        this.videoPauseAdPanelRootView = videoPauseAdPanelRootView;
    }

    /**
     * Returns the root passed to the constructor, typed as SupportClearModeRelativeLayout so
     * callers need no cast, unless a redirector supplies the result instead.
     */
    @Override
    @NonNull
    public SupportClearModeRelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1707, (short) 2);
        if (redirector != null) {
            return (SupportClearModeRelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent. The layout root then gets no parent-specific
     * layout params and is not attached anywhere.
     */
    @NonNull
    public static PlayerModulePlayerControllerLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1707, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerControllerLayerBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with parent null and attachToParent false, so the addView branch in the
        // three-argument form never runs on this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerControllerLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1707, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerControllerLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed but attach is false, so the inflater can build layout params suited
        // to that parent while still returning the layout's own root. bind needs that root, not
        // the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.player_module_player_controller_layer, parent, false);
        // attachToParent true needs a non-null parent, because addView is then called on it
        // directly. The view is added after inflation, so it carries the layout params built in
        // the inflate call above.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's root SupportClearModeRelativeLayout, since it is cast to that
     * type. Children are found with findViewById anywhere under the root, one at a time in a fixed
     * order, and the first one missing ends the search.
     */
    @NonNull
    public static PlayerModulePlayerControllerLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1707, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerControllerLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // No lookup is made for the background container: the root view fills that role.
        SupportClearModeRelativeLayout controllerLayerBg = (SupportClearModeRelativeLayout) rootView;
        // id is updated before every lookup, so when the block below is left early it still holds
        // the id that failed.
        int id = R.id.cut_image_landscape_lw_right_center_view;

        // A missing child leaves this block with its id set for the error message below.
        missingId: {
        // Each findViewById result is assigned to the declared view type. A view with the right id
        // but a different class would fail with a ClassCastException here rather than the
        // missing-view error.
        CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView = rootView.findViewById(id);
        if (cutImageLandscapeLwRightCenterView == null) {
            break missingId;
        }

        id = R.id.gesture_adjust_view;
        PlayerGestureAdjustView gestureAdjustView = rootView.findViewById(id);
        if (gestureAdjustView == null) {
            break missingId;
        }

        id = R.id.landscape_lw_bottom_view;
        LandscapeLWPlayerBottomView landscapeLwBottomView = rootView.findViewById(id);
        if (landscapeLwBottomView == null) {
            break missingId;
        }

        id = R.id.landscape_lw_right_center_view;
        LiveLandscapeLWCenterView landscapeLwRightCenterView = rootView.findViewById(id);
        if (landscapeLwRightCenterView == null) {
            break missingId;
        }

        id = R.id.landscape_lw_title_view;
        LandscapeLWPlayerTitleView landscapeLwTitleView = rootView.findViewById(id);
        if (landscapeLwTitleView == null) {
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
        AudioPanelRootView longVideoAudioPanelRootView = rootView.findViewById(id);
        if (longVideoAudioPanelRootView == null) {
            break missingId;
        }

        id = R.id.player_definition_toast_view;
        DefinitionToastView playerDefinitionToastView = rootView.findViewById(id);
        if (playerDefinitionToastView == null) {
            break missingId;
        }

        id = R.id.player_fast_seek_animation_stub;
        // A ViewStub removes itself from its parent when inflated. If that has already happened
        // under this id, this lookup returns null and bind reports the stub's id as missing.
        ViewStub playerFastSeekAnimationStub = rootView.findViewById(id);
        if (playerFastSeekAnimationStub == null) {
            break missingId;
        }

        id = R.id.player_toast_view;
        PlayerToastTipView playerToastView = rootView.findViewById(id);
        if (playerToastView == null) {
            break missingId;
        }

        id = R.id.portrait_lw_clear_gesture_view;
        ClearModeGestureView portraitLwClearGestureView = rootView.findViewById(id);
        if (portraitLwClearGestureView == null) {
            break missingId;
        }

        id = R.id.portrait_lw_clear_panel_view;
        PortraitClearModePanelView portraitLwClearPanelView = rootView.findViewById(id);
        if (portraitLwClearPanelView == null) {
            break missingId;
        }

        id = R.id.portrait_lw_long_press_panel_view;
        PortraitLongPressModePanelView portraitLwLongPressPanelView = rootView.findViewById(id);
        if (portraitLwLongPressPanelView == null) {
            break missingId;
        }

        id = R.id.portrait_lw_ugc_view;
        PortraitPlayUGCView portraitLwUgcView = rootView.findViewById(id);
        if (portraitLwUgcView == null) {
            break missingId;
        }

        id = R.id.portrait_sw_bottom_view;
        PortraitSWPlayerBottomView portraitSwBottomView = rootView.findViewById(id);
        if (portraitSwBottomView == null) {
            break missingId;
        }

        id = R.id.portrait_sw_pip_view;
        PortraitSWPipView portraitSwPipView = rootView.findViewById(id);
        if (portraitSwPipView == null) {
            break missingId;
        }

        id = R.id.portrait_sw_title_view;
        PortraitSWPlayerTitleView portraitSwTitleView = rootView.findViewById(id);
        if (portraitSwTitleView == null) {
            break missingId;
        }

        id = R.id.related_live_notice_view;
        RelatedLiveNoticeView relatedLiveNoticeView = rootView.findViewById(id);
        if (relatedLiveNoticeView == null) {
            break missingId;
        }

        id = R.id.rl_landscape_lw_right_center_view;
        // Typed only as RelativeLayout, so any RelativeLayout subclass with this id satisfies the
        // lookup.
        RelativeLayout rlLandscapeLwRightCenterView = rootView.findViewById(id);
        if (rlLandscapeLwRightCenterView == null) {
            break missingId;
        }

        id = R.id.switch_definition_view;
        PlayerSwitchDefinitionView switchDefinitionView = rootView.findViewById(id);
        if (switchDefinitionView == null) {
            break missingId;
        }

        id = R.id.video_pause_ad_panel_root_view;
        PauseAdRootView videoPauseAdPanelRootView = rootView.findViewById(id);
        if (videoPauseAdPanelRootView == null) {
            break missingId;
        }

        // Reached only when all 22 lookups returned a view. The root is passed twice, once as
        // rootView and once as controllerLayerBg, which is why the two fields are the same object.
        return new PlayerModulePlayerControllerLayerBinding((SupportClearModeRelativeLayout) rootView,
                controllerLayerBg, cutImageLandscapeLwRightCenterView, gestureAdjustView,
                landscapeLwBottomView, landscapeLwRightCenterView, landscapeLwTitleView,
                loadingView, lockPanel, longVideoAudioPanelRootView, playerDefinitionToastView,
                playerFastSeekAnimationStub, playerToastView, portraitLwClearGestureView,
                portraitLwClearPanelView, portraitLwLongPressPanelView, portraitLwUgcView,
                portraitSwBottomView, portraitSwPipView, portraitSwTitleView, relatedLiveNoticeView,
                rlLandscapeLwRightCenterView, switchDefinitionView, videoPauseAdPanelRootView);
        }
        // Example: if lock_panel is absent, the six earlier lookups succeed, id was last set to
        // R.id.lock_panel, and the message ends with the full resource name getResourceName
        // returns for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
