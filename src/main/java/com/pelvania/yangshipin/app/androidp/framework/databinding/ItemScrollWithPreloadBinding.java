/*
 * Binds the item_scroll_with_preload layout, whose root is a CommentBgView that also serves as
 * containerBg and must contain a ReboundLayout and a HorizontallyFilePagerRecycleView. inflate
 * builds the layout unattached, optionally adds it to a parent, and hands the root to bind. bind
 * resolves the two children by ID and throws a NullPointerException naming the first one missing.
 * Every member first asks PatchRedirectCenter for a redirector and, when one is returned, uses its
 * result instead of running the body.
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
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.feed.HorizontallyFilePagerRecycleView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemScrollWithPreloadBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public CommentBgView containerBg;

  @NonNull
  public ReboundLayout reboundLayout;

  @NonNull
  public HorizontallyFilePagerRecycleView scrollRecyclerView;

  public ItemScrollWithPreloadBinding(@NonNull CommentBgView rootView,
      @NonNull CommentBgView containerBg, @NonNull ReboundLayout reboundLayout,
      @NonNull HorizontallyFilePagerRecycleView scrollRecyclerView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 1);
    // Under a redirect the four fields are not assigned here and stay null unless the redirector
    // sets them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, containerBg, reboundLayout, scrollRecyclerView);
      return;
    }
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.reboundLayout = reboundLayout;
    this.scrollRecyclerView = scrollRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating keeps getRoot and getRoot_2 returning the same view unless getRoot itself is
    // redirected.
    return getRoot_2();
  }

  @NonNull
  public CommentBgView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemScrollWithPreloadBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 3);
    if (redirector != null) {
      return (ItemScrollWithPreloadBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollWithPreloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 4);
    if (redirector != null) {
      return (ItemScrollWithPreloadBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated unattached so that attaching is decided separately; attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_scroll_with_preload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollWithPreloadBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 5);
    if (redirector != null) {
      return (ItemScrollWithPreloadBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // instead of reaching the missing-ID path.
      CommentBgView containerBg = (CommentBgView) rootView;

      // id tracks the current lookup; example: if rebound_layout is found but scroll_recycler_view
      // is not, the break leaves id at R.id.scroll_recycler_view and the message names it.
      id = R.id.rebound_layout;
      ReboundLayout reboundLayout = rootView.findViewById(id);
      if (reboundLayout == null) {
        break missingId;
      }

      id = R.id.scroll_recycler_view;
      HorizontallyFilePagerRecycleView scrollRecyclerView = rootView.findViewById(id);
      if (scrollRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is passed twice, as rootView and
      // containerBg.
      return new ItemScrollWithPreloadBinding((CommentBgView) rootView, containerBg, reboundLayout,
          scrollRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
