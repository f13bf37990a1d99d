/*
 * Binds the nine child views of layout_tv_short_with_long_view to typed fields: a bottom
 * operations bar, a FrameLayout container, left and right PosterViews, a PlayCompleteView, a title
 * and three watch_full views. inflate adds the layout into a required parent and calls bind on
 * that parent, so the parent becomes rootView. bind probes the ids one at a time in a fixed order,
 * stops at the first that findViewById cannot find, and throws naming it. Only when all nine
 * resolve does it call the constructor. Every method hands the call to a PatchRedirectCenter
 * redirector instead when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.PlayCompleteView;
import com.tencent.videolite.android.business.framework.model.view.PosterView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;

public final class LayoutTvShortWithLongViewBinding implements ViewBinding {
    @NonNull
    public BottomOperationsView bottomOperation;

    @NonNull
    public FrameLayout container;

    /**
     * leftPoster and rightPoster share the PosterView type, so only argument position in the
     * constructor call keeps them apart.
     */
    @NonNull
    public PosterView leftPoster;

    @NonNull
    public PlayCompleteView playCompleteView;

    @NonNull
    public PosterView rightPoster;

    /**
     * The view passed to bind; after inflate this is the caller's parent ViewGroup, not a view
     * created by inflation.
     */
    @NonNull
    public View rootView;

    @NonNull
    public TextView title;

    @NonNull
    public LinearLayout watchFullFirst;

    @NonNull
    public TextView watchFullSecondLine;

    @NonNull
    public TextView watchFullTitle;

    @NonNull
    public static LayoutTvShortWithLongViewBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1596, (short) 4);
        if (iPatchRedirector != null) {
            return (LayoutTvShortWithLongViewBinding) iPatchRedirector.redirect((short) 4, (Object) view);
        } else {
            // id is reassigned before each lookup, so the exception always names the lookup that
            // failed. For example, if the first six views resolve and watch_full_first is missing,
            // the message names watch_full_first and the last two ids are never checked.
            int id = R.id.bottom_operation;
            BottomOperationsView bottomOperationsView = (BottomOperationsView) view.findViewById(id);
            if (bottomOperationsView != null) {
                id = R.id.container;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                if (frameLayout != null) {
                    id = R.id.left_poster;
                    PosterView posterView = (PosterView) view.findViewById(id);
                    if (posterView != null) {
                        id = R.id.play_complete_view;
                        PlayCompleteView playCompleteView = (PlayCompleteView) view.findViewById(id);
                        if (playCompleteView != null) {
                            id = R.id.right_poster;
                            PosterView posterView2 = (PosterView) view.findViewById(id);
                            if (posterView2 != null) {
                                id = R.id.title;
                                TextView textView = (TextView) view.findViewById(id);
                                if (textView != null) {
                                    id = R.id.watch_full_first;
                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                                    if (linearLayout != null) {
                                        id = R.id.watch_full_second_line;
                                        TextView textView2 = (TextView) view.findViewById(id);
                                        if (textView2 != null) {
                                            id = R.id.watch_full_title;
                                            TextView textView3 = (TextView) view.findViewById(id);
                                            if (textView3 != null) {
                                                // Argument order must match the constructor: the
                                                // first PosterView is left_poster and the second is
                                                // right_poster, and the TextViews go title,
                                                // watch_full_second_line, watch_full_title. Swapping
                                                // same-typed arguments here would still compile but
                                                // bind the wrong views.
                                                return new LayoutTvShortWithLongViewBinding(view, bottomOperationsView, frameLayout, posterView, playCompleteView, posterView2, textView, linearLayout, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @NonNull
    public static LayoutTvShortWithLongViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1596, (short) 3);
        if (iPatchRedirector != null) {
            return (LayoutTvShortWithLongViewBinding) iPatchRedirector.redirect((short) 3, layoutInflater, viewGroup);
        }
        // A null parent is rejected with NullPointerException("parent"), since the inflated views
        // are added directly into it and bind then searches it.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_tv_short_with_long_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1596, (short) 2);
        // Returns rootView directly, which after inflate is the parent that was passed in.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    /**
     * Parameters take the root first, then the children in the order bind resolves them, which
     * differs from the field declaration order; each value is stored as given.
     */
    public LayoutTvShortWithLongViewBinding(@NonNull View view, @NonNull BottomOperationsView bottomOperationsView, @NonNull FrameLayout frameLayout, @NonNull PosterView posterView, @NonNull PlayCompleteView playCompleteView, @NonNull PosterView posterView2, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1596, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view, bottomOperationsView, frameLayout, posterView, playCompleteView, posterView2, textView, linearLayout, textView2, textView3);
            return;
        }
        this.rootView = view;
        this.bottomOperation = bottomOperationsView;
        this.container = frameLayout;
        this.leftPoster = posterView;
        this.playCompleteView = playCompleteView;
        this.rightPoster = posterView2;
        this.title = textView;
        this.watchFullFirst = linearLayout;
        this.watchFullSecondLine = textView2;
        this.watchFullTitle = textView3;
    }
}
