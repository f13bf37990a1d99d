/*
 * Binds the item_follow_actor_tab layout, whose RelativeLayout root also serves as the container
 * view, to typed fields for it and three child views. Both inflate overloads end in bind, which
 * finds divider, nav_bar and nav_bar_iv by id and passes them to the constructor. Every method
 * first hands the call to a redirector from PatchRedirectCenter when one is returned for its
 * index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemFollowActorTabBinding implements ViewBinding {
  /**
   * The same object as container when built through bind; getRoot and getRoot_2 both return it.
   */
  @NonNull
  public RelativeLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself here.
   */
  @NonNull
  public RelativeLayout container;

  @NonNull
  public View divider;

  @NonNull
  public TextView navBar;

  @NonNull
  public LiteImageView navBarIv;

  public ItemFollowActorTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull View divider, @NonNull TextView navBar,
      @NonNull LiteImageView navBarIv) {
    // When a redirector takes the constructor call, the fields are left null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1259, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, divider, navBar, navBarIv);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.navBar = navBar;
    this.navBarIv = navBarIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1259, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1259, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFollowActorTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1259, (short) 3);
    if (redirector != null) {
      return (ItemFollowActorTabBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowActorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Index 4; the arguments go to the redirector in one Object array, with the flag boxed.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1259, (short) 4);
    if (redirector != null) {
      return (ItemFollowActorTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is given only for layout params. With attachToParent true, the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_actor_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowActorTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1259, (short) 5);
    if (redirector != null) {
      return (ItemFollowActorTabBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a break, id holds the id of the first lookup that returned null, checked in the order
    // divider, nav_bar, nav_bar_iv.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException before any missing view is reported.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      TextView navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nav_bar_iv;
      LiteImageView navBarIv = rootView.findViewById(id);
      if (navBarIv == null) {
        break missingId;
      }

      return new ItemFollowActorTabBinding((RelativeLayout) rootView, container, divider, navBar,
          navBarIv);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
