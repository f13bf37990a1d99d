/*
 * Binds a search entry layout whose LinearLayout root holds an action image, an entry icon, a
 * subtitle and a title. inflate creates R.layout.item_community_circle_entry_for_search and passes
 * its root to bind, which finds each child by id and fails fast if one is absent. Before doing
 * anything, each method asks for a redirector with 1200 and its own index, and a returned
 * redirector handles the whole call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemCommunityCircleEntryForSearchBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView actionImage;

  @NonNull
  public LinearLayout container;

  @NonNull
  public LiteImageView entryIcon;

  @NonNull
  public TextView subTitle;

  @NonNull
  public TextView title;

  public ItemCommunityCircleEntryForSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionImage, @NonNull LinearLayout container,
      @NonNull LiteImageView entryIcon, @NonNull TextView subTitle, @NonNull TextView title) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 1);
    if (redirector != null) {
      // Here the redirector gets this and all six views, and no field below is assigned.
      redirector.redirect((short) 1, this, rootView, actionImage, container, entryIcon, subTitle, title);
      return;
    }
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.container = container;
    this.entryIcon = entryIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityCircleEntryForSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 3);
    if (redirector != null) {
      return (ItemCommunityCircleEntryForSearchBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCircleEntryForSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 4);
    if (redirector != null) {
      return (ItemCommunityCircleEntryForSearchBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false keeps the inflated LinearLayout as the result, and parent only supplies layout params.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_community_circle_entry_for_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCircleEntryForSearchBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1200, (short) 5);
    if (redirector != null) {
      return (ItemCommunityCircleEntryForSearchBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup stores its id in id before checking, and breaking out of this block jumps to the
    // error path. That way the exception names the first child that was not found.
    missingId: {
      // Lookups run in this order: action_image, entry_icon, sub_title, title. If both sub_title
      // and title are absent, only sub_title is reported.
      id = R.id.action_image;
      ImageView actionImage = rootView.findViewById(id);
      if (actionImage == null) {
        break missingId;
      }

      // container is not looked up; it is the root itself, so container and rootView end up as the
      // same LinearLayout, and a root of another type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.entry_icon;
      LiteImageView entryIcon = rootView.findViewById(id);
      if (entryIcon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCommunityCircleEntryForSearchBinding((LinearLayout) rootView, actionImage,
          container, entryIcon, subTitle, title);
    }
    // id still holds the failing lookup. For a missing title, getResourceName gives a name of the
    // form package:id/title, and the message becomes "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
