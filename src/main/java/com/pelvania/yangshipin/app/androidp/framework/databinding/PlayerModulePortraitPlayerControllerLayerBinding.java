/*
 * Binds the views of the portrait player controller layer layout to typed public fields, so
 * callers reach each panel without repeated lookups. inflate builds the view tree from
 * R.layout.player_module_portrait_player_controller_layer and passes it to bind. bind looks up
 * sixteen required child views by id and hands them, together with the root, to the constructor.
 * Every method first asks PatchRedirectCenter for a redirector under one class key and its own
 * method index. When one is returned, the call and its arguments go to that redirector and the
 * local body is skipped; the instance keeps no other state.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.AudioPanelRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWDlnaRootView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWPlayerBottomView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LandscapeLWPlayerTitleView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockPanelView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerGestureAdjustView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerLoadingView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerSwitchDefinitionView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitLWDlnaRootView;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SupportClearModeRelativeLayout;
import com.tencent.videolite.android.component.player.liveplayer.ui.CutImageLandscapeLWCenterView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWCenterView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.ClearModeGestureView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitClearModePanelView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitLongPressModePanelView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitPlayUGCView;

/**
 * Instances come from bind, directly or through inflate; the fields are public and non-final, so
 * any holder of the binding can reassign them.
 */
public final class PlayerModulePortraitPlayerControllerLayerBinding implements ViewBinding {

    /**
     * The layout root; bind passes the same view here and to controllerLayerBg, so the two fields
     * refer to one object.
     */
    @NonNull
    public SupportClearModeRelativeLayout rootView;

    /**
     * No lookup by id fills this field: it is the root view itself, cast to
     * SupportClearModeRelativeLayout.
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
    public LandscapeLWDlnaRootView landscapeLwDlnaRootView;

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

    /**
     * Holds the ViewStub, not the view it may later inflate; after ViewStub.inflate() replaces the
     * stub in the hierarchy, this field still points at the removed stub.
     */
    @NonNull
    public ViewStub playerFastSeekAnimationStub;

    @NonNull
    public ClearModeGestureView portraitLwClearGestureView;

    @NonNull
    public PortraitClearModePanelView portraitLwClearPanelView;

    @NonNull
    public PortraitLWDlnaRootView portraitLwDlnaRootView;

    @NonNull
    public PortraitLongPressModePanelView portraitLwLongPressPanelView;

    @NonNull
    public PortraitPlayUGCView portraitLwUgcView;

    @NonNull
    public PlayerSwitchDefinitionView switchDefinitionView;

