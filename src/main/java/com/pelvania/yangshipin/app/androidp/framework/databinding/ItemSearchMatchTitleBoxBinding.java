/*
 * Wraps the item_search_match_title_box layout: a FrameLayout root holding a background image, a
 * top container with icon, title, "more" text and arrow, a divider, and a container for match
 * rows. Callers either inflate the layout or hand an existing view to bind. bind resolves eight
 * children by id and passes them with the root to the constructor. A missing child stops binding
 * with a NullPointerException that names its resource. Each entry point first consults
 * PatchRedirectCenter. A returned redirector replaces that method's body, including the
 * constructor's field assignments.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchMatchTitleBoxBinding implements ViewBinding {
    /**
     * Root of this layout is a FrameLayout, unlike the LinearLayout rows. bind casts its input
     * view to FrameLayout.
     */
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public LiteImageView bgTitle;
    /**
     * Child layout found by id match_container. bind fails if it is absent.
     */
    @NonNull
    public LinearLayout matchContainer;
    @NonNull
    public ImageView matchTitleArrow;
    @NonNull
    public LiteImageView matchTitleIcon;
    @NonNull
    public TextView matchTitleMore;
    @NonNull
    public TextView matchTitleText;
    /**
     * Declared as plain View because bind looks it up without any cast, so any widget type with id
     * title_divide_line is accepted.
     */
    @NonNull
    public View titleDivideLine;
    @NonNull
    public LinearLayout titleTopContainer;

    /**
     * The parameter order must line up with bind's call. Two LiteImageView, two LinearLayout and
     * two TextView parameters each share a type, so a swap would compile and silently cross-wire
     * fields such as bgTitle and matchTitleIcon.
     */
    public ItemSearchMatchTitleBoxBinding(@NonNull FrameLayout frameLayout, @NonNull LiteImageView liteImageView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LiteImageView liteImageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull LinearLayout linearLayout2) {
        // If a redirector exists, construction is delegated and none of the nine fields is
        // assigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1436, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, frameLayout, liteImageView, linearLayout, imageView, liteImageView2, textView, textView2, view, linearLayout2);
            return;
        }
        this.rootView = frameLayout;
        this.bgTitle = liteImageView;
        this.matchContainer = linearLayout;
        this.matchTitleArrow = imageView;
        this.matchTitleIcon = liteImageView2;
        this.matchTitleMore = textView;
        this.matchTitleText = textView2;
        this.titleDivideLine = view;
        this.titleTopContainer = linearLayout2;
    }

    /**
     * Exposes the root as View for ViewBinding by returning getRoot_2's FrameLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1436, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Returns the stored FrameLayout root directly.
     */
    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1436, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and attach false. The resulting view is parentless
     * until the caller adds it.
     */
    @NonNull
    public static ItemSearchMatchTitleBoxBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1436, (short) 3);
        if (redirector != null) {
            return (ItemSearchMatchTitleBoxBinding) redirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchMatchTitleBoxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1436, (short) 4);
        if (redirector != null) {
            return (ItemSearchMatchTitleBoxBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is fixed at false, so the returned view is the inflated root itself, which
        // bind requires. The conditional addView then attaches it. When z is true, viewGroup has
        // to be non-null, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.item_search_match_title_box, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSearchMatchTitleBoxBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1436, (short) 5);
        if (redirector != null) {
            return (ItemSearchMatchTitleBoxBinding) redirector.redirect((short) 5, view);
        }
        // Receives the id of whichever lookup failed first, for the exception message.
        int i;
        // Eight lookups run in this order: bg_title, match_container, match_title_arrow,
        // match_title_icon, match_title_more, match_title_text, title_divide_line,
        // title_top_container. Each runs only after the previous one succeeded.
        LiteImageView liteImageView = (LiteImageView) view.findViewById(R.id.bg_title);
        if (liteImageView != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.match_container);
            if (linearLayout != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.match_title_arrow);
                if (imageView != null) {
                    LiteImageView liteImageView2 = (LiteImageView) view.findViewById(R.id.match_title_icon);
                    if (liteImageView2 != null) {
                        TextView textView = (TextView) view.findViewById(R.id.match_title_more);
                        if (textView != null) {
                            TextView textView2 = (TextView) view.findViewById(R.id.match_title_text);
                            if (textView2 != null) {
                                // No cast is applied here. The field is typed View, so the only
                                // check is that the id exists.
                                View findViewById = view.findViewById(R.id.title_divide_line);
                                if (findViewById != null) {
                                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.title_top_container);
                                    if (linearLayout2 != null) {
                                        // The root is cast only once every child has been found,
                                        // so a wrong root type shows up as ClassCastException only
                                        // when all children are present.
                                        return new ItemSearchMatchTitleBoxBinding((FrameLayout) view, liteImageView, linearLayout, imageView, liteImageView2, textView, textView2, findViewById, linearLayout2);
                                    }
                                    i = R.id.title_top_container;
                                } else {
                                    i = R.id.title_divide_line;
                                }
                            } else {
                                i = R.id.match_title_text;
                            }
                        } else {
                            i = R.id.match_title_more;
                        }
                    } else {
                        i = R.id.match_title_icon;
                    }
                } else {
                    i = R.id.match_title_arrow;
                }
            } else {
                i = R.id.match_container;
            }
        } else {
            i = R.id.bg_title;
        }
        // If, say, match_title_more and title_divide_line are both missing, only match_title_more
        // is named, because its check comes first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
