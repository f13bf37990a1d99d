/*
 * Binds the item_details_video layout: a LinearLayout root holding a LiteImageView poster, a
 * LinearLayout right container and four TextViews named first to fourth line. inflate builds the
 * view, and bind collects the six children by ID and passes them to the constructor; getRoot
 * returns the root. Each method hands its call to a PatchRedirectCenter redirector when one is
 * returned for its slot, and otherwise runs its own body.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemDetailsVideoBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView firstLine;
    @NonNull
    public TextView fourthLine;
    @NonNull
    public LiteImageView poster;
    @NonNull
    public LinearLayout rightContainer;
    @NonNull
    public TextView secondLine;
    @NonNull
    public TextView thirdLine;

    @NonNull
    public static ItemDetailsVideoBinding bind(@NonNull View view) {
        // With a redirector present, its return value is cast and returned as is, and no lookup is
        // done here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1236, (short) 5);
        if (redirector != null) {
            return (ItemDetailsVideoBinding) redirector.redirect((short) 5, view);
        }
        // Children are looked up in the order first_line, fourth_line, poster, right_container,
        // second_line, third_line, so fourth_line is checked before second_line. i tracks the ID
        // being searched, so if second_line is absent the message ends with second_line's resource
        // name.
        int i = R.id.first_line;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.fourth_line;
            TextView textView2 = (TextView) view.findViewById(i);
            if (textView2 != null) {
                i = R.id.poster;
                LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
                if (liteImageView != null) {
                    i = R.id.right_container;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                    if (linearLayout != null) {
                        i = R.id.second_line;
                        TextView textView3 = (TextView) view.findViewById(i);
                        if (textView3 != null) {
                            i = R.id.third_line;
                            TextView textView4 = (TextView) view.findViewById(i);
                            if (textView4 != null) {
                                // The root is cast to LinearLayout only here, after all six
                                // children have been found.
                                return new ItemDetailsVideoBinding((LinearLayout) view, textView, textView2, liteImageView, linearLayout, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and it names the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDetailsVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1236, (short) 3);
        if (redirector != null) {
            return (ItemDetailsVideoBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with a null parent and no attaching, so the result is a detached view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDetailsVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1236, (short) 4);
        if (redirector != null) {
            return (ItemDetailsVideoBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The inflater gets the parent for layout params but does not attach the view; attaching
        // happens below only when asked, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.item_details_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * textView2 is the fourth line, and textView3 and textView4 are the second and third lines;
     * this follows bind's lookup order, not the display order.
     */
    public ItemDetailsVideoBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LiteImageView liteImageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull TextView textView4) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1236, (short) 1);
        if (redirector != null) {
            // The assignments below are skipped when a redirector is present.
            redirector.redirect((short) 1, this, linearLayout, textView, textView2, liteImageView, linearLayout2, textView3, textView4);
            return;
        }
        this.rootView = linearLayout;
        this.firstLine = textView;
        this.fourthLine = textView2;
        this.poster = liteImageView;
        this.rightContainer = linearLayout2;
        this.secondLine = textView3;
        this.thirdLine = textView4;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1236, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Falls back to getRoot_2, which returns the same root typed as LinearLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1236, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }
}
