/*
 * Holds typed references to the views of the item_search_three_column layout: three parallel
 * slots, each with a decor layout, a cover image with a mark label, a title and a description.
 * inflate builds the view tree from that layout and passes its root to bind, which finds every
 * child by id and hands them all to the constructor. getRoot returns the stored root through
 * getRoot_2. Every method first asks PatchRedirectCenter for a redirector under class key 1448 and
 * its own method index, and when one is returned the call goes to it instead of the code that
 * follows.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemSearchThreeColumnBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind stores the same LinearLayout here and in container, so
     * both fields refer to one view.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public LinearLayout firstDecor;

    @NonNull
    public LiteImageView firstDecorCover;

    @NonNull
    public MarkLabelView firstDecorCoverMark;

    @NonNull
    public TextView firstDesc;

    @NonNull
    public TextView firstTitle;

    @NonNull
    public LinearLayout secondDecor;

    @NonNull
    public LiteImageView secondDecorCover;

    @NonNull
    public MarkLabelView secondDecorCoverMark;

    @NonNull
    public TextView secondDesc;

    @NonNull
    public TextView secondTitle;

    @NonNull
    public LinearLayout thirdDecor;

    @NonNull
    public LiteImageView thirdDecorCover;

    @NonNull
    public MarkLabelView thirdDecorCoverMark;

    @NonNull
    public TextView thirdDesc;

    @NonNull
    public TextView thirdTitle;

    /**
     * Stores the given views without checking them; only bind guarantees that each argument was
     * actually found in the layout.
     */
    public ItemSearchThreeColumnBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull LinearLayout firstDecor,
            @NonNull LiteImageView firstDecorCover, @NonNull MarkLabelView firstDecorCoverMark,
            @NonNull TextView firstDesc, @NonNull TextView firstTitle,
            @NonNull LinearLayout secondDecor, @NonNull LiteImageView secondDecorCover,
            @NonNull MarkLabelView secondDecorCoverMark, @NonNull TextView secondDesc,
            @NonNull TextView secondTitle, @NonNull LinearLayout thirdDecor,
            @NonNull LiteImageView thirdDecorCover, @NonNull MarkLabelView thirdDecorCoverMark,
            @NonNull TextView thirdDesc, @NonNull TextView thirdTitle) {
        // Index 1 identifies this constructor to the redirector; when a redirector exists it
        // receives this and every argument, and the field assignments below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1448, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, firstDecor, firstDecorCover,
                    firstDecorCoverMark, firstDesc, firstTitle, secondDecor, secondDecorCover,
                    secondDecorCoverMark, secondDesc, secondTitle, thirdDecor, thirdDecorCover,
                    thirdDecorCoverMark, thirdDesc, thirdTitle);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.firstDecor = firstDecor;
        this.firstDecorCover = firstDecorCover;
        this.firstDecorCoverMark = firstDecorCoverMark;
        this.firstDesc = firstDesc;
        this.firstTitle = firstTitle;
        this.secondDecor = secondDecor;
        this.secondDecorCover = secondDecorCover;
        this.secondDecorCoverMark = secondDecorCoverMark;
        this.secondDesc = secondDesc;
        this.secondTitle = secondTitle;
        this.thirdDecor = thirdDecor;
        this.thirdDecorCover = thirdDecorCover;
        this.thirdDecorCoverMark = thirdDecorCoverMark;
        this.thirdDesc = thirdDesc;
        this.thirdTitle = thirdTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding with a View-typed result; unless index 6 is redirected, it returns
        // whatever getRoot_2 returns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1448, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        // Typed accessor that gives the root as a LinearLayout, or the redirector's result under
        // index 2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1448, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchThreeColumnBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1448, (short) 3);
        if (redirector != null) {
            return (ItemSearchThreeColumnBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, so the root is not attached and its XML layout_ attributes get
        // no parent to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchThreeColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1448, (short) 4);
        if (redirector != null) {
            return (ItemSearchThreeColumnBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attach set to false so the parent only supplies layout params;
        // attaching happens next through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_three_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout, because it is cast and used as both root and
     * container; any other type makes the cast throw ClassCastException before any child is looked
     * up.
     */
    @NonNull
    public static ItemSearchThreeColumnBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1448, (short) 5);
        if (redirector != null) {
            return (ItemSearchThreeColumnBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up each required child; the first missing one is reported by resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the id last searched. For example, if first_decor is found but first_decor_cover
        // is not, the break leaves id at R.id.first_decor_cover and the message names that
        // resource.
        missingId: {
            LinearLayout container = (LinearLayout) rootView;

            // Lookups run in this fixed order and stop at the first failure, so a layout missing
            // several views reports only the earliest one in this sequence.
            id = R.id.first_decor;
            LinearLayout firstDecor = rootView.findViewById(id);
            if (firstDecor == null) {
                break missingId;
            }

            id = R.id.first_decor_cover;
            LiteImageView firstDecorCover = rootView.findViewById(id);
            if (firstDecorCover == null) {
                break missingId;
            }

            id = R.id.first_decor_cover_mark;
            MarkLabelView firstDecorCoverMark = rootView.findViewById(id);
            if (firstDecorCoverMark == null) {
                break missingId;
            }

            id = R.id.first_desc;
            TextView firstDesc = rootView.findViewById(id);
            if (firstDesc == null) {
                break missingId;
            }

            id = R.id.first_title;
            TextView firstTitle = rootView.findViewById(id);
            if (firstTitle == null) {
                break missingId;
            }

            id = R.id.second_decor;
            LinearLayout secondDecor = rootView.findViewById(id);
            if (secondDecor == null) {
                break missingId;
            }

            id = R.id.second_decor_cover;
            LiteImageView secondDecorCover = rootView.findViewById(id);
            if (secondDecorCover == null) {
                break missingId;
            }

            id = R.id.second_decor_cover_mark;
            MarkLabelView secondDecorCoverMark = rootView.findViewById(id);
            if (secondDecorCoverMark == null) {
                break missingId;
            }

            id = R.id.second_desc;
            TextView secondDesc = rootView.findViewById(id);
            if (secondDesc == null) {
                break missingId;
            }

            id = R.id.second_title;
            TextView secondTitle = rootView.findViewById(id);
            if (secondTitle == null) {
                break missingId;
            }

            id = R.id.third_decor;
            LinearLayout thirdDecor = rootView.findViewById(id);
            if (thirdDecor == null) {
                break missingId;
            }

            id = R.id.third_decor_cover;
            LiteImageView thirdDecorCover = rootView.findViewById(id);
            if (thirdDecorCover == null) {
                break missingId;
            }

            id = R.id.third_decor_cover_mark;
            MarkLabelView thirdDecorCoverMark = rootView.findViewById(id);
            if (thirdDecorCoverMark == null) {
                break missingId;
            }

            id = R.id.third_desc;
            TextView thirdDesc = rootView.findViewById(id);
            if (thirdDesc == null) {
                break missingId;
            }

            id = R.id.third_title;
            TextView thirdTitle = rootView.findViewById(id);
            if (thirdTitle == null) {
                break missingId;
            }

            // The same LinearLayout is passed as both rootView and container.
            return new ItemSearchThreeColumnBinding(container,
                    container, firstDecor, firstDecorCover, firstDecorCoverMark,
                    firstDesc, firstTitle, secondDecor, secondDecorCover, secondDecorCoverMark,
                    secondDesc, secondTitle, thirdDecor, thirdDecorCover, thirdDecorCoverMark,
                    thirdDesc, thirdTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning a partial binding, means no caller ever receives a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
