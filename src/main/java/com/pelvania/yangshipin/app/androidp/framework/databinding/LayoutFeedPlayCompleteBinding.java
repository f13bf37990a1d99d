/*
 * Holds typed references to the views of layout_feed_play_complete, whose root is a
 * RelativeLayout. inflate builds the tree and calls bind, which finds five required descendants by
 * ID. bind then passes the cast root twice, as rootView_ and as rootView, to the constructor.
 * getRoot_2 and getRoot return rootView_. Each method first checks PatchRedirectCenter under 1548
 * with its own short index and delegates to any redirector returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.AccountInfoView;
import com.tencent.videolite.android.business.framework.ui.list.IconListView;

public final class LayoutFeedPlayCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot_2; after bind it is the same object as rootView below.
   */
  @NonNull
  public RelativeLayout rootView_;

  @NonNull
  public AccountInfoView accountInfoView;

  @NonNull
  public TextView fullVersionTitle;

  @NonNull
  public IconListView iconList;

  @NonNull
  public LinearLayout replay;

  /**
   * Set from the same cast root as rootView_ when built by bind; the constructor itself accepts
   * two separate values.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView shareTips;

  public LayoutFeedPlayCompleteBinding(@NonNull RelativeLayout rootView_,
      @NonNull AccountInfoView accountInfoView, @NonNull TextView fullVersionTitle,
      @NonNull IconListView iconList, @NonNull LinearLayout replay,
      @NonNull RelativeLayout rootView, @NonNull TextView shareTips) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1548, (short) 1);
    if (_redirector != null) {
        _redirector.redirect((short) 1, this, rootView_, accountInfoView, fullVersionTitle, iconList, replay,
            rootView, shareTips);
        return;
    }
    this.rootView_ = rootView_;
    this.accountInfoView = accountInfoView;
    this.fullVersionTitle = fullVersionTitle;
    this.iconList = iconList;
    this.replay = replay;
    this.rootView = rootView;
    this.shareTips = shareTips;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1548, (short) 2);
    if (_redirector != null) {
        return (RelativeLayout)_redirector.redirect((short) 2, (Object)this);
    }
    // Returns rootView_, not rootView, so code that builds this binding directly decides the root
    // through the first constructor argument.
    return rootView_;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1548, (short) 6);
    if (_redirector != null) {
        return (View)_redirector.redirect((short) 6, (Object)this);
    }
    return getRoot_2();
  }

  @NonNull
  public static LayoutFeedPlayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1548, (short) 3);
    if (_redirector != null) {
        return (LayoutFeedPlayCompleteBinding)_redirector.redirect((short) 3, (Object)inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedPlayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1548, (short) 4);
    if (_redirector != null) {
        return (LayoutFeedPlayCompleteBinding)_redirector.redirect((short) 4, (Object)inflater, (Object)parent, (Object)attachToParent);
    }
    // Inflated without attaching so the layout root itself comes back; addView below attaches it
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_play_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedPlayCompleteBinding bind(@NonNull View rootView) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1548, (short) 5);
    if (_redirector != null) {
        return (LayoutFeedPlayCompleteBinding)_redirector.redirect((short) 5, (Object)rootView);
    }
    // Keeps the ID of the lookup in progress so the message after the block names the one that
    // failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view; if replay is missing, id
      // holds R.id.replay and share_tips is never searched.
      id = R.id.account_info_view;
      AccountInfoView accountInfoView = (AccountInfoView) rootView.findViewById(id);
      if (accountInfoView == null) {
        break missingId;
      }

      id = R.id.full_version_title;
      TextView fullVersionTitle = (TextView) rootView.findViewById(id);
      if (fullVersionTitle == null) {
        break missingId;
      }

      id = R.id.icon_list;
      IconListView iconList = (IconListView) rootView.findViewById(id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.replay;
      LinearLayout replay = (LinearLayout) rootView.findViewById(id);
      if (replay == null) {
        break missingId;
      }

      // The root is cast before share_tips is looked up, so a root that is not a RelativeLayout
      // throws ClassCastException here even when share_tips is also absent.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.share_tips;
      TextView shareTips = (TextView) rootView.findViewById(id);
      if (shareTips == null) {
        break missingId;
      }

      // rootView_ fills both root parameters, so rootView_ and rootView refer to one view.
      return new LayoutFeedPlayCompleteBinding(rootView_, accountInfoView,
          fullVersionTitle, iconList, replay, rootView_, shareTips);
    }
    // getResourceName turns the failing ID into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
