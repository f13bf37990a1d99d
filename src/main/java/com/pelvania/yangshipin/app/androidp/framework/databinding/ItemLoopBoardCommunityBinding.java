/*
 * Wraps the item_loop_board_community layout and holds its FrameLayout root, its view pager and
 * its indicator view. The root FrameLayout is also stored as container. inflate builds the view
 * tree from the layout, optionally adds it to a parent, and passes it to bind, which finds the two
 * children and calls the constructor. Every method first asks PatchRedirectCenter for a
 * redirector, using the key 1318 shared by the class and its own short index. When one is
 * returned, the call goes to that redirector and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.CommunityBoardIndicatorView;
import com.tencent.videolite.android.business.framework.ui.ImpressionLoopViewPager;

public final class ItemLoopBoardCommunityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public FrameLayout container;

  @NonNull
  public ImpressionLoopViewPager coverViewPager;

  @NonNull
  public CommunityBoardIndicatorView indicator;

  public ItemLoopBoardCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImpressionLoopViewPager coverViewPager,
      @NonNull CommunityBoardIndicatorView indicator) {
    // When the call is redirected, the constructor returns before assigning any field, so the
    // @NonNull fields stay null unless the redirector sets them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1318, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this, rootView, container, coverViewPager, indicator);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.coverViewPager = coverViewPager;
    this.indicator = indicator;
  }

  @NonNull
  public static ItemLoopBoardCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1318, (short)3);
    if (redirector != null) {
      return (ItemLoopBoardCommunityBinding)redirector.redirect((short)3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopBoardCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1318, (short)4);
    if (redirector != null) {
      return (ItemLoopBoardCommunityBinding)redirector.redirect((short)4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false, so LayoutInflater returns the layout root rather than the
    // parent, which only supplies layout params. Attaching is then done by hand. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_loop_board_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopBoardCommunityBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1318, (short)5);
    if (redirector != null) {
      return (ItemLoopBoardCommunityBinding)redirector.redirect((short)5, rootView);
    }
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the exception names the first missing view in lookup order. For example, if cover_view_pager
    // is found but indicator is not, the message ends with the resource name of R.id.indicator.
    missingId: {
      // The container is the root itself, so a root that is not a FrameLayout throws
      // ClassCastException here, before any lookup is made.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.cover_view_pager;
      ImpressionLoopViewPager coverViewPager = rootView.findViewById(id);
      if (coverViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CommunityBoardIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      return new ItemLoopBoardCommunityBinding((FrameLayout) rootView, container, coverViewPager,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1318, (short)2);
    if (redirector != null) {
      return (FrameLayout)redirector.redirect((short)2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1318, (short)6);
    if (redirector != null) {
      return (View)redirector.redirect((short)6, this);
    }
    // getRoot goes through getRoot_2, so while index 6 is not redirected, a redirector on index 2
    // still decides the returned view.
    return getRoot_2();
  }
}
