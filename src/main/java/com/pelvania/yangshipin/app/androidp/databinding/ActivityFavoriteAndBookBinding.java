/*
 * Binds the views of the activity_favorite_and_book layout to typed fields, so callers can reach
 * them without repeated lookups. Callers either call inflate, which then calls bind on the new
 * root, or call bind on a root they already have. bind looks up nine child views by ID and passes
 * them, with the root, to the constructor. Every method first asks PatchRedirectCenter for a
 * redirector under this class key and its own method index. When one is returned, the call is
 * handed to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class ActivityFavoriteAndBookBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public ImageView backBtn;

  @NonNull
  public TextView cancleFavorite;

  @NonNull
  public LinearLayout editActionContainer;

  @NonNull
  public TextView editBtn;

  @NonNull
  public View line;

  @NonNull
  public RecyclerView navBarList;

  @NonNull
  public SSViewPager operationViewPager;

  @NonNull
  public TextView selectAll;

  @NonNull
  public RelativeLayout titleLl;

  public ActivityFavoriteAndBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView cancleFavorite,
      @NonNull LinearLayout editActionContainer, @NonNull TextView editBtn, @NonNull View line,
      @NonNull RecyclerView navBarList, @NonNull SSViewPager operationViewPager,
      @NonNull TextView selectAll, @NonNull RelativeLayout titleLl) {
    // Method index 1. When a redirector exists, it receives this instance and all ten views, and
    // the early return leaves every field below unassigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16705, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, backBtn, cancleFavorite, editActionContainer,
          editBtn, line, navBarList, operationViewPager, selectAll, titleLl);
      return;
    }
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancleFavorite = cancleFavorite;
    this.editActionContainer = editActionContainer;
    this.editBtn = editBtn;
    this.line = line;
    this.navBarList = navBarList;
    this.operationViewPager = operationViewPager;
    this.selectAll = selectAll;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16705, (short) 2);
    // Without a redirector this is simply the rootView stored by the constructor.
    return redirector != null? (RelativeLayout)redirector.redirect((short)2, this): rootView;
  }

  @NonNull
  public static ActivityFavoriteAndBookBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16705, (short) 3);
    // Delegates with a null parent and no attachment, so the inflated root gets no layout params
    // generated from a parent.
    return redirector != null? (ActivityFavoriteAndBookBinding)redirector.redirect((short)3, inflater): inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteAndBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16705, (short) 4);
    if (redirector != null) {
      return (ActivityFavoriteAndBookBinding)redirector.redirect((short)4, new Object[] {inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attachment is always passed as false here. A non-null parent then only supplies the root's
    // layout params, and adding the root to it is done separately below.
    View root = inflater.inflate(R.layout.activity_favorite_and_book, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteAndBookBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16705, (short) 5);
    if (redirector != null) {
        return (ActivityFavoriteAndBookBinding)redirector.redirect((short)5, rootView);
    }
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block with id holding the ID just tried. The return at the
    // block's end is reached only when all nine lookups find a view.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancle_favorite;
      TextView cancleFavorite = rootView.findViewById(id);
      if (cancleFavorite == null) {
        break missingId;
      }

      id = R.id.edit_action_container;
      LinearLayout editActionContainer = rootView.findViewById(id);
      if (editActionContainer == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nav_bar_list;
      RecyclerView navBarList = rootView.findViewById(id);
      if (navBarList == null) {
        break missingId;
      }

      id = R.id.operation_view_pager;
      SSViewPager operationViewPager = rootView.findViewById(id);
      if (operationViewPager == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title_ll;
      RelativeLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityFavoriteAndBookBinding((RelativeLayout) rootView, backBtn, cancleFavorite,
          editActionContainer, editBtn, line, navBarList, operationViewPager, selectAll, titleLl);
    }
    // Example: if back_btn is found but cancle_favorite is not, id still holds
    // R.id.cancle_favorite, and the message ends with that ID's resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