    /**
     * Stores each view as given, with no null checks of its own; the order of the eighteen
     * parameters must match the call at the end of bind.
     */
    public PlayerModulePortraitPlayerControllerLayerBinding(
            @NonNull SupportClearModeRelativeLayout rootView,
            @NonNull SupportClearModeRelativeLayout controllerLayerBg,
            @NonNull CutImageLandscapeLWCenterView cutImageLandscapeLwRightCenterView,
            @NonNull PlayerGestureAdjustView gestureAdjustView,
            @NonNull LandscapeLWPlayerBottomView landscapeLwBottomView,
            @NonNull LandscapeLWDlnaRootView landscapeLwDlnaRootView,
            @NonNull LiveLandscapeLWCenterView landscapeLwRightCenterView,
            @NonNull LandscapeLWPlayerTitleView landscapeLwTitleView,
            @NonNull PlayerLoadingView loadingView, @NonNull LockPanelView lockPanel,
            @NonNull AudioPanelRootView longVideoAudioPanelRootView,
            @NonNull ViewStub playerFastSeekAnimationStub,
            @NonNull ClearModeGestureView portraitLwClearGestureView,
            @NonNull PortraitClearModePanelView portraitLwClearPanelView,
            @NonNull PortraitLWDlnaRootView portraitLwDlnaRootView,
            @NonNull PortraitLongPressModePanelView portraitLwLongPressPanelView,
            @NonNull PortraitPlayUGCView portraitLwUgcView,
            @NonNull PlayerSwitchDefinitionView switchDefinitionView) {
        // When PatchRedirectCenter returns a redirector for these two keys, it receives this and
        // every argument in parameter order, and the assignments below are skipped.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1759, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, controllerLayerBg, cutImageLandscapeLwRightCenterView, gestureAdjustView, landscapeLwBottomView, landscapeLwDlnaRootView, landscapeLwRightCenterView, landscapeLwTitleView, loadingView, lockPanel, longVideoAudioPanelRootView, playerFastSeekAnimationStub, portraitLwClearGestureView, portraitLwClearPanelView, portraitLwDlnaRootView, portraitLwLongPressPanelView, portraitLwUgcView, switchDefinitionView);
            // Returning here leaves every field null unless the redirector itself assigns them.
            return;
        }
        this.rootView = rootView;
        this.controllerLayerBg = controllerLayerBg;
        this.cutImageLandscapeLwRightCenterView = cutImageLandscapeLwRightCenterView;
        this.gestureAdjustView = gestureAdjustView;
        this.landscapeLwBottomView = landscapeLwBottomView;
        this.landscapeLwDlnaRootView = landscapeLwDlnaRootView;
        this.landscapeLwRightCenterView = landscapeLwRightCenterView;
        this.landscapeLwTitleView = landscapeLwTitleView;
        this.loadingView = loadingView;
        this.lockPanel = lockPanel;
        this.longVideoAudioPanelRootView = longVideoAudioPanelRootView;
        this.playerFastSeekAnimationStub = playerFastSeekAnimationStub;
        this.portraitLwClearGestureView = portraitLwClearGestureView;
        this.portraitLwClearPanelView = portraitLwClearPanelView;
        this.portraitLwDlnaRootView = portraitLwDlnaRootView;
        this.portraitLwLongPressPanelView = portraitLwLongPressPanelView;
        this.portraitLwUgcView = portraitLwUgcView;
        this.switchDefinitionView = switchDefinitionView;
    }

    /**
     * Satisfies ViewBinding with the general View type by delegating to getRoot_2, which has its
     * own redirect check, so one call may pass through two checks before reaching rootView.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1759, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this) : getRoot_2();
    }

    /**
     * Same root as getRoot but typed as SupportClearModeRelativeLayout, so callers need no cast;
     * returns the rootView field unless redirected.
     */
    @NonNull
    public SupportClearModeRelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1759, (short) 2);
        return iPatchRedirector != null ? (SupportClearModeRelativeLayout) iPatchRedirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the new root gets no layout params from a
     * container; same as inflate(layoutInflater, null, false) when neither call is redirected.
     */
    @NonNull
    public static PlayerModulePortraitPlayerControllerLayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1759, (short) 3);
        return iPatchRedirector != null ? (PlayerModulePortraitPlayerControllerLayerBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, because the new view is added to it with
     * addView; with false, viewGroup may be null and only serves the inflater.
     */
    @NonNull
    public static PlayerModulePortraitPlayerControllerLayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1759, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModulePortraitPlayerControllerLayerBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        }
        // Passing false lets the inflater build layout params from viewGroup without attaching, so
        // attachment happens only in the explicit step below.
        View inflate = layoutInflater.inflate(R.layout.player_module_portrait_player_controller_layer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child id throws only after the view has
        // already been attached to viewGroup.
        return bind(inflate);
    }

    /**
     * Fills the binding from an existing view tree; the view must be a
     * SupportClearModeRelativeLayout, since it is cast to that type for both root fields, and any
     * other type ends in ClassCastException.
     */
    @NonNull
    public static PlayerModulePortraitPlayerControllerLayerBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1759, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModulePortraitPlayerControllerLayerBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names exactly that view; for example, if every view through lock_panel is found but
        // long_video_audio_panel_root_view is not, id is R.id.long_video_audio_panel_root_view
        // when the nesting falls through.
        int id = R.id.cut_image_landscape_lw_right_center_view;
        // findViewById searches the whole subtree, not only direct children, and the cast fails
        // with ClassCastException if a view with this id has another type.
        CutImageLandscapeLWCenterView cutImageLandscapeLWCenterView = (CutImageLandscapeLWCenterView) view.findViewById(id);
        if (cutImageLandscapeLWCenterView != null) {
            id = R.id.gesture_adjust_view;
            PlayerGestureAdjustView playerGestureAdjustView = (PlayerGestureAdjustView) view.findViewById(id);
            if (playerGestureAdjustView != null) {
                id = R.id.landscape_lw_bottom_view;
                LandscapeLWPlayerBottomView landscapeLWPlayerBottomView = (LandscapeLWPlayerBottomView) view.findViewById(id);
                if (landscapeLWPlayerBottomView != null) {
                    id = R.id.landscape_lw_dlna_root_view;
                    LandscapeLWDlnaRootView landscapeLWDlnaRootView = (LandscapeLWDlnaRootView) view.findViewById(id);
                    if (landscapeLWDlnaRootView != null) {
                        id = R.id.landscape_lw_right_center_view;
                        LiveLandscapeLWCenterView liveLandscapeLWCenterView = (LiveLandscapeLWCenterView) view.findViewById(id);
                        if (liveLandscapeLWCenterView != null) {
                            id = R.id.landscape_lw_title_view;
                            LandscapeLWPlayerTitleView landscapeLWPlayerTitleView = (LandscapeLWPlayerTitleView) view.findViewById(id);
                            if (landscapeLWPlayerTitleView != null) {
                                id = R.id.loading_view;
                                PlayerLoadingView playerLoadingView = (PlayerLoadingView) view.findViewById(id);
                                if (playerLoadingView != null) {
                                    id = R.id.lock_panel;
                                    LockPanelView lockPanelView = (LockPanelView) view.findViewById(id);
                                    if (lockPanelView != null) {
                                        id = R.id.long_video_audio_panel_root_view;
                                        AudioPanelRootView audioPanelRootView = (AudioPanelRootView) view.findViewById(id);
                                        if (audioPanelRootView != null) {
                                            // The stub is found by this id only while it is still
                                            // in the tree, so bind must see the tree before
                                            // ViewStub.inflate() replaces the stub, unless the
                                            // inflated view carries this same id.
                                            id = R.id.player_fast_seek_animation_stub;
                                            ViewStub viewStub = (ViewStub) view.findViewById(id);
                                            if (viewStub != null) {
                                                id = R.id.portrait_lw_clear_gesture_view;
                                                ClearModeGestureView clearModeGestureView = (ClearModeGestureView) view.findViewById(id);
                                                if (clearModeGestureView != null) {
                                                    id = R.id.portrait_lw_clear_panel_view;
                                                    PortraitClearModePanelView portraitClearModePanelView = (PortraitClearModePanelView) view.findViewById(id);
                                                    if (portraitClearModePanelView != null) {
                                                        id = R.id.portrait_lw_dlna_root_view;
                                                        PortraitLWDlnaRootView portraitLWDlnaRootView = (PortraitLWDlnaRootView) view.findViewById(id);
                                                        if (portraitLWDlnaRootView != null) {
                                                            id = R.id.portrait_lw_long_press_panel_view;
                                                            PortraitLongPressModePanelView portraitLongPressModePanelView = (PortraitLongPressModePanelView) view.findViewById(id);
                                                            if (portraitLongPressModePanelView != null) {
                                                                id = R.id.portrait_lw_ugc_view;
                                                                PortraitPlayUGCView portraitPlayUGCView = (PortraitPlayUGCView) view.findViewById(id);
                                                                if (portraitPlayUGCView != null) {
                                                                    id = R.id.switch_definition_view;
                                                                    PlayerSwitchDefinitionView playerSwitchDefinitionView = (PlayerSwitchDefinitionView) view.findViewById(id);
                                                                    if (playerSwitchDefinitionView != null) {
                                                                        // Every lookup succeeded: the root view is passed
                                                                        // twice, as rootView and as controllerLayerBg, and
                                                                        // the found views follow in the constructor's
                                                                        // parameter order.
                                                                        return new PlayerModulePortraitPlayerControllerLayerBinding((SupportClearModeRelativeLayout) view, (SupportClearModeRelativeLayout) view, cutImageLandscapeLWCenterView, playerGestureAdjustView, landscapeLWPlayerBottomView, landscapeLWDlnaRootView, liveLandscapeLWCenterView, landscapeLWPlayerTitleView, playerLoadingView, lockPanelView, audioPanelRootView, viewStub, clearModeGestureView, portraitClearModePanelView, portraitLWDlnaRootView, portraitLongPressModePanelView, portraitPlayUGCView, playerSwitchDefinitionView);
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
        // Reached when any lookup returns null; getResourceName turns the tracked id into its full
        // resource name for the message, and NullPointerException is unchecked, so callers need no
        // throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
