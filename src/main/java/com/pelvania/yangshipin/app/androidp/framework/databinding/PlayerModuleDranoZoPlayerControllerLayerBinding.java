/*
 * Binds the views of the player_module_moment_live_player_controller_layer layout to typed fields,
 * so player code can reach them without repeated lookups. The usual path is inflate, which builds
 * the view tree and hands it to bind. bind looks up each child by id, stops at the first one that
 * is absent, and otherwise passes every view to the constructor, whose public fields then act as
 * the handles. Every method first asks PatchRedirectCenter for a redirector under this class's key
 * and its own index, and when one is returned the method's own logic is skipped in favour of the
 * redirect's result.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.LockPanelView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerGestureAdjustView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerSwitchDefinitionView;
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerToastTipView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWBottomView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveLandscapeLWPlayerTitleView;
import com.tencent.videolite.android.component.player.liveplayer.ui.LivePortraitSWPlayerTitleView;
import com.tencent.videolite.android.component.player.momentliveplayer.ui.MomentBookPanelView;
import com.tencent.videolite.android.component.player.momentliveplayer.ui.MomentLoadingView;
import com.tencent.videolite.android.component.player.momentliveplayer.ui.MomentSWPlayerBottomView;

/**
 * Fields are public and not final, so any holder can swap a view reference after binding. Code
 * that reads them cannot assume they still match the inflated tree.
 */
public final class PlayerModuleDranoZoPlayerControllerLayerBinding implements ViewBinding {
    /**
     * Top of the bound tree and the value getRoot_2 returns. bind stores this same object in
     * controllerLayerBg too.
     */
    @NonNull
    public RelativeLayout rootView;

    /**
     * bind fills this with the root itself, not with a child found by id, so anything done to it
     * is done to the whole layer's root.
     */
    @NonNull
    public RelativeLayout controllerLayerBg;

    @NonNull
    public PlayerGestureAdjustView gestureAdjustView;

    @NonNull
    public LiveLandscapeLWBottomView landscapeLwBottomView;

    @NonNull
    public LiveLandscapeLWPlayerTitleView landscapeLwTitleView;

    @NonNull
    public MomentLoadingView loadingView;

    @NonNull
    public LockPanelView lockPanel;

    @NonNull
    public AudioPanelRootView longVideoAudioPanelRootView;

    @NonNull
    public DefinitionToastView playerDefinitionToastView;

    /**
     * Held as the ViewStub, not the view it stands for; that view exists only after a caller
     * inflates the stub, and an inflated stub removes itself from its parent.
     */
    @NonNull
    public ViewStub playerFastSeekAnimationStub;

    @NonNull
    public PlayerToastTipView playerToastView;

    @NonNull
    public MomentSWPlayerBottomView portraitSwBottomView;

    @NonNull
    public LivePortraitSWPlayerTitleView portraitSwTitleView;

    @NonNull
    public MomentBookPanelView subscribePanelView;

    @NonNull
    public PlayerSwitchDefinitionView switchDefinitionView;

