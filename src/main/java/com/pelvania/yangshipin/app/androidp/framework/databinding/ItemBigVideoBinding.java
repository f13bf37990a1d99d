/*
 * Binds the item_big_video layout to typed fields. inflate builds the view tree from
 * R.layout.item_big_video, can add it to a parent, and hands the root to bind. bind finds seven
 * child views by id and passes them, with the root, to the constructor. Every method first asks
 * PatchRedirectCenter for a redirector keyed by 1178 and a per-method index; when one is returned,
 * the call and its arguments go to it and its result is returned in place of the local body. The
 * instance holds only view references and keeps no other state.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemBigVideoBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * Set by bind to the root view itself, cast to RelativeLayout, so it is the same object as
     * rootView.
     */
    @NonNull
    public RelativeLayout container;

    @NonNull
    public ImageView iconPlayVideo;

    @NonNull
    public Space playControl;

    /**
     * Kept as an unexpanded ViewStub; once a caller inflates it, the stub removes itself from the
     * hierarchy, so this reference stops pointing at an on-screen view.
     */
    @NonNull
    public ViewStub playFinishContainer;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public LiteImageView posterView;

    @NonNull
    public View shapeTitleMaskBackground;

    @NonNull
    public TitleMaskView titleMaskView;

    /**
     * Only stores its arguments; bind is the path that checks they exist. If a redirector exists
     * for index 1, it receives the new instance and every argument, and the body returns before
     * any field is assigned.
     */
    public ItemBigVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull ImageView iconPlayVideo, @NonNull Space playControl,
            @NonNull ViewStub playFinishContainer, @NonNull MarkLabelView posterMarklabel,
            @NonNull LiteImageView posterView, @NonNull View shapeTitleMaskBackground,
            @NonNull TitleMaskView titleMaskView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, iconPlayVideo, playControl,
                    playFinishContainer, posterMarklabel, posterView, shapeTitleMaskBackground,
                    titleMaskView);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.iconPlayVideo = iconPlayVideo;
        this.playControl = playControl;
        this.playFinishContainer = playFinishContainer;
        this.posterMarklabel = posterMarklabel;
        this.posterView = posterView;
        this.shapeTitleMaskBackground = shapeTitleMaskBackground;
        this.titleMaskView = titleMaskView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6 is checked here and index 2 again inside getRoot_2, so an unredirected call
        // passes two redirector lookups before returning rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 3);
        if (redirector != null) {
            return (ItemBigVideoBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBigVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 4);
        if (redirector != null) {
            return (ItemBigVideoBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching it. The manual addView below then keeps the returned root as the inflated view
        // rather than parent. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_big_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBigVideoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1178, (short) 5);
        if (redirector != null) {
            return (ItemBigVideoBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each lookup writes its id before searching, so a break out of this block leaves id
        // naming the first view not found, and later views are not checked. For example, if
        // poster_view is absent the checks stop there, and the message names poster_view even when
        // title_mask_view is absent too.
        missingId: {
            // This cast throws ClassCastException if the layout root is not a RelativeLayout,
            // before any child lookup runs.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.icon_play_video;
            ImageView iconPlayVideo = rootView.findViewById(id);
            if (iconPlayVideo == null) {
                break missingId;
            }

            id = R.id.play_control;
            Space playControl = rootView.findViewById(id);
            if (playControl == null) {
                break missingId;
            }

            id = R.id.play_finish_container;
            ViewStub playFinishContainer = rootView.findViewById(id);
            if (playFinishContainer == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.poster_view;
            LiteImageView posterView = rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }

            id = R.id.shape_title_mask_background;
            View shapeTitleMaskBackground = rootView.findViewById(id);
            if (shapeTitleMaskBackground == null) {
                break missingId;
            }

            id = R.id.title_mask_view;
            TitleMaskView titleMaskView = rootView.findViewById(id);
            if (titleMaskView == null) {
                break missingId;
            }

            return new ItemBigVideoBinding((RelativeLayout) rootView, container, iconPlayVideo,
                    playControl, playFinishContainer, posterMarklabel, posterView,
                    shapeTitleMaskBackground, titleMaskView);
        }
        // getResourceName gives the package:type/entry form of the id, so the message is "Missing
        // required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
