/*
 * Holds the views of the item_search_num layout: a follow button, a head container with poster
 * image and mark label, title and content texts, and a fan-count text. inflate builds the layout
 * and calls bind. bind finds seven children by id, casts the root, and constructs the binding,
 * throwing on the first missing child. Each method gives a PatchRedirectCenter redirector the
 * chance to handle the call, and runs its own body only when none is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemSearchNumBinding implements ViewBinding {
    /**
     * Root LinearLayout. bind stores the same object in container too, so both fields refer to one
     * view.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView addFollow;
    /**
     * Not looked up by id. bind passes the root here as well, so changes made through container
     * affect rootView.
     */
    @NonNull
    public LinearLayout container;
    @NonNull
    public FrameLayout searchActorHeadContainer;
    @NonNull
    public TextView searchYangshiNumContent;
    @NonNull
    public TextView searchYangshiNumTitle;
    @NonNull
    public LiteImageView topPosterView;
    /**
     * MarkLabelView found by id top_poster_view_mark. bind casts to this type, so the layout must
     * use it or a subclass.
     */
    @NonNull
    public MarkLabelView topPosterViewMark;
    @NonNull
    public TextView videoFansNum;

    /**
     * bind supplies the root for both the first and third arguments. Four TextView parameters
     * share a type, so their order must match bind's call exactly.
     */
    public ItemSearchNumBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull FrameLayout frameLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LiteImageView liteImageView, @NonNull MarkLabelView markLabelView, @NonNull TextView textView4) {
        // With a redirector present, the constructor hands off and returns before any of the nine
        // fields is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1437, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, textView, linearLayout2, frameLayout, textView2, textView3, liteImageView, markLabelView, textView4);
            return;
        }
        this.rootView = linearLayout;
        this.addFollow = textView;
        this.container = linearLayout2;
        this.searchActorHeadContainer = frameLayout;
        this.searchYangshiNumContent = textView2;
        this.searchYangshiNumTitle = textView3;
        this.topPosterView = liteImageView;
        this.topPosterViewMark = markLabelView;
        this.videoFansNum = textView4;
    }

    /**
     * ViewBinding root accessor. It yields the same LinearLayout that getRoot_2 returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1437, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Returns the stored root, the same instance as container when built through bind.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1437, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Calls the three-argument inflate with a null parent and attach false, so the root is created
     * detached.
     */
    @NonNull
    public static ItemSearchNumBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1437, (short) 3);
        if (redirector != null) {
            return (ItemSearchNumBinding) redirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchNumBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1437, (short) 4);
        if (redirector != null) {
            return (ItemSearchNumBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Always inflates detached. The optional parent only provides layout params, and
        // attachment is done below with addView. Passing z true with a null viewGroup throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_search_num, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSearchNumBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1437, (short) 5);
        if (redirector != null) {
            return (ItemSearchNumBinding) redirector.redirect((short) 5, view);
        }
        // Set in whichever branch fails first, then used to name that resource in the exception.
        int i;
        // add_follow is checked before the root is cast. A missing add_follow is therefore
        // reported even when the root is not a LinearLayout.
        TextView textView = (TextView) view.findViewById(R.id.add_follow);
        if (textView != null) {
            // The root is cast here, ahead of the remaining lookups. A non-LinearLayout root with
            // add_follow present throws ClassCastException at this line, before the other children
            // are checked.
            LinearLayout linearLayout = (LinearLayout) view;
            // Remaining lookups run in order: search_actor_head_container,
            // search_yangshi_num_content, search_yangshi_num_title, top_poster_view,
            // top_poster_view_mark, video_fans_num.
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.search_actor_head_container);
            if (frameLayout != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.search_yangshi_num_content);
                if (textView2 != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.search_yangshi_num_title);
                    if (textView3 != null) {
                        LiteImageView liteImageView = (LiteImageView) view.findViewById(R.id.top_poster_view);
                        if (liteImageView != null) {
                            MarkLabelView markLabelView = (MarkLabelView) view.findViewById(R.id.top_poster_view_mark);
                            if (markLabelView != null) {
                                TextView textView4 = (TextView) view.findViewById(R.id.video_fans_num);
                                if (textView4 != null) {
                                    // linearLayout appears twice, filling both rootView and
                                    // container.
                                    return new ItemSearchNumBinding(linearLayout, textView, linearLayout, frameLayout, textView2, textView3, liteImageView, markLabelView, textView4);
                                }
                                i = R.id.video_fans_num;
                            } else {
                                i = R.id.top_poster_view_mark;
                            }
                        } else {
                            i = R.id.top_poster_view;
                        }
                    } else {
                        i = R.id.search_yangshi_num_title;
                    }
                } else {
                    i = R.id.search_yangshi_num_content;
                }
            } else {
                i = R.id.search_actor_head_container;
            }
        } else {
            i = R.id.add_follow;
        }
        // For example, a layout lacking only video_fans_num passes six checks and then throws with
        // a name ending in id/video_fans_num.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
