/*
 * Binds the video selection layout, a RelativeLayout root with a title row, a back button and a
 * RecyclerView list, to typed public fields. The inflate methods inflate the layout resource and
 * hand the root to bind. bind finds each child by id in a fixed order and then builds the binding;
 * a missing child ends in a NullPointerException carrying its resource name. The constructor and
 * each method first fetch a redirector for this class key and their own index. If one exists, they
 * delegate the call to it and skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutVideoSelectBinding implements ViewBinding {
  @NonNull
  public ImageView backBtn;

  @NonNull
  public RecyclerView navBarList;

  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RelativeLayout titleLl;

  public LayoutVideoSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView navBarList, @NonNull RelativeLayout titleLl) {
    // A redirector at index 1 gets this plus the root and three child views, and the assignments
    // below are then not run by this constructor.
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16607, (short) 1);
    if ($redirector != null) {
      $redirector.redirect((short) 1, this, rootView, backBtn, navBarList, titleLl);
    } else {
      this.rootView = rootView;
      this.backBtn = backBtn;
      this.navBarList = navBarList;
      this.titleLl = titleLl;
    }
  }

  @NonNull
  public RelativeLayout getRootView() {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16607, (short) 2);
    if ($redirector != null) {
      return (RelativeLayout) $redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16607, (short) 6);
    if ($redirector != null) {
      return (View) $redirector.redirect((short) 6, this);
    }
    // Goes through getRootView, so the index 2 redirector lookup also applies to calls made
    // through the ViewBinding interface.
    return getRootView();
  }

  @NonNull
  public static LayoutVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16607, (short) 3);
    if ($redirector != null) {
      return (LayoutVideoSelectBinding) $redirector.redirect((short) 3, inflater);
    }
    // The single-argument form inflates detached, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16607, (short) 4);
    if ($redirector != null) {
      return (LayoutVideoSelectBinding) $redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false and then calling addView keeps the return value as the inflated
    // root rather than the parent. Passing attach true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSelectBinding bind(@NonNull View rootView) {
    IPatchRedirector $redirector = PatchRedirectCenter.getRedirector(16607, (short) 5);
    if ($redirector != null) {
      return (LayoutVideoSelectBinding) $redirector.redirect((short) 5, rootView);
    }
    // Lookups run back_btn, nav_bar_list, title_ll in that order. id tracks the current one, so
    // the exception after the block names the first view not found; for example, a missing
    // nav_bar_list is reported even if title_ll is missing too.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.nav_bar_list;
      RecyclerView navBarList = rootView.findViewById(R.id.nav_bar_list);
      if (navBarList == null) {
        break missingId;
      }

      id = R.id.title_ll;
      RelativeLayout titleLl = rootView.findViewById(R.id.title_ll);
      if (titleLl == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout for this cast to succeed.
      return new LayoutVideoSelectBinding((RelativeLayout) rootView, backBtn, navBarList, titleLl);
    }
    // getResourceName expands the stored id into its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
