/*
 * Binds the views of the fragment_circle_detail layout, whose root is a LinearLayout, to typed
 * public fields. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up seven child views by id and passes them, with the root, to the constructor, and getRoot
 * later returns that root. Every method first asks PatchRedirectCenter for a redirector under this
 * class's shared number and its own index; when one is returned, the call goes to it and the rest
 * of the body is skipped. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.circlepage.ui.widget.CommentBoxView;
import com.tencent.videolite.android.business.circlepage.ui.widget.PostDetailPageToolBar;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentCircleDetailBinding implements ViewBinding {
  /**
   * Holds the same view bind received as its root, and getRoot returns it unless a redirector
   * answers instead.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public PostDetailPageToolBar circleToolBar;

  @NonNull
  public CommentBoxView commentBox;

  @NonNull
  public CommunityEmptyView emptyInclude;

  @NonNull
  public View headerSpaceView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  @NonNull
  public SwipeToLoadLayout swipeToLoadLayout;

  public FragmentCircleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PostDetailPageToolBar circleToolBar, @NonNull CommentBoxView commentBox,
      @NonNull CommunityEmptyView emptyInclude, @NonNull View headerSpaceView,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull ImpressionRecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    // Index 1 marks the constructor. A redirector receives this instance and all eight views, and
    // the early return leaves every field null unless the redirector assigns them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, circleToolBar, commentBox, emptyInclude,
          headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
      return;
    }
    // This runs only when no redirector is registered. bind calls the constructor only after every
    // lookup returned non-null, so along that path no field ends up null.
    this.rootView = rootView;
    this.circleToolBar = circleToolBar;
    this.commentBox = commentBox;
    this.emptyInclude = emptyInclude;
    this.headerSpaceView = headerSpaceView;
    this.loadingInclude = loadingInclude;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Index 2 marks getRoot. A redirector's result is cast to LinearLayout, so it must return one
    // or the cast throws.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 3);
    if (redirector != null) {
      return (FragmentCircleDetailBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent the root is neither attached nor given layout params from a container.
    // Callers that need either use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 4);
    if (redirector != null) {
      return (FragmentCircleDetailBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is passed so LayoutInflater can build the root's layout params from it. Attaching
    // is kept false here and done separately below, so the view handed to bind is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_circle_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleDetailBinding bind(@NonNull View rootView) {
    // Index 5 marks bind. With a redirector none of the lookups below run, so no missing view is
    // reported from here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 5);
    if (redirector != null) {
      return (FragmentCircleDetailBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the constructor call and falls
    // through to the throw with id still set to that view's id. The lookups run in a fixed order,
    // so only the first missing id is reported: if circle_tool_bar is found but comment_box is
    // not, id is R.id.comment_box and the message names that resource.
    missingId: {
      id = R.id.circle_tool_bar;
      PostDetailPageToolBar circleToolBar = rootView.findViewById(id);
      if (circleToolBar == null) {
        break missingId;
      }

      id = R.id.comment_box;
      CommentBoxView commentBox = rootView.findViewById(id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.empty_include;
      CommunityEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_to_load_layout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after every lookup succeeds.
      return new FragmentCircleDetailBinding((LinearLayout) rootView, circleToolBar, commentBox,
          emptyInclude, headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
