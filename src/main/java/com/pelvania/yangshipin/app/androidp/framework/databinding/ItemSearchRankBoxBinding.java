/*
 * Holds typed references to the views of the item_search_rank_box layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which end in bind, or calls bind on a view it already has. bind looks up each required
 * child by id, throws a NullPointerException naming the first id it cannot find, and passes the
 * views it found to the constructor. getRoot and getRoot_2 return the root LinearLayout stored
 * there. The constructor and every method first ask PatchRedirectCenter for a redirector under
 * their own slot number; when one is returned, they hand it the call and skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class ItemSearchRankBoxBinding implements ViewBinding {
    /**
     * Same object as genericRankAll, because bind fills both from the root view itself.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout expandMore;

    @NonNull
    public TextView expandMoreTv;

    @NonNull
    public View gapLine;

    /**
     * Not found by id: bind casts the root view to fill this field.
     */
    @NonNull
    public LinearLayout genericRankAll;

    @NonNull
    public SSViewPager rankContainer;

    @NonNull
    public LinearLayout rankContainerBg;

    @NonNull
    public RecyclerView rankTab;

    public ItemSearchRankBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expandMore,
                                    @NonNull TextView expandMoreTv, @NonNull View gapLine,
                                    @NonNull LinearLayout genericRankAll, @NonNull SSViewPager rankContainer,
                                    @NonNull LinearLayout rankContainerBg, @NonNull RecyclerView rankTab) {
        // When getRedirector returns non-null, the redirector receives this instance and all eight
        // views, and the field assignments below do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1445, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, expandMore, expandMoreTv, gapLine, genericRankAll,
                    rankContainer, rankContainerBg, rankTab);
            return;
        }
        this.rootView = rootView;
        this.expandMore = expandMore;
        this.expandMoreTv = expandMoreTv;
        this.gapLine = gapLine;
        this.genericRankAll = genericRankAll;
        this.rankContainer = rankContainer;
        this.rankContainerBg = rankContainerBg;
        this.rankTab = rankTab;
    }

    /**
     * getRoot meets the ViewBinding contract with a View return type by delegating to getRoot_2.
     * When slot 6 has no redirector, a redirector on slot 2 still changes what getRoot returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1445, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1445, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchRankBoxBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1445, (short) 3);
        if (redirector != null) {
            return (ItemSearchRankBoxBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRankBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1445, (short) 4);
        if (redirector != null) {
            return (ItemSearchRankBoxBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated with attachToParent false and then added by hand. This lets the
        // parent supply layout params while bind still receives the inflated root; inflating with
        // true would return the parent instead.
        View root = inflater.inflate(R.layout.item_search_rank_box, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRankBoxBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1445, (short) 5);
        if (redirector != null) {
            return (ItemSearchRankBoxBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the id most recently looked up, so after a break it names the missing
        // view. For example, if gap_line is absent, expand_more and expand_more_tv were found and
        // the message reports gap_line.
        int id;
        missingId: {
            id = R.id.expand_more;
            LinearLayout expandMore = rootView.findViewById(id);
            if (expandMore == null) {
                break missingId;
            }

            id = R.id.expand_more_tv;
            TextView expandMoreTv = rootView.findViewById(id);
            if (expandMoreTv == null) {
                break missingId;
            }

            id = R.id.gap_line;
            View gapLine = rootView.findViewById(id);
            if (gapLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException
            // before the remaining ids are checked.
            LinearLayout genericRankAll = (LinearLayout) rootView;

            id = R.id.rank_container;
            SSViewPager rankContainer = rootView.findViewById(id);
            if (rankContainer == null) {
                break missingId;
            }

            id = R.id.rank_container_bg;
            LinearLayout rankContainerBg = rootView.findViewById(id);
            if (rankContainerBg == null) {
                break missingId;
            }

            id = R.id.rank_tab;
            RecyclerView rankTab = rootView.findViewById(id);
            if (rankTab == null) {
                break missingId;
            }

            return new ItemSearchRankBoxBinding((LinearLayout) rootView, expandMore, expandMoreTv, gapLine,
                    genericRankAll, rankContainer, rankContainerBg, rankTab);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
