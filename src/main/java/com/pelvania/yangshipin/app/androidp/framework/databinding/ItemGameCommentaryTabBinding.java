/*
 * Wraps the item_game_commentary_tab layout, whose root view is itself a
 * GameCommentaryTabItemView, so the binding looks up no children. Callers either inflate the
 * layout with inflate, which passes the new view on to bind, or pass an existing view straight to
 * bind, which then builds the instance through the constructor. Each method first asks
 * PatchRedirectCenter for a redirector, keyed by this class's number and the method's own index.
 * When a redirector is found, its result is returned and the rest of the body is skipped.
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
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabItemView;

public final class ItemGameCommentaryTabBinding implements ViewBinding {
  @NonNull
  public GameCommentaryTabItemView rootView;

  @NonNull
  public GameCommentaryTabItemView tabItemView;

  public ItemGameCommentaryTabBinding(@NonNull GameCommentaryTabItemView rootView,
      @NonNull GameCommentaryTabItemView tabItemView) {
    // A registered hotfix patch may take over each call of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 1);
    if (redirector != null) {
      // The body below is skipped, so both fields stay null unless the patch sets them.
      redirector.redirect((short) 1, this, rootView, tabItemView);
      return;
    }
    this.rootView = rootView;
    this.tabItemView = tabItemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 checks its own redirector, so either index can be patched on its own.
    return getRoot_2();
  }

  @NonNull
  public GameCommentaryTabItemView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 2);
    if (redirector != null) {
      return (GameCommentaryTabItemView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGameCommentaryTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 3);
    if (redirector != null) {
      return (ItemGameCommentaryTabBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentaryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 4);
    if (redirector != null) {
      return (ItemGameCommentaryTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The view is inflated with attach set to false and added by addView below, so a given parent
    // still supplies the root's layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_game_commentary_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentaryTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1303, (short) 5);
    if (redirector != null) {
      return (ItemGameCommentaryTabBinding) redirector.redirect((short) 5, rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tab item view is the root itself, so no lookup is done; a root of any other type fails
    // this cast with a ClassCastException.
    GameCommentaryTabItemView tabItemView = (GameCommentaryTabItemView) rootView;

    return new ItemGameCommentaryTabBinding((GameCommentaryTabItemView) rootView, tabItemView);
  }
}
