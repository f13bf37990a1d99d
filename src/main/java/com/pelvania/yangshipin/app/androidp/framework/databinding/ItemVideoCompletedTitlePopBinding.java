/*
 * Binds a popup item layout made of an anchor image and a title text to typed fields. It can look
 * the two views up in an existing hierarchy, or inflate the layout into a given parent first. Each
 * method first asks the patch redirect center for a redirector keyed by this class number and the
 * method's own index. When one is returned, the call is handed to it and the local body is
 * skipped. bind is where the lookups happen, and inflate hands it the parent it has just filled.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemVideoCompletedTitlePopBinding implements ViewBinding {

    @NonNull
    public ImageView completeTitleAnchorView;

    @NonNull
    public TextView completeVideoTitleTv;

    /**
     * Holds whatever view was passed to bind. After inflate, that is the parent group, not the
     * inflated layout itself.
     */
    @NonNull
    public View rootView;

    /**
     * When the redirector takes the call, none of the three fields is assigned by this body.
     */
    public ItemVideoCompletedTitlePopBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1500, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view, imageView, textView);
            return;
        }
        this.rootView = view;
        this.completeTitleAnchorView = imageView;
        this.completeVideoTitleTv = textView;
    }

    @NonNull
    public static ItemVideoCompletedTitlePopBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1500, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemVideoCompletedTitlePopBinding) iPatchRedirector.redirect((short) 4, view);
        }
        // `id` tracks the view being looked up, so the exception names the first one missing. The
        // reassignment below moves it to the title id, so a found anchor with a missing title
        // reports complete_video_title_tv.
        int id = R.id.complete_title_anchor_view;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            int titleId = R.id.complete_video_title_tv;
            TextView textView = (TextView) view.findViewById(titleId);
            if (textView != null) {
                return new ItemVideoCompletedTitlePopBinding(view, imageView, textView);
            }
            id = titleId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemVideoCompletedTitlePopBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1500, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemVideoCompletedTitlePopBinding) iPatchRedirector.redirect((short) 3, layoutInflater, viewGroup);
        }
        // The two-argument form of LayoutInflater.inflate attaches the inflated views to
        // viewGroup, so bind then searches the parent. A null parent is rejected with a
        // NullPointerException whose message is "parent".
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.item_video_completed_title_pop, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1500, (short) 2);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