    /**
     * Stores each view as given, with no null checks; bind is the path that ensures none is null.
     */
    public PlayerModuleDranoZoPlayerControllerLayerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout controllerLayerBg, @NonNull PlayerGestureAdjustView gestureAdjustView,
            @NonNull LiveLandscapeLWBottomView landscapeLwBottomView,
            @NonNull LiveLandscapeLWPlayerTitleView landscapeLwTitleView, @NonNull MomentLoadingView loadingView,
            @NonNull LockPanelView lockPanel, @NonNull AudioPanelRootView longVideoAudioPanelRootView,
            @NonNull DefinitionToastView playerDefinitionToastView, @NonNull ViewStub playerFastSeekAnimationStub,
            @NonNull PlayerToastTipView playerToastView, @NonNull MomentSWPlayerBottomView portraitSwBottomView,
            @NonNull LivePortraitSWPlayerTitleView portraitSwTitleView, @NonNull MomentBookPanelView subscribePanelView,
            @NonNull PlayerSwitchDefinitionView switchDefinitionView) {
        // Hotfix hook: a registered patch may replace this method's body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1692, (short) 1);
        // With a patch active, this body never assigns the fields below; the redirect receives
        // this and every view argument instead.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, controllerLayerBg, gestureAdjustView, landscapeLwBottomView,
                    landscapeLwTitleView, loadingView, lockPanel, longVideoAudioPanelRootView,
                    playerDefinitionToastView, playerFastSeekAnimationStub, playerToastView, portraitSwBottomView,
                    portraitSwTitleView, subscribePanelView, switchDefinitionView);
            return;
        }
        this.rootView = rootView;
        this.controllerLayerBg = controllerLayerBg;
        this.gestureAdjustView = gestureAdjustView;
        this.landscapeLwBottomView = landscapeLwBottomView;
        this.landscapeLwTitleView = landscapeLwTitleView;
        this.loadingView = loadingView;
        this.lockPanel = lockPanel;
        this.longVideoAudioPanelRootView = longVideoAudioPanelRootView;
        this.playerDefinitionToastView = playerDefinitionToastView;
        this.playerFastSeekAnimationStub = playerFastSeekAnimationStub;
        this.playerToastView = playerToastView;
        this.portraitSwBottomView = portraitSwBottomView;
        this.portraitSwTitleView = portraitSwTitleView;
        this.subscribePanelView = subscribePanelView;
        this.switchDefinitionView = switchDefinitionView;
    }

    /**
     * Satisfies ViewBinding by returning the root as a plain View. It goes through getRoot_2, so a
     * patch on either method's index changes what this returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1692, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Typed accessor that returns rootView as a RelativeLayout, so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1692, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the root's layout_* attributes
     * have nothing to resolve against, and the tree is returned detached.
     */
    @NonNull
    public static PlayerModuleDranoZoPlayerControllerLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1692, (short) 3);
        if (redirector != null) {
            return (PlayerModuleDranoZoPlayerControllerLayerBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static PlayerModuleDranoZoPlayerControllerLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1692, (short) 4);
        if (redirector != null) {
            return (PlayerModuleDranoZoPlayerControllerLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
        // rather than parent, which is what bind needs; a non-null parent only supplies the layout
        // params.
        View root = inflater.inflate(R.layout.player_module_moment_live_player_controller_layer, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Also accepts a view already inflated from this layout. The root must be a RelativeLayout, or
     * the first cast throws ClassCastException before any id is checked.
     */
    @NonNull
    public static PlayerModuleDranoZoPlayerControllerLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1692, (short) 5);
        if (redirector != null) {
            return (PlayerModuleDranoZoPlayerControllerLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // Declared outside the labelled block so that after a break it still holds the id looked
        // up last, which is the one that failed.
        int id;
        // Each lookup either succeeds and moves on, or breaks out of this block, skipping the
        // return and landing on the throw. Thirteen ids are checked in a fixed order, so a failure
        // always names the earliest missing one.
        missingId: {
            RelativeLayout rootView2 = (RelativeLayout) rootView;
            // findViewById searches the root and all its descendants, so these views need not be
            // direct children; if two views share an id, the first one found is bound.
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

            id = R.id.landscape_lw_title_view;
            LiveLandscapeLWPlayerTitleView landscapeLwTitleView = rootView.findViewById(id);
            if (landscapeLwTitleView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            MomentLoadingView loadingView = rootView.findViewById(id);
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
            ViewStub playerFastSeekAnimationStub = rootView.findViewById(id);
            if (playerFastSeekAnimationStub == null) {
                break missingId;
            }

            id = R.id.player_toast_view;
            PlayerToastTipView playerToastView = rootView.findViewById(id);
            if (playerToastView == null) {
                break missingId;
            }

            id = R.id.portrait_sw_bottom_view;
            MomentSWPlayerBottomView portraitSwBottomView = rootView.findViewById(id);
            if (portraitSwBottomView == null) {
                break missingId;
            }

            id = R.id.portrait_sw_title_view;
            LivePortraitSWPlayerTitleView portraitSwTitleView = rootView.findViewById(id);
            if (portraitSwTitleView == null) {
                break missingId;
            }

            id = R.id.subscribe_panel_view;
            MomentBookPanelView subscribePanelView = rootView.findViewById(id);
            if (subscribePanelView == null) {
                break missingId;
            }

            id = R.id.switch_definition_view;
            PlayerSwitchDefinitionView switchDefinitionView = rootView.findViewById(id);
            if (switchDefinitionView == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as rootView2 for
            // controllerLayerBg, so both fields point at the same RelativeLayout.
            return new PlayerModuleDranoZoPlayerControllerLayerBinding((RelativeLayout) rootView, rootView2,
                    gestureAdjustView, landscapeLwBottomView, landscapeLwTitleView, loadingView, lockPanel,
                    longVideoAudioPanelRootView, playerDefinitionToastView, playerFastSeekAnimationStub,
                    playerToastView, portraitSwBottomView, portraitSwTitleView, subscribePanelView,
                    switchDefinitionView);
        }
        // getResourceName turns the failing id into a name of the form package:id/entry. For
        // example, if lock_panel is absent, the message ends in id/lock_panel, which tells which
        // view in the XML no longer matches.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly bound object, so this path never yields a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
