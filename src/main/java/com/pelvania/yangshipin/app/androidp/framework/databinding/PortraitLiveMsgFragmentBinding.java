/*
 * Binds the views of the portrait live message fragment layout to typed fields so callers can use
 * them without looking each one up. Callers normally start with inflate, which inflates the layout
 * and hands its root to bind. bind finds each required child by id, fails on the first one
 * missing, and passes them all to the constructor. Every method first asks PatchRedirectCenter for
 * a redirector under a fixed class number and its own method index. When a redirector is returned,
 * the call goes to it and the method's own body is skipped.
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
import com.tencent.videolite.android.basiccomponent.ui.HideEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.portraitlive.view.PortImpRecyclerView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveHostTopView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveNoticeView;
import com.tencent.videolite.android.business.videolive.view.BottomPopupWindowView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsViewGroup;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class PortraitLiveMsgFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRootLayout and getRoot; bind fills it from the
   * same view as the root field, so both hold one object.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public BottomPopupWindowView bottomPopupWindow;

  @NonNull
  public TextView commentTips;

  @NonNull
  public HideEmptyView emptyInclude;

  @NonNull
  public PortraitLiveHostTopView liveHostTop;

  @NonNull
  public LiveBuySingleVipView liveVip;

  @NonNull
  public LoadingFlashView loadingInclude;

  @NonNull
  public LinearLayout portraitMsgTopContainer;

  @NonNull
  public PortraitLiveNoticeView portraitNoticeLayout;

  /**
   * Not looked up by id: bind casts the given root view itself into this field, so it is the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public RelativeLayout root;

  @NonNull
  public PortImpRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public LiveVisitTipsViewGroup userEnterRoomTipView;

  public PortraitLiveMsgFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomPopupWindowView bottomPopupWindow, @NonNull TextView commentTips,
      @NonNull HideEmptyView emptyInclude, @NonNull PortraitLiveHostTopView liveHostTop,
      @NonNull LiveBuySingleVipView liveVip, @NonNull LoadingFlashView loadingInclude,
      @NonNull LinearLayout portraitMsgTopContainer,
      @NonNull PortraitLiveNoticeView portraitNoticeLayout, @NonNull RelativeLayout root,
      @NonNull PortImpRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull LiveVisitTipsViewGroup userEnterRoomTipView) {
    // Index 1 is the constructor's slot; when a redirector exists it receives this instance plus
    // all thirteen views, and the field assignments below do not run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1795, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bottomPopupWindow, commentTips, emptyInclude,
          liveHostTop, liveVip, loadingInclude, portraitMsgTopContainer, portraitNoticeLayout, root,
          swipeTarget, swipeToLoadLayout, userEnterRoomTipView);
      return;
    }
    this.rootView = rootView;
    this.bottomPopupWindow = bottomPopupWindow;
    this.commentTips = commentTips;
    this.emptyInclude = emptyInclude;
    this.liveHostTop = liveHostTop;
    this.liveVip = liveVip;
    this.loadingInclude = loadingInclude;
    this.portraitMsgTopContainer = portraitMsgTopContainer;
    this.portraitNoticeLayout = portraitNoticeLayout;
    this.root = root;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.userEnterRoomTipView = userEnterRoomTipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1795, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout instead of reading the field, so a redirector registered for
    // getRootLayout (index 2) also decides what getRoot returns.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1795, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitLiveMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1795, (short) 3);
    if (redirector != null) {
      return (PortraitLiveMsgFragmentBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses no parent and no attaching, so the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitLiveMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1795, (short) 4);
    if (redirector != null) {
      // The flag is boxed so all three arguments fit the single Object[] the redirector takes.
      return (PortraitLiveMsgFragmentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing the parent lets the inflater build layout params for the root, while attach stays
    // false so inflate returns the layout root rather than the parent; bind must receive that
    // root.
    View root = inflater.inflate(R.layout.portrait_live_msg_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitLiveMsgFragmentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1795, (short) 5);
    if (redirector != null) {
      return (PortraitLiveMsgFragmentBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the id of the lookup in progress; a failed lookup leaves the block with this still
    // set, so the error names exactly that view.
    int id;
    // Required views are looked up in the order below, and the first null result breaks out of
    // this block; the constructor runs only when every lookup succeeds.
    missingId: {
      id = R.id.bottom_popup_window;
      BottomPopupWindowView bottomPopupWindow = rootView.findViewById(id);
      if (bottomPopupWindow == null) {
        break missingId;
      }

      id = R.id.comment_tips;
      TextView commentTips = rootView.findViewById(id);
      if (commentTips == null) {
        break missingId;
      }

      id = R.id.empty_include;
      HideEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.live_host_top;
      PortraitLiveHostTopView liveHostTop = rootView.findViewById(id);
      if (liveHostTop == null) {
        break missingId;
      }

      id = R.id.live_vip;
      LiveBuySingleVipView liveVip = rootView.findViewById(id);
      if (liveVip == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingFlashView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.portrait_msg_top_container;
      LinearLayout portraitMsgTopContainer = rootView.findViewById(id);
      if (portraitMsgTopContainer == null) {
        break missingId;
      }

      id = R.id.portrait_notice_layout;
      PortraitLiveNoticeView portraitNoticeLayout = rootView.findViewById(id);
      if (portraitNoticeLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, unless an earlier lookup has already failed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.swipe_target;
      PortImpRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.user_enter_room_tip_view;
      LiveVisitTipsViewGroup userEnterRoomTipView = rootView.findViewById(id);
      if (userEnterRoomTipView == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; it is the same object already stored in
      // root.
      return new PortraitLiveMsgFragmentBinding((RelativeLayout) rootView, bottomPopupWindow,
          commentTips, emptyInclude, liveHostTop, liveVip, loadingInclude, portraitMsgTopContainer,
          portraitNoticeLayout, root, swipeTarget, swipeToLoadLayout, userEnterRoomTipView);
    }
    // getResourceName gives the full package:type/entry name; for example, if comment_tips is
    // absent, id still holds R.id.comment_tips and the message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
