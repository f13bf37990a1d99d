/*
 * Binds the player_module_quatavan_player_controller_layer layout to four fields: the
 * RelativeLayout root, that same root again as controllerLayerBg, a PlayerLoadingView and a
 * QuataVanPortraitSWPlayerTitleView. inflate creates the tree and calls bind. bind checks the two
 * child ids in order and hands the views to the constructor, or throws naming the first id it
 * cannot find. Every method first checks PatchRedirectCenter and defers to a registered redirect
 * when there is one.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.PlayerLoadingView;
import com.tencent.videolite.android.component.player.multiliveplayer.view.QuataVanPortraitSWPlayerTitleView;

/**
 * Fields are public and not final, so holders may replace them after binding.
 */
public final class PlayerModuleQuatavanPlayerControllerLayerBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * Not a separate view: bind passes the root here, so this field and rootView are one object.
     */
    @NonNull
    public RelativeLayout controllerLayerBg;

    @NonNull
    public PlayerLoadingView loadingView;

    @NonNull
    public QuataVanPortraitSWPlayerTitleView portraitSwTitleView;

    public PlayerModuleQuatavanPlayerControllerLayerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout controllerLayerBg, @NonNull PlayerLoadingView loadingView,
            @NonNull QuataVanPortraitSWPlayerTitleView portraitSwTitleView) {
        // Hotfix hook: a registered patch may replace this method's body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1694, (short) 1);
        // A redirected construction leaves field assignment to the patch, which receives this and
        // all four views.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, controllerLayerBg, loadingView, portraitSwTitleView);
            return;
        }
        this.rootView = rootView;
        this.controllerLayerBg = controllerLayerBg;
        this.loadingView = loadingView;
        this.portraitSwTitleView = portraitSwTitleView;
    }

    /**
     * Delegates to getRoot_2 instead of reading rootView directly, so either redirect index can
     * affect the result.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1694, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1694, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Same as inflate with a null parent and no attach; the root's layout_* attributes then have
     * no parent to resolve against.
     */
    @NonNull
    public static PlayerModuleQuatavanPlayerControllerLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1694, (short) 3);
        if (redirector != null) {
            return (PlayerModuleQuatavanPlayerControllerLayerBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleQuatavanPlayerControllerLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1694, (short) 4);
        if (redirector != null) {
            return (PlayerModuleQuatavanPlayerControllerLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so that inflate returns the layout root, which bind requires;
        // parent, if given, only shapes the layout params.
        View root = inflater.inflate(R.layout.player_module_quatavan_player_controller_layer, parent, false);
        // parent must be non-null when this is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so a missing-view failure still leaves root added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static PlayerModuleQuatavanPlayerControllerLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1694, (short) 5);
        if (redirector != null) {
            return (PlayerModuleQuatavanPlayerControllerLayerBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException instead of the missing-view message.
            RelativeLayout rootView2 = (RelativeLayout) rootView;
            id = R.id.loading_view;
            PlayerLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            // Checked second: if both children are absent, the message names loading_view, because
            // the block is left at the first miss.
            id = R.id.portrait_sw_title_view;
            QuataVanPortraitSWPlayerTitleView portraitSwTitleView = rootView.findViewById(id);
            if (portraitSwTitleView == null) {
                break missingId;
            }

            // The single cast root fills both rootView and controllerLayerBg.
            return new PlayerModuleQuatavanPlayerControllerLayerBinding((RelativeLayout) rootView, rootView2,
                    loadingView, portraitSwTitleView);
        }
        // id holds the last id tried, which is the missing one, and getResourceName renders it as
        // package:id/name, e.g. ending in id/portrait_sw_title_view when only the title view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
