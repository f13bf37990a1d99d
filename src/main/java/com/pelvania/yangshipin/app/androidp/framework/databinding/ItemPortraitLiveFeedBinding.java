/*
 * Binds the item_portrait_live_feed layout, a LinearLayout root with fourteen child views found by
 * ID and kept in public fields. The children include a PortraitVideoPlayerDlnaView, five
 * FrameLayouts, an ImageView, a LiteImageView, a LinearLayout, a MarkLabelView, three TextViews
 * and a plain View. Both inflate overloads end in bind, which must find every child before it
 * calls the constructor. getRoot reaches the stored root through getRoot_2. Each method, the
 * constructor included, first fetches a redirector from PatchRedirectCenter with 1439 and its own
 * short index and, when one is returned, lets it handle the call instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerDlnaView;

public final class ItemPortraitLiveFeedBinding implements ViewBinding {

    /**
     * Typed as PortraitVideoPlayerDlnaView, so bind's cast fails with ClassCastException if the
     * view with ID fl_live_dlna is another type.
     */
    @NonNull
    public PortraitVideoPlayerDlnaView flLiveDlna;

    @NonNull
    public FrameLayout flLiveNormal;

    @NonNull
    public FrameLayout flPlayer;

    @NonNull
    public FrameLayout flPlayerContainer;

    @NonNull
    public FrameLayout flPlayerFull;

    @NonNull
    public ImageView ivBlurBg;

    @NonNull
    public LiteImageView liveStatus;

    @NonNull
    public LinearLayout llLiveTips;

    @NonNull
    public MarkLabelView markLabel;

    @NonNull
    public FrameLayout playerView;

    /**
     * Only rootView refers to the root here; no child field shares it, unlike the other item
     * bindings.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView tvErrorTips;

    @NonNull
    public TextView tvName;

    @NonNull
    public TextView tvTitle;

    /**
     * Held as a plain View, so a view of any type with ID v_bottom is accepted.
     */
    @NonNull
    public View vBottom;

    @NonNull
    public static ItemPortraitLiveFeedBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 5);
        if (redirector != null) {
            return (ItemPortraitLiveFeedBinding) redirector.redirect((short) 5, view);
        }
        // The fourteen lookups run in the same order as the constructor's arguments, each nested
        // inside the previous non-null check. id is updated before every lookup, so the first
        // child found missing is the one named in the exception. For example, if every view up to
        // mark_label exists but player_view does not, the branch stops there with id equal to
        // R.id.player_view.
        int id = R.id.fl_live_dlna;
        PortraitVideoPlayerDlnaView portraitVideoPlayerDlnaView = (PortraitVideoPlayerDlnaView) view.findViewById(id);
        if (portraitVideoPlayerDlnaView != null) {
            id = R.id.fl_live_normal;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
            if (frameLayout != null) {
                id = R.id.fl_player;
                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(id);
                if (frameLayout2 != null) {
                    id = R.id.fl_player_container;
                    FrameLayout frameLayout3 = (FrameLayout) view.findViewById(id);
                    if (frameLayout3 != null) {
                        id = R.id.fl_player_full;
                        FrameLayout frameLayout4 = (FrameLayout) view.findViewById(id);
                        if (frameLayout4 != null) {
                            id = R.id.iv_blur_bg;
                            ImageView imageView = (ImageView) view.findViewById(id);
                            if (imageView != null) {
                                id = R.id.live_status;
                                LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
                                if (liteImageView != null) {
                                    id = R.id.ll_live_tips;
                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                                    if (linearLayout != null) {
                                        id = R.id.mark_label;
                                        MarkLabelView markLabelView = (MarkLabelView) view.findViewById(id);
                                        if (markLabelView != null) {
                                            id = R.id.player_view;
                                            FrameLayout frameLayout5 = (FrameLayout) view.findViewById(id);
                                            if (frameLayout5 != null) {
                                                id = R.id.tv_error_tips;
                                                TextView textView = (TextView) view.findViewById(id);
                                                if (textView != null) {
                                                    id = R.id.tv_name;
                                                    TextView textView2 = (TextView) view.findViewById(id);
                                                    if (textView2 != null) {
                                                        id = R.id.tv_title;
                                                        TextView textView3 = (TextView) view.findViewById(id);
                                                        if (textView3 != null) {
                                                            id = R.id.v_bottom;
                                                            // findViewById already returns View, so this result
                                                            // needs no cast and cannot fail with
                                                            // ClassCastException.
                                                            View findViewById = view.findViewById(id);
                                                            if (findViewById != null) {
                                                                // The constructor assigns by position. Swapping two
                                                                // FrameLayouts or two TextViews here would still
                                                                // compile but would wire the wrong fields.
                                                                return new ItemPortraitLiveFeedBinding((LinearLayout) view, portraitVideoPlayerDlnaView, frameLayout, frameLayout2, frameLayout3, frameLayout4, imageView, liteImageView, linearLayout, markLabelView, frameLayout5, textView, textView2, textView3, findViewById);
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
        // Reached only after some lookup returned null. getResourceName turns the stored id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPortraitLiveFeedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 3);
        if (redirector != null) {
            return (ItemPortraitLiveFeedBinding) redirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * Stores each argument in the field of the matching position. The root and all fourteen
     * children are marked non-null, but none is checked here, so callers other than bind must pass
     * real views.
     */
    public ItemPortraitLiveFeedBinding(@NonNull LinearLayout linearLayout, @NonNull PortraitVideoPlayerDlnaView portraitVideoPlayerDlnaView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull ImageView imageView, @NonNull LiteImageView liteImageView, @NonNull LinearLayout linearLayout2, @NonNull MarkLabelView markLabelView, @NonNull FrameLayout frameLayout5, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 1);
        if (redirector != null) {
            // The redirector receives this instance plus all fifteen arguments in constructor
            // order, and the local assignments are skipped.
            redirector.redirect((short) 1, this, linearLayout, portraitVideoPlayerDlnaView, frameLayout, frameLayout2, frameLayout3, frameLayout4, imageView, liteImageView, linearLayout2, markLabelView, frameLayout5, textView, textView2, textView3, view);
            return;
        }
        this.rootView = linearLayout;
        this.flLiveDlna = portraitVideoPlayerDlnaView;
        this.flLiveNormal = frameLayout;
        this.flPlayer = frameLayout2;
        this.flPlayerContainer = frameLayout3;
        this.flPlayerFull = frameLayout4;
        this.ivBlurBg = imageView;
        this.liveStatus = liteImageView;
        this.llLiveTips = linearLayout2;
        this.markLabel = markLabelView;
        this.playerView = frameLayout5;
        this.tvErrorTips = textView;
        this.tvName = textView2;
        this.tvTitle = textView3;
        this.vBottom = view;
    }

    @NonNull
    public static ItemPortraitLiveFeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 4);
        if (redirector != null) {
            return (ItemPortraitLiveFeedBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attach false so the parent only supplies layout params. With
        // attachToParent true, the view is added by hand below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_portrait_live_feed, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws only once the view is already in
        // the parent.
        return bind(inflate);
    }
}
