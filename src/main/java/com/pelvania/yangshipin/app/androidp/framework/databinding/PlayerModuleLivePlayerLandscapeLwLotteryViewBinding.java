/*
 * Holds typed references to the fold ImageView, the PlayerLotteryEntryView and the RelativeLayout
 * of the player_module_live_player_landscape_lw_lottery_view layout, along with the view they were
 * found under. inflate attaches that layout to a non-null parent and hands the parent to bind.
 * bind checks the three ids in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. Each method first consults PatchRedirectCenter with 1681 and its own
 * index from 1 to 4, and a returned redirector takes over the call entirely.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.liveplayer.ui.PlayerLotteryEntryView;

public final class PlayerModuleLivePlayerLandscapeLwLotteryViewBinding implements ViewBinding {
    /**
     * Root as given to bind; when created by inflate it is the parent group rather than the
     * layout's top view.
     */
    @NonNull
    public View rootView;

    @NonNull
    public ImageView ivFold;

    @NonNull
    public PlayerLotteryEntryView lotteryEntry;

    @NonNull
    public RelativeLayout rlInteractive;

    public PlayerModuleLivePlayerLandscapeLwLotteryViewBinding(@NonNull View rootView,
            @NonNull ImageView ivFold, @NonNull PlayerLotteryEntryView lotteryEntry,
            @NonNull RelativeLayout rlInteractive) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1681, (short) 1);
        // When redirected, the instance and all four views go to the redirector and no field is
        // assigned here.
        if (redirector != null) {
            redirector.redirect((short) 1,
                    (Object) this, rootView, ivFold, lotteryEntry, rlInteractive);
            return;
        }
        this.rootView = rootView;
        this.ivFold = ivFold;
        this.lotteryEntry = lotteryEntry;
        this.rlInteractive = rlInteractive;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same redirect check under index 2; without a redirector the stored root is returned
        // unchanged.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1681, (short) 2);
        return redirector != null ? (View) redirector.redirect((short) 2, (Object) this) : rootView;
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwLotteryViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1681, (short) 3);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 3, (Object) inflater, (Object) parent);
            return (PlayerModuleLivePlayerLandscapeLwLotteryViewBinding) redirect;
        }
        // The inflater adds the layout's views as children of parent, so bind(parent) finds them
        // there. Because findViewById returns the first match in a depth-first search, a same-id
        // view already under parent may be returned instead.
        if (parent != null) {
            inflater.inflate(R.layout.player_module_live_player_landscape_lw_lottery_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwLotteryViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1681, (short) 4);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 4, (Object) rootView);
            return (PlayerModuleLivePlayerLandscapeLwLotteryViewBinding) redirect;
        }
        // id is reassigned before each lookup, so after a failure it still holds the id that
        // failed. For example, if iv_fold is found but lottery_entry is not, nesting skips
        // rl_interactive and the message names lottery_entry.
        int id = R.id.iv_fold;
        ImageView ivFold = rootView.findViewById(id);
        if (ivFold != null) {
            id = R.id.lottery_entry;
            PlayerLotteryEntryView lotteryEntry = rootView.findViewById(id);
            if (lotteryEntry != null) {
                id = R.id.rl_interactive;
                RelativeLayout rlInteractive = rootView.findViewById(id);
                if (rlInteractive != null) {
                    return new PlayerModuleLivePlayerLandscapeLwLotteryViewBinding((View) rootView,
                            ivFold, lotteryEntry, rlInteractive);
                }
            }
        }
        // Reached from any of the three failed checks; the NullPointerException text is the fixed
        // prefix joined to getResourceName of that id.
        String resourceName = rootView.getResources().getResourceName(id);

        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
