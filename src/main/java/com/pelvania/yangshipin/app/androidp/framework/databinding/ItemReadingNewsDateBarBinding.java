/*
 * Wraps the item_reading_news_date_bar layout, whose root is itself a ReadingNewsDateBarItemView,
 * so the binding holds only that root. Callers either call inflate, which inflates the layout and
 * passes the result to bind, or call bind on a view they already have. getRoot passes through to
 * getRoot_2. The constructor and every method first ask PatchRedirectCenter for a redirector; when
 * one is returned, they forward their arguments to it and return its result instead of running the
 * local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.deepsight.ReadingNewsDateBarItemView;

public final class ItemReadingNewsDateBarBinding implements ViewBinding {
    @NonNull
    public ReadingNewsDateBarItemView rootView;

    public ItemReadingNewsDateBarBinding(@NonNull ReadingNewsDateBarItemView rootView) {
        // When a redirector exists, the constructor returns right after forwarding this and the
        // argument, so this body never assigns rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1403, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1403, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Widens the typed root from getRoot_2 to View, as ViewBinding requires. Both getRoot and
        // getRoot_2 can be redirected on their own.
        return getRoot_2();
    }

    @NonNull
    public ReadingNewsDateBarItemView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1403, (short) 2);
        if (redirector != null) {
            return (ReadingNewsDateBarItemView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemReadingNewsDateBarBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1403, (short) 3);
        if (redirector != null) {
            return (ItemReadingNewsDateBarBinding) redirector.redirect((short) 3, inflater);
        }
        // Has no parent and does not attach, so the inflated root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadingNewsDateBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1403, (short) 4);
        if (redirector != null) {
            return (ItemReadingNewsDateBarBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // the parent without adding the view; the view is attached separately below.
        View root = inflater.inflate(R.layout.item_reading_news_date_bar, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadingNewsDateBarBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1403, (short) 5);
        if (redirector != null) {
            return (ItemReadingNewsDateBarBinding) redirector.redirect((short) 5, rootView);
        }
        // Casting null would succeed, so this check is the only thing stopping a null root from
        // being wrapped. It throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a ReadingNewsDateBarItemView, for
        // example when bind is given the root of another layout.
        return new ItemReadingNewsDateBarBinding((ReadingNewsDateBarItemView) rootView);
    }
}
