/*
 * Binds item_episode_detail_rich_title, a LinearLayout root whose required children are an
 * ImageView, three TextViews and a FrameLayout. inflate builds the tree and hands it to bind. bind
 * resolves the five children by ID in order, stops at the first missing one with a
 * NullPointerException naming it, and otherwise constructs the binding. getRoot exposes the stored
 * root through ViewBinding. Every method first checks PatchRedirectCenter and, given a redirector,
 * returns its result instead of running its own body.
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

public final class ItemEpisodeDetailRichTitleBinding implements ViewBinding {
    @NonNull
    public ImageView enterBtn;

    @NonNull
    public TextView episodeCount;

    @NonNull
    public TextView leftTitle;

    /**
     * Same object as rootView: bind passes the root LinearLayout for both parameters.
     */
    @NonNull
    public LinearLayout richTitleLayout;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView rightTitle;

    @NonNull
    public FrameLayout rightTitleContainer;

    public ItemEpisodeDetailRichTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView enterBtn, @NonNull TextView episodeCount, @NonNull TextView leftTitle,
            @NonNull LinearLayout richTitleLayout, @NonNull TextView rightTitle,
            @NonNull FrameLayout rightTitleContainer) {
        // With a redirector, this and all seven views go to it and the constructor returns with
        // every field still null unless the redirector sets it.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1247, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short) 1,
                    this,
                    rootView,
                    enterBtn,
                    episodeCount,
                    leftTitle,
                    richTitleLayout,
                    rightTitle,
                    rightTitleContainer)
                    ;
            return;
        }
        this.rootView = rootView;
        this.enterBtn = enterBtn;
        this.episodeCount = episodeCount;
        this.leftTitle = leftTitle;
        this.richTitleLayout = richTitleLayout;
        this.rightTitle = rightTitle;
        this.rightTitleContainer = rightTitleContainer;
    }

    @NonNull
    public static ItemEpisodeDetailRichTitleBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1247, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemEpisodeDetailRichTitleBinding) iPatchRedirector.redirect(
                    (short) 5,
                    view);
        }
        // The message prefix is held in a local and joined at the end with the resource name of
        // whichever id failed.
        String str = "Missing required view with ID: ";
        int id = R.id.enter_btn;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.episode_count;
            TextView countView = (TextView) view.findViewById(id);
            if (countView != null) {
                id = R.id.left_title;
                TextView leftTitleView = (TextView) view.findViewById(id);
                if (leftTitleView != null) {
                    // The root cast sits between the third and fourth lookups and runs only once
                    // the first three children are found. A wrong root type therefore shows up as
                    // ClassCastException only then; an earlier missing child still gives the
                    // missing-view message.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.right_title;
                    TextView rightTitleView = (TextView) view.findViewById(id);
                    if (rightTitleView != null) {
                        id = R.id.right_title_container;
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(
                                id)
                                ;
                        if (frameLayout != null) {
                            // Argument order follows the constructor: root first, then the
                            // children, with the root repeated in the richTitleLayout position.
                            return new ItemEpisodeDetailRichTitleBinding(
                                    linearLayout,
                                    imageView,
                                    countView,
                                    leftTitleView,
                                    linearLayout,
                                    rightTitleView,
                                    frameLayout)
                                    ;
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id still names that view, because each step
        // sets id before its lookup.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shortcut for inflating with no parent; the root is neither given layout params from a parent
     * nor attached.
     */
    @NonNull
    public static ItemEpisodeDetailRichTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1247, (short) 3);
        return iPatchRedirector != null ? (ItemEpisodeDetailRichTitleBinding) iPatchRedirector.redirect(
                (short) 3,
                layoutInflater)
                : inflate(layoutInflater, (ViewGroup) null, false)
                ;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1247, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this)
                : getRoot_2()
                ;
    }

    /**
     * Gives the root with its concrete LinearLayout type. getRoot calls this to satisfy the
     * View-typed ViewBinding method.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1247, (short) 2);
        return iPatchRedirector != null ? (LinearLayout) iPatchRedirector.redirect(
                (short) 2,
                this)
                : this.rootView
                ;
    }

    @NonNull
    public static ItemEpisodeDetailRichTitleBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1247, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemEpisodeDetailRichTitleBinding) iPatchRedirector.redirect(
                    (short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)})
                    ;
        }
        // LayoutInflater is told not to attach, and attaching is done below only on request. A
        // true attachToParent with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(
                R.layout.item_episode_detail_rich_title,
                viewGroup,
                false)
                ;
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws even though the view may already
        // be in the parent.
        return bind(inflate);
    }
}
