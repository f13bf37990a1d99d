/*
 * Binds the view_match_digest layout, whose root is a LinearLayout, to typed fields for its five
 * named children. inflate builds the layout and passes the result to bind. bind finds each child
 * by id, throws if any is absent, and otherwise constructs the binding. Each method first checks
 * PatchRedirectCenter and, when a redirector is returned, delegates the whole call to it.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.ui.MatchDigestTextView;

public final class ViewMatchDigestBinding implements ViewBinding {
    @NonNull
    public TextView aiHelperTipView;
    @NonNull
    public LiteImageView aiLogoIconView;
    @NonNull
    public ImageView matchDigestCloseView;
    @NonNull
    public MatchDigestTextView matchDigestTextView;
    @NonNull
    public LinearLayout moreDigestBtn;
    @NonNull
    public LinearLayout rootView;

    /**
     * The root is the first argument and is stored as rootView. The second LinearLayout is the
     * more-digest child, not the root.
     */
    public ViewMatchDigestBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LiteImageView liteImageView, @NonNull ImageView imageView, @NonNull MatchDigestTextView matchDigestTextView, @NonNull LinearLayout linearLayout2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16652, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, textView, liteImageView, imageView, matchDigestTextView, linearLayout2);
            return;
        }
        this.rootView = linearLayout;
        this.aiHelperTipView = textView;
        this.aiLogoIconView = liteImageView;
        this.matchDigestCloseView = imageView;
        this.matchDigestTextView = matchDigestTextView;
        this.moreDigestBtn = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16652, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        // Returns the LinearLayout that bind cast from the view it was given.
        return this.rootView;
    }

    @NonNull
    public static ViewMatchDigestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16652, (short) 3);
        if (redirector != null) {
            return (ViewMatchDigestBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Passes a null parent and false, so the returned root has no parent layout params and is
        // not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMatchDigestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16652, (short) 4);
        if (redirector != null) {
            return (ViewMatchDigestBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is always false so that the returned value is the inflated root. When z is
        // true, the explicit addView below attaches it, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_match_digest, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewMatchDigestBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16652, (short) 5);
        if (redirector != null) {
            return (ViewMatchDigestBinding) redirector.redirect((short) 5, view);
        }
        // Lookups run in field order, and i2 is reassigned before each one so that the final throw
        // names the first id not found. For example, a layout missing only more_digest_btn reports
        // that id after the four earlier lookups succeed.
        int i2 = R.id.ai_helper_tip_view;
        TextView textView = (TextView) view.findViewById(R.id.ai_helper_tip_view);
        if (textView != null) {
            i2 = R.id.ai_logo_icon_view;
            LiteImageView liteImageView = (LiteImageView) view.findViewById(R.id.ai_logo_icon_view);
            if (liteImageView != null) {
                i2 = R.id.match_digest_close_view;
                ImageView imageView = (ImageView) view.findViewById(R.id.match_digest_close_view);
                if (imageView != null) {
                    i2 = R.id.match_digest_text_view;
                    MatchDigestTextView matchDigestTextView = (MatchDigestTextView) view.findViewById(R.id.match_digest_text_view);
                    if (matchDigestTextView != null) {
                        i2 = R.id.more_digest_btn;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.more_digest_btn);
                        if (linearLayout != null) {
                            // The root cast happens only after every child is found. A root that
                            // is not a LinearLayout throws ClassCastException instead of the
                            // missing-view exception.
                            return new ViewMatchDigestBinding((LinearLayout) view, textView, liteImageView, imageView, matchDigestTextView, linearLayout);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName renders the id stored in i2
        // as its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
