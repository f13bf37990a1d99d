/*
 * Connects the views of R.layout.portrait_video_player_normal_bottom_view to typed fields. Either
 * inflate method builds the view tree and passes its root to bind. bind looks up each required
 * child by id and hands them all to the constructor. Callers then reach the children through the
 * public fields and the whole tree through getRoot or getRootView. Every method first asks
 * PatchRedirectCenter for a redirector under its own index; if one is returned, the call goes to
 * it and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerNormalBottomLeftView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerCollectionView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerCommentView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerFavoriteView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerHeadView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerLikeView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerShareView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitFavoriteGuideView;

/**
 * An instance holds the root RelativeLayout plus nine children found under it. The fields are
 * public and not final, so any holder can read or replace them directly.
 */
public final class PortraitVideoPlayerNormalBottomViewBinding implements ViewBinding {
    /**
     * The bound root itself, cast to RelativeLayout in bind; getRootView returns it, and getRoot
     * returns it through getRootView.
     */
    @NonNull
    public RelativeLayout rootView;

    /**
     * This is the first lookup in bind, so a layout that lacks content_layout fails here before
     * any other child is searched.
     */
    @NonNull
    public LinearLayout contentLayout;

    @NonNull
    public PortraitFavoriteGuideView favoriteGuide;

    @NonNull
    public PortraitVideoPlayerNormalBottomLeftView portraitPlayerBottomLeftView;

    @NonNull
    public PortraitVideoPlayerCollectionView portraitPlayerCollectionView;

    @NonNull
    public PortraitVideoPlayerCommentView portraitPlayerCommentView;

    @NonNull
    public PortraitVideoPlayerFavoriteView portraitPlayerFavoriteView;

    @NonNull
    public PortraitVideoPlayerHeadView portraitPlayerHeadView;

    @NonNull
    public PortraitVideoPlayerLikeView portraitPlayerLikeView;

    @NonNull
    public PortraitVideoPlayerShareView portraitPlayerShareView;

    public PortraitVideoPlayerNormalBottomViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull PortraitFavoriteGuideView favoriteGuide,
            @NonNull PortraitVideoPlayerNormalBottomLeftView portraitPlayerBottomLeftView,
            @NonNull PortraitVideoPlayerCollectionView portraitPlayerCollectionView,
            @NonNull PortraitVideoPlayerCommentView portraitPlayerCommentView,
            @NonNull PortraitVideoPlayerFavoriteView portraitPlayerFavoriteView,
            @NonNull PortraitVideoPlayerHeadView portraitPlayerHeadView,
            @NonNull PortraitVideoPlayerLikeView portraitPlayerLikeView,
            @NonNull PortraitVideoPlayerShareView portraitPlayerShareView) {
        // A loaded hot patch may take over any method of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 1);
        // With a redirector present, the arguments go to it and the assignments below are skipped,
        // so this constructor leaves the fields at their default null.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, contentLayout, favoriteGuide, portraitPlayerBottomLeftView,
                    portraitPlayerCollectionView, portraitPlayerCommentView, portraitPlayerFavoriteView,
                    portraitPlayerHeadView, portraitPlayerLikeView, portraitPlayerShareView);
            return;
        }
        // No null check is made here; the @NonNull promise rests on bind having confirmed each
        // lookup before calling the constructor.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.favoriteGuide = favoriteGuide;
        this.portraitPlayerBottomLeftView = portraitPlayerBottomLeftView;
        this.portraitPlayerCollectionView = portraitPlayerCollectionView;
        this.portraitPlayerCommentView = portraitPlayerCommentView;
        this.portraitPlayerFavoriteView = portraitPlayerFavoriteView;
        this.portraitPlayerHeadView = portraitPlayerHeadView;
        this.portraitPlayerLikeView = portraitPlayerLikeView;
        this.portraitPlayerShareView = portraitPlayerShareView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        // getRoot calls this method, so a redirector on this index also changes what getRoot
        // returns whenever getRoot's own redirector is absent.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PortraitVideoPlayerNormalBottomViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 3);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalBottomViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, so the root's layout_* attributes get no container to build
        // layout params against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitVideoPlayerNormalBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 4);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalBottomViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passes false even when attaching, because LayoutInflater.inflate with true would return
        // the parent instead of the new root. The parent is still used to build matching layout
        // params.
        View root = inflater.inflate(R.layout.portrait_video_player_normal_bottom_view, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a child is missing the exception is thrown while the
        // root is already added to the parent.
        return bind(root);
    }

    @NonNull
    public static PortraitVideoPlayerNormalBottomViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 5);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalBottomViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the id most recently searched. When a lookup returns null, control falls
        // out of the nested ifs to the throw with that id, so only the first missing view is
        // reported.
        int id = R.id.content_layout;
        // findViewById searches rootView and its descendants. A view of the wrong type under this
        // id fails with ClassCastException, not with the message below.
        LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
        if (contentLayout != null) {
            id = R.id.favorite_guide;
            PortraitFavoriteGuideView favoriteGuide = (PortraitFavoriteGuideView) rootView.findViewById(id);
            if (favoriteGuide != null) {
                id = R.id.portrait_player_bottom_left_view;
                PortraitVideoPlayerNormalBottomLeftView portraitPlayerBottomLeftView =
                        (PortraitVideoPlayerNormalBottomLeftView) rootView.findViewById(id);
                if (portraitPlayerBottomLeftView != null) {
                    id = R.id.portrait_player_collection_view;
                    PortraitVideoPlayerCollectionView portraitPlayerCollectionView =
                            (PortraitVideoPlayerCollectionView) rootView.findViewById(id);
                    if (portraitPlayerCollectionView != null) {
                        id = R.id.portrait_player_comment_view;
                        PortraitVideoPlayerCommentView portraitPlayerCommentView =
                                (PortraitVideoPlayerCommentView) rootView.findViewById(id);
                        if (portraitPlayerCommentView != null) {
                            id = R.id.portrait_player_favorite_view;
                            PortraitVideoPlayerFavoriteView portraitPlayerFavoriteView =
                                    (PortraitVideoPlayerFavoriteView) rootView.findViewById(id);
                            if (portraitPlayerFavoriteView != null) {
                                id = R.id.portrait_player_head_view;
                                PortraitVideoPlayerHeadView portraitPlayerHeadView =
                                        (PortraitVideoPlayerHeadView) rootView.findViewById(id);
                                if (portraitPlayerHeadView != null) {
                                    id = R.id.portrait_player_like_view;
                                    PortraitVideoPlayerLikeView portraitPlayerLikeView =
                                            (PortraitVideoPlayerLikeView) rootView.findViewById(id);
                                    if (portraitPlayerLikeView != null) {
                                        id = R.id.portrait_player_share_view;
                                        PortraitVideoPlayerShareView portraitPlayerShareView =
                                                (PortraitVideoPlayerShareView) rootView.findViewById(id);
                                        if (portraitPlayerShareView != null) {
                                            // The root is cast to RelativeLayout only here, after
                                            // all nine lookups succeed; a root of another type
                                            // throws ClassCastException.
                                            return new PortraitVideoPlayerNormalBottomViewBinding(
                                                    (RelativeLayout) rootView, contentLayout, favoriteGuide,
                                                    portraitPlayerBottomLeftView, portraitPlayerCollectionView,
                                                    portraitPlayerCommentView, portraitPlayerFavoriteView,
                                                    portraitPlayerHeadView, portraitPlayerLikeView,
                                                    portraitPlayerShareView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.favorite_guide is absent, id still holds it and the message becomes
        // "Missing required view with ID: " followed by its package:id/favorite_guide name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Meets the ViewBinding contract by returning the same RelativeLayout as a plain View.
        return getRootView();
    }
}
