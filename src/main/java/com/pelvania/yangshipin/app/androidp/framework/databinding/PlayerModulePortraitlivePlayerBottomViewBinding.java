/*
 * Looks up seven child views by id under a given root and keeps them, together with that root, in
 * public fields so callers reach them without repeated findViewById calls. inflate adds the layout
 * directly into the supplied parent and then passes that parent to bind, so the parent itself
 * becomes the root. bind can also be called alone on a view that already holds these children; it
 * either returns a fully filled binding or throws with the resource name of the first id it could
 * not find. Every method, the constructor included, first asks PatchRedirectCenter for a
 * redirector under key 1762 and its own index, and when one is returned the call goes there and
 * the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;

public final class PlayerModulePortraitlivePlayerBottomViewBinding implements ViewBinding {
    /**
     * rootView is whatever view bind was given; after inflate it is the caller's parent, not a
     * view created from the layout.
     */
    @NonNull
    public View rootView;

    @NonNull
    public TimeTextView currentTime;

    @NonNull
    public EasyImageView fullBtn;

    @NonNull
    public RelativeLayout leftContainer;

    @NonNull
    public EasyImageView playBtn;

    @NonNull
    public AppCompatSeekBar playSeekBar;

    @NonNull
    public RelativeLayout swBottomContainer;

    @NonNull
    public TimeTextView totalTime;

    public PlayerModulePortraitlivePlayerBottomViewBinding(@NonNull View rootView,
        @NonNull TimeTextView currentTime, @NonNull EasyImageView fullBtn,
        @NonNull RelativeLayout leftContainer, @NonNull EasyImageView playBtn,
        @NonNull AppCompatSeekBar playSeekBar, @NonNull RelativeLayout swBottomContainer,
        @NonNull TimeTextView totalTime) {
        // When a redirector exists for index 1, the assignments below are skipped, so the fields
        // hold only what the redirector puts in them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1762, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, currentTime, fullBtn, leftContainer, playBtn,
                    playSeekBar, swBottomContainer, totalTime);
            return;
        }
        this.rootView = rootView;
        this.currentTime = currentTime;
        this.fullBtn = fullBtn;
        this.leftContainer = leftContainer;
        this.playBtn = playBtn;
        this.playSeekBar = playSeekBar;
        this.swBottomContainer = swBottomContainer;
        this.totalTime = totalTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1762, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModulePortraitlivePlayerBottomViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1762, (short) 3);
        if (redirector != null) {
            return (PlayerModulePortraitlivePlayerBottomViewBinding) redirector.redirect((short) 3, inflater, parent);
        }
        // This check runs after the redirect test, so a redirected call never reaches it;
        // otherwise a null parent fails here with the message "parent" before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the layout's content to
        // it, which is why bind can then search from parent.
        inflater.inflate(R.layout.player_module_portraitlive_player_bottom_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayerModulePortraitlivePlayerBottomViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1762, (short) 4);
        if (redirector != null) {
            return (PlayerModulePortraitlivePlayerBottomViewBinding) redirector.redirect((short) 4, rootView);
        }
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Any failed lookup jumps to the error path below with id still set, and the return inside
        // is reached only when all seven views were found.
        missingId: {
            id = R.id.current_time;
            TimeTextView currentTime = rootView.findViewById(id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.full_btn;
            EasyImageView fullBtn = rootView.findViewById(id);
            if (fullBtn == null) {
                break missingId;
            }

            id = R.id.left_container;
            RelativeLayout leftContainer = rootView.findViewById(id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.play_btn;
            EasyImageView playBtn = rootView.findViewById(id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.play_seek_bar;
            AppCompatSeekBar playSeekBar = rootView.findViewById(id);
            if (playSeekBar == null) {
                break missingId;
            }

            id = R.id.sw_bottom_container;
            RelativeLayout swBottomContainer = rootView.findViewById(id);
            if (swBottomContainer == null) {
                break missingId;
            }

            id = R.id.total_time;
            TimeTextView totalTime = rootView.findViewById(id);
            if (totalTime == null) {
                break missingId;
            }

            return new PlayerModulePortraitlivePlayerBottomViewBinding(rootView, currentTime,
                    fullBtn, leftContainer, playBtn, playSeekBar, swBottomContainer, totalTime);
        }
        // Example: if current_time, full_btn and left_container resolve but play_btn does not, id
        // is still R.id.play_btn here and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
