/*
 * Holds typed references to the view_snapshot_video_preview layout: a FrameLayout root and seven
 * children, which are three FrameLayouts, a TextView, an ImageView, a PlayerSeekView and a Button.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up each child
 * by id, stops at the first one absent with a NullPointerException naming it, and otherwise hands
 * all of them to the constructor. Each member first asks PatchRedirectCenter for a redirector
 * under its own index and returns that redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.simpleplayer.view.PlayerSeekView;

public final class ViewSnapshotVideoPreviewBinding implements ViewBinding {

@NonNull
public FrameLayout rootView;

@NonNull
public FrameLayout errorLayout;

@NonNull
public TextView errorText;

@NonNull
public ImageView playBtn;

@NonNull
public PlayerSeekView playSeekView;

@NonNull
public FrameLayout playerContainer;

@NonNull
public FrameLayout playerControllerLayout;

@NonNull
public Button retryBtn;

public ViewSnapshotVideoPreviewBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout errorLayout, @NonNull TextView errorText, @NonNull ImageView playBtn,
        @NonNull PlayerSeekView playSeekView, @NonNull FrameLayout playerContainer,
        @NonNull FrameLayout playerControllerLayout, @NonNull Button retryBtn) {
    {
        // A non-null redirector receives all eight arguments and the constructor returns before
        // assigning fields; otherwise each argument is stored as given, with no null checks.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this,
                    rootView, errorLayout, errorText, playBtn, playSeekView, playerContainer, playerControllerLayout, retryBtn);
            return;
        }
    }
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.playBtn = playBtn;
    this.playSeekView = playSeekView;
    this.playerContainer = playerContainer;
    this.playerControllerLayout = playerControllerLayout;
    this.retryBtn = retryBtn;
}

@NonNull
public FrameLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 2);
    if (redirector != null) {
        // The redirected result is cast to FrameLayout, so a redirector for index 2 must return
        // one or this line throws ClassCastException.
        return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
}

@NonNull
public static ViewSnapshotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 3);
    if (redirector != null) {
        return (ViewSnapshotVideoPreviewBinding) redirector.redirect((short) 3,
                inflater);
    }
    return inflate(inflater, null, false);
}

@Override
@NonNull
public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 6);
    if (redirector != null) {
        return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRootView, so unless index 6 is redirected the returned View is the same
    // FrameLayout that getRootView gives.
    return getRootView();
}

@NonNull
public static ViewSnapshotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 4);
    if (redirector != null) {
        // Unlike the single-argument calls, the three arguments are packed into an Object array,
        // with attachToParent boxed to a Boolean.
        return (ViewSnapshotVideoPreviewBinding) redirector.redirect((short) 4,
                new Object[] { inflater, parent, attachToParent });
    }
    // Inflating with the parent but false builds the root's layout params from that parent without
    // adding the root to it; addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_snapshot_video_preview, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ViewSnapshotVideoPreviewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1912, (short) 5);
    if (redirector != null) {
        return (ViewSnapshotVideoPreviewBinding) redirector.redirect((short) 5,
                rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
        // Seven lookups run in a fixed order, from error_layout through retry_btn; the first
        // absent id ends the search, so any later absent ids go unreported.
        id = R.id.error_layout;
        FrameLayout errorLayout = rootView.findViewById(id);
        if (errorLayout == null) {
            break missingId;
        }

        id = R.id.error_text;
        TextView errorText = rootView.findViewById(id);
        if (errorText == null) {
            break missingId;
        }

        id = R.id.play_btn;
        ImageView playBtn = rootView.findViewById(id);
        if (playBtn == null) {
            break missingId;
        }

        id = R.id.play_seek_view;
        PlayerSeekView playSeekView = rootView.findViewById(id);
        if (playSeekView == null) {
            break missingId;
        }

        id = R.id.player_container;
        FrameLayout playerContainer = rootView.findViewById(id);
        if (playerContainer == null) {
            break missingId;
        }

        id = R.id.player_controller_layout;
        FrameLayout playerControllerLayout = rootView.findViewById(id);
        if (playerControllerLayout == null) {
            break missingId;
        }

        id = R.id.retry_btn;
        Button retryBtn = rootView.findViewById(id);
        if (retryBtn == null) {
            break missingId;
        }

        // Reached only when all seven lookups succeeded; the root must also be a FrameLayout or
        // the cast throws ClassCastException.
        return new ViewSnapshotVideoPreviewBinding((FrameLayout) rootView, errorLayout, errorText,
                playBtn, playSeekView, playerContainer, playerControllerLayout, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the name from getResourceName, which gives the
    // package, type and entry name for the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
