/*
 * Holds typed references to the views of layout_edit_dlna_device_dialog so callers need not look
 * each one up. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds six required child views by ID and hands them, with the root, to the
 * constructor. getRoot and getRoot_2 return that root. Every method first asks PatchRedirectCenter
 * for a redirector under 1546 and its own short index; when one is returned, the call goes to it
 * and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.view.EditTextWithScrollView;
import com.tencent.videolite.android.component.player.common.ui.DlnaColorSelectView;

public final class LayoutEditDlnaDeviceDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores here the view it was given, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  public LinearLayoutCompat rootView;

  @NonNull
  public Button addComment;

  @NonNull
  public DlnaColorSelectView colorListView;

  @NonNull
  public EditTextWithScrollView comment;

  @NonNull
  public RelativeLayout commentLl;

  @NonNull
  public NestedScrollView commentScroll;

  @NonNull
  public TextView moreCommentNum;

  public LayoutEditDlnaDeviceDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button addComment, @NonNull DlnaColorSelectView colorListView,
      @NonNull EditTextWithScrollView comment, @NonNull RelativeLayout commentLl,
      @NonNull NestedScrollView commentScroll, @NonNull TextView moreCommentNum) {
    // A non-null redirector receives this object and every argument, and the early return means
    // none of the fields below are assigned here.
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1546, (short) 1);
    if (_redirector != null) {
        _redirector.redirect((short) 1, this, rootView, addComment, colorListView, comment, commentLl,
            commentScroll, moreCommentNum);
        return;
    }
    this.rootView = rootView;
    this.addComment = addComment;
    this.colorListView = colorListView;
    this.comment = comment;
    this.commentLl = commentLl;
    this.commentScroll = commentScroll;
    this.moreCommentNum = moreCommentNum;
  }

  /**
   * Returns the root with its concrete LinearLayoutCompat type, while getRoot exposes the same
   * object as a plain View for ViewBinding.
   */
  @NonNull
  public LinearLayoutCompat getRoot_2() {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1546, (short) 2);
    if (_redirector != null) {
        return (LinearLayoutCompat)_redirector.redirect((short) 2, (Object)this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1546, (short) 6);
    if (_redirector != null) {
        return (View)_redirector.redirect((short) 6, (Object)this);
    }
    // With no redirector at index 6, this falls through to getRoot_2, so a redirector at index 2
    // also decides what getRoot returns.
    return getRoot_2();
  }

  @NonNull
  public static LayoutEditDlnaDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1546, (short) 3);
    if (_redirector != null) {
        return (LayoutEditDlnaDeviceDialogBinding)_redirector.redirect((short) 3, (Object)inflater);
    }
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditDlnaDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1546, (short) 4);
    if (_redirector != null) {
        return (LayoutEditDlnaDeviceDialogBinding)_redirector.redirect((short) 4, (Object)inflater, (Object)parent, (Object)attachToParent);
    }
    // The parent is passed only so the root's layout attributes become layout params for it;
    // attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_edit_dlna_device_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditDlnaDeviceDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1546, (short) 5);
    if (_redirector != null) {
        return (LayoutEditDlnaDeviceDialogBinding)_redirector.redirect((short) 5, (Object)rootView);
    }
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first view not found ends the search; for example,
      // with add_comment present but color_list_view absent, id is R.id.color_list_view when the
      // block is left.
      id = R.id.add_comment;
      Button addComment = (Button) rootView.findViewById(id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.color_list_view;
      DlnaColorSelectView colorListView = (DlnaColorSelectView) rootView.findViewById(id);
      if (colorListView == null) {
        break missingId;
      }

      id = R.id.comment;
      EditTextWithScrollView comment = (EditTextWithScrollView) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_ll;
      RelativeLayout commentLl = (RelativeLayout) rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.comment_scroll;
      NestedScrollView commentScroll = (NestedScrollView) rootView.findViewById(id);
      if (commentScroll == null) {
        break missingId;
      }

      id = R.id.more_comment_num;
      TextView moreCommentNum = (TextView) rootView.findViewById(id);
      if (moreCommentNum == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new LayoutEditDlnaDeviceDialogBinding((LinearLayoutCompat) rootView, addComment,
          colorListView, comment, commentLl, commentScroll, moreCommentNum);
    }
    // getResourceName gives the package:type/name form of the failing ID, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
