/*
 * Binds the news7x24_hour_list_view layout to typed references: a ConstraintLayout root with a
 * background FrameLayout and LiteImageView, a border View, a NewsIndicatorView and a ViewPager2.
 * inflate produces the root and hands it to bind, bind resolves the children and constructs the
 * binding, and getRoot returns the stored root. Each method first consults
 * PatchRedirectCenter.getRedirector with key 1640 and its own index, and if a redirector is
 * returned it delegates the whole call to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.news7x24.NewsIndicatorView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class News7x24HourListViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root rather than looking up a child id.
   */
  @NonNull
  public ConstraintLayout clContainer;

  @NonNull
  public FrameLayout flBg;

  @NonNull
  public LiteImageView livBg;

  @NonNull
  public View vBorder;

  @NonNull
  public NewsIndicatorView vIndicator;

  @NonNull
  public ViewPager2 vp2Container;

  public News7x24HourListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flBg,
      @NonNull LiteImageView livBg, @NonNull View vBorder, @NonNull NewsIndicatorView vIndicator,
      @NonNull ViewPager2 vp2Container) {
    // A redirected call leaves all seven fields unassigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1640, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, clContainer, flBg, livBg, vBorder, vIndicator,
          vp2Container);
      return;
    }
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flBg = flBg;
    this.livBg = livBg;
    this.vBorder = vBorder;
    this.vIndicator = vIndicator;
    this.vp2Container = vp2Container;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1640, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Routes through getRoot_2, so the View-typed and the ConstraintLayout-typed accessors both
    // resolve to the same rootView field.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1640, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static News7x24HourListViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1640, (short) 3);
    if (redirector != null) {
      return (News7x24HourListViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static News7x24HourListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1640, (short) 4);
    if (redirector != null) {
      return (News7x24HourListViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates detached and adds to parent afterwards. With attachToRoot true, inflate would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.news7x24_hour_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static News7x24HourListViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1640, (short) 5);
    if (redirector != null) {
      return (News7x24HourListViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException before
      // any id lookup and never reaches the missing-view message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. The first null ends the block with id naming that view.
      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.liv_bg;
      LiteImageView livBg = rootView.findViewById(id);
      if (livBg == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = rootView.findViewById(id);
      if (vBorder == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      NewsIndicatorView vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.vp2_container;
      ViewPager2 vp2Container = rootView.findViewById(id);
      if (vp2Container == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clContainer.
      return new News7x24HourListViewBinding((ConstraintLayout) rootView, clContainer, flBg, livBg,
          vBorder, vIndicator, vp2Container);
    }
    // Only reached after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
