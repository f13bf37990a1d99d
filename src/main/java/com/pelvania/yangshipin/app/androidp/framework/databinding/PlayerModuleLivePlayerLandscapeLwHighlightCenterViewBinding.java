/*
 * Holds typed references to the root view and the RecycleViewLiveCustomer list of the
 * player_module_live_player_landscape_lw_highlight_center_view layout. inflate adds that layout to
 * a caller-supplied parent and passes the parent to bind. bind looks the list up by
 * R.id.recycler_view and builds the holder, so the parent itself becomes the root. Every method
 * first asks PatchRedirectCenter for a redirector under 1680 and its own index from 1 to 4. When
 * one is returned, it hands the call to it and returns its result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.liveplayer.ui.RecycleViewLiveCustomer;

public final class PlayerModuleLivePlayerLandscapeLwHighlightCenterViewBinding implements ViewBinding {
    /**
     * The view the lookup ran against; when built through inflate this is the parent passed in,
     * not a view created by inflation.
     */
    @NonNull
    public View rootView;

    @NonNull
    public RecycleViewLiveCustomer recyclerView;

    public PlayerModuleLivePlayerLandscapeLwHighlightCenterViewBinding(@NonNull View rootView,
            @NonNull RecycleViewLiveCustomer recyclerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1680, (short) 1);
        // With a redirector present the constructor only forwards itself and both views to it, and
        // the assignments below are not run.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, recyclerView);
            return;
        }
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1680, (short) 2);
        return redirector != null ? (View) redirector.redirect((short) 2, (Object) this) : rootView;
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwHighlightCenterViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1680, (short) 3);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 3, (Object) inflater, (Object) parent);
            return (PlayerModuleLivePlayerLandscapeLwHighlightCenterViewBinding) redirect;
        }
        // inflate(int, ViewGroup) attaches the new views to parent, so bind must search parent to
        // find them; a null parent ends in a NullPointerException instead of an inflation without
        // a root.
        if (parent != null) {
            inflater.inflate(R.layout.player_module_live_player_landscape_lw_highlight_center_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwHighlightCenterViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1680, (short) 4);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 4, (Object) rootView);
            return (PlayerModuleLivePlayerLandscapeLwHighlightCenterViewBinding) redirect;
        }
        // The id is held in a variable so that the failure path below can turn it into a readable
        // resource name.
        int id = R.id.recycler_view;
        RecycleViewLiveCustomer recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            return new PlayerModuleLivePlayerLandscapeLwHighlightCenterViewBinding((View) rootView, recyclerView);
        }
        // Reached only when no view with that id exists under rootView; the message is the fixed
        // prefix joined to the full resource name of the missing id.
        String resourceName = rootView.getResources().getResourceName(id);

        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
