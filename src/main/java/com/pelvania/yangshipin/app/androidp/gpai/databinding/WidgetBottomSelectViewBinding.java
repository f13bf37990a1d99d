/*
 * View binding for a bottom selection bar whose root is a LinearLayout holding a RecyclerView and
 * three TextViews. The inflate methods create the view from widget_bottom_select_view, and bind
 * looks up the four children by id and passes them with the root to the constructor, so callers
 * then use the public fields instead of repeated findViewById calls. Each method first asks
 * PatchRedirectCenter for a redirector under class id 400 and its own index; when one is returned,
 * the call is handed to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WidgetBottomSelectViewBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public RecyclerView mSelectedRecView;

    @NonNull
    public TextView mTvNext;

    @NonNull
    public TextView mTvTip;

    @NonNull
    public TextView mTvTotalTime;

    @NonNull
    public static WidgetBottomSelectViewBinding bind(@NonNull View view) {
        // A non-null redirector takes the whole lookup, so none of the id checks below run for
        // that call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(400, (short) 5);
        if (redirector != null) {
            return (WidgetBottomSelectViewBinding) redirector.redirect((short) 5, view);
        }

        // i2 always holds the id currently being looked up, so when a lookup returns null the
        // exception below names exactly that id.
        int i2 = R.id.mSelectedRecView;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i2);
        if (recyclerView != null) {
            i2 = R.id.mTvNext;
            TextView textView = (TextView) view.findViewById(i2);
            if (textView != null) {
                i2 = R.id.mTvTip;
                TextView textView2 = (TextView) view.findViewById(i2);
                if (textView2 != null) {
                    i2 = R.id.mTvTotalTime;
                    TextView textView3 = (TextView) view.findViewById(i2);
                    if (textView3 != null) {
                        // The root is cast to LinearLayout without a check, so binding a view
                        // whose root is another type fails here with a ClassCastException rather
                        // than the missing-view error.
                        return new WidgetBottomSelectViewBinding((LinearLayout) view, recyclerView, textView,
                                textView2, textView3);
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null; the first missing child
        // stops the checks, so at most one id is reported.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static WidgetBottomSelectViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(400, (short) 3);
        if (redirector != null) {
            return (WidgetBottomSelectViewBinding) redirector.redirect((short) 3, layoutInflater);
        }

        // Uses no parent and no attach, so the root's layout params are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(400, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }

        return getRootLayout();
    }

    @NonNull
    public static WidgetBottomSelectViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(400, (short) 4);
        if (redirector != null) {
            return (WidgetBottomSelectViewBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup,
                    Boolean.valueOf(z)});
        }

        // The view is inflated with attach set to false even when z is true, and is added to the
        // parent by hand below; a null viewGroup with z true throws on addView.
        View inflate = layoutInflater.inflate(R.layout.widget_bottom_select_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind can still throw if the inflated layout lacks any of the four ids.
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(400, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }

        // Returns the field as set by the constructor; nothing here re-checks it for null.
        return rootView;
    }

    public WidgetBottomSelectViewBinding(@NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(400, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, recyclerView, textView, textView2,
                    textView3);
            return;
        }

        this.rootView = linearLayout;
        this.mSelectedRecView = recyclerView;
        this.mTvNext = textView;
        this.mTvTip = textView2;
        this.mTvTotalTime = textView3;
    }
}
