/*
 * Wraps the item_portrait_feed layout, exposing its ConstraintLayout root and its one TextView,
 * tv_title. inflate(inflater) calls the three-argument inflate, which inflates detached, adds the
 * root to the parent if asked, and passes it to bind. bind finds tv_title and calls the
 * constructor. Each method first checks PatchRedirectCenter under the class's shared number and
 * its own index, and returns the redirector's result instead when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemPortraitFeedBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public TextView tvTitle;

    public ItemPortraitFeedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
      // On redirect, the early return means neither field is assigned here.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18461, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, tvTitle);
        return;
      }
      this.rootView = rootView;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
      // Index 6 is checked before delegating, so getRoot and getRoot_2 can each be redirected on
      // their own.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18461, (short) 6);
      if (redirector != null) {
        return (View) redirector.redirect((short) 6, this);
      }
      return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18461, (short) 2);
      if (redirector != null) {
        return (ConstraintLayout) redirector.redirect((short) 2, this);
      }
      return rootView;
    }

    @NonNull
    public static ItemPortraitFeedBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18461, (short) 3);
      if (redirector != null) {
        return (ItemPortraitFeedBinding) redirector.redirect((short) 3, inflater);
      }
      // Same as inflating with no parent and no attach.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPortraitFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18461, (short) 4);
      if (redirector != null) {
        return (ItemPortraitFeedBinding) redirector.redirect((short) 4,
            new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      }
      // Inflating without attaching returns the item root itself. attachToParent true needs a
      // non-null parent for addView.
      View root = inflater.inflate(R.layout.item_portrait_feed, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemPortraitFeedBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18461, (short) 5);
      if (redirector != null) {
        return (ItemPortraitFeedBinding) redirector.redirect((short) 5, rootView);
      }
      int id;
      // With a single lookup, a break here always reports tv_title. The root is cast to
      // ConstraintLayout only after tv_title is found, so a root of the wrong class gives a
      // ClassCastException.
      missingId: {
        id = R.id.tv_title;
        TextView tvTitle = (TextView) rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        return new ItemPortraitFeedBinding((ConstraintLayout) rootView, tvTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
