/*
 * Binds the item_watch_record_hori layout: a LinearLayout root holding a first-line text view and
 * a poster frame with its image and mark label. The inflate overloads funnel into bind, which
 * casts the root, finds each child by ID and builds the binding; getRoot reaches the root through
 * getRootView. Each method first asks PatchRedirectCenter for a redirector under its own short
 * code. If one is returned, the method returns its result and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemWatchRecordHoriBinding implements ViewBinding {
    /**
     * Set by bind to the same LinearLayout as rootView.
     */
    @NonNull
    public LinearLayout container;
    @NonNull
    public TextView firstLineTextView;
    @NonNull
    public FrameLayout posterContainer;
    @NonNull
    public MarkLabelView posterMarklabel;
    @NonNull
    public LiteImageView posterView;
    @NonNull
    public LinearLayout rootView;

    /**
     * The first two parameters are rootView and container, and bind passes the root for both. When
     * redirected, no field is assigned here.
     */
    public ItemWatchRecordHoriBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull MarkLabelView markLabelView, @NonNull LiteImageView liteImageView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16673, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) linearLayout, (Object) linearLayout2, (Object) textView, (Object) frameLayout, (Object) markLabelView, (Object) liteImageView);
            return;
        }
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.firstLineTextView = textView;
        this.posterContainer = frameLayout;
        this.posterMarklabel = markLabelView;
        this.posterView = liteImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16673, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Calls getRootView, so a redirector registered for getRootView also applies here, after
        // getRoot's own check.
        return getRootView();
    }

    @NonNull
    public static ItemWatchRecordHoriBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16673, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemWatchRecordHoriBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemWatchRecordHoriBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16673, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemWatchRecordHoriBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attachToParent false and attached by hand, so bind gets the inflated root
        // either way; viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_watch_record_hori, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemWatchRecordHoriBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16673, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemWatchRecordHoriBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before a missing child can be reported.
        LinearLayout linearLayout = (LinearLayout) view;
        // i holds the ID about to be checked, so the throw names the first missing child. For
        // example, if first_line_text_view and poster_container are found but poster_marklabel is
        // not, the message names the poster_marklabel resource.
        int i = R.id.first_line_text_view;
        TextView textView = (TextView) view.findViewById(R.id.first_line_text_view);
        if (textView != null) {
            i = R.id.poster_container;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.poster_container);
            if (frameLayout != null) {
                i = R.id.poster_marklabel;
                MarkLabelView markLabelView = (MarkLabelView) view.findViewById(R.id.poster_marklabel);
                if (markLabelView != null) {
                    i = R.id.poster_view;
                    LiteImageView liteImageView = (LiteImageView) view.findViewById(R.id.poster_view);
                    if (liteImageView != null) {
                        return new ItemWatchRecordHoriBinding(linearLayout, linearLayout, textView, frameLayout, markLabelView, liteImageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the field typed as LinearLayout; getRoot exposes the same object as a plain View.
     */
    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16673, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }
}
