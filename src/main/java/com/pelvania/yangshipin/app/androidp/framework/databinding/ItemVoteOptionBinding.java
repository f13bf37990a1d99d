/*
 * Wraps the item_vote_option layout: a RelativeLayout root, an expand ImageView, option name and
 * percentage TextViews, and a percentage element held as a plain View. inflate builds the tree and
 * passes its root to bind. bind reuses the root as container and looks up the four children by ID,
 * throwing with the name of the first one absent. Each method first asks PatchRedirectCenter for a
 * redirector under class number 1508 and its own index, and a returned redirector handles the call
 * instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemVoteOptionBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout container;

  @NonNull
  public ImageView imageExpand;

  @NonNull
  public TextView optionName;

  @NonNull
  public TextView percentageNum;

  @NonNull
  public View percentageView;

  public ItemVoteOptionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView imageExpand, @NonNull TextView optionName,
      @NonNull TextView percentageNum, @NonNull View percentageView) {
    // A returned redirector gets the instance and all six views, and this body then assigns none
    // of the fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, imageExpand, optionName,
          percentageNum, percentageView);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.imageExpand = imageExpand;
    this.optionName = optionName;
    this.percentageNum = percentageNum;
    this.percentageView = percentageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot has its own index and otherwise defers to getRoot_2, so either can be redirected
    // independently.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 3);
    if (redirector != null) {
      return (ItemVoteOptionBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 4);
    if (redirector != null) {
      return (ItemVoteOptionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so bind works on the layout's root rather than the parent. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_vote_option, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteOptionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 5);
    if (redirector != null) {
      return (ItemVoteOptionBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // container is the root itself, cast before any lookup. A root that is not a RelativeLayout
      // therefore throws ClassCastException even when all child IDs exist, and rootView and
      // container end up as the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      // Children are checked in this order and only the first missing one is reported. For
      // example, if image_expand and option_name are found but percentage_num is not, id holds
      // R.id.percentage_num at the break.
      id = R.id.image_expand;
      ImageView imageExpand = rootView.findViewById(id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = rootView.findViewById(id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.percentage_num;
      TextView percentageNum = rootView.findViewById(id);
      if (percentageNum == null) {
        break missingId;
      }

      id = R.id.percentage_view;
      // percentageView is looked up as a plain View, so a view of any type with this ID is
      // accepted.
      View percentageView = rootView.findViewById(id);
      if (percentageView == null) {
        break missingId;
      }

      return new ItemVoteOptionBinding((RelativeLayout) rootView, container, imageExpand, optionName,
          percentageNum, percentageView);
    }
    // Turns the ID of the first missing child into its resource name and raises
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
