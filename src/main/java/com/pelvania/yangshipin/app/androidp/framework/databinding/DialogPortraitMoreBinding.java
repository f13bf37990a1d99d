/*
 * Binds the portrait "more" dialog layout, whose RelativeLayout root contains an AIShareCopyView,
 * two LinearLayouts, an ImageView, a title TextView and three RecyclerViews. inflate builds the
 * layout without attaching it during inflation and passes the root to bind. bind resolves all
 * eight children in a fixed order and throws on the first one not found. The constructor only
 * stores the views, so a binding made through bind holds the views found under that root. Every
 * method first checks PatchRedirectCenter for a redirector under this class's key and its own
 * index and, when one exists, hands the call over to it instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.share.impl.AIShareCopyView;

public final class DialogPortraitMoreBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind, kept so getRoot and getRoot_2 can return it.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public AIShareCopyView aiShareView;

  @NonNull
  public LinearLayout dialogLayout;

  @NonNull
  public ImageView ivDown;

  @NonNull
  public RecyclerView moreNormalRecyclerview;

  @NonNull
  public RecyclerView moreRecyclerview;

  @NonNull
  public LinearLayout outsideLayout;

  @NonNull
  public RecyclerView shareRecyclerview;

  @NonNull
  public TextView tvMoreTitle;

  public DialogPortraitMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AIShareCopyView aiShareView, @NonNull LinearLayout dialogLayout,
      @NonNull ImageView ivDown, @NonNull RecyclerView moreNormalRecyclerview,
      @NonNull RecyclerView moreRecyclerview, @NonNull LinearLayout outsideLayout,
      @NonNull RecyclerView shareRecyclerview, @NonNull TextView tvMoreTitle) {
    // Redirected construction passes the instance and all nine views along and leaves every field
    // unassigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1095, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, aiShareView, dialogLayout, ivDown,
          moreNormalRecyclerview, moreRecyclerview, outsideLayout, shareRecyclerview, tvMoreTitle);
      return;
    }
    this.rootView = rootView;
    this.aiShareView = aiShareView;
    this.dialogLayout = dialogLayout;
    this.ivDown = ivDown;
    this.moreNormalRecyclerview = moreNormalRecyclerview;
    this.moreRecyclerview = moreRecyclerview;
    this.outsideLayout = outsideLayout;
    this.shareRecyclerview = shareRecyclerview;
    this.tvMoreTitle = tvMoreTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Exposes the root as View for ViewBinding by delegating to getRoot_2, which returns rootView
    // with its RelativeLayout type.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1095, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1095, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogPortraitMoreBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1095, (short) 3);
    if (redirector != null) {
      return (DialogPortraitMoreBinding) redirector.redirect((short) 3, inflater);
    }
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPortraitMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1095, (short) 4);
    if (redirector != null) {
      return (DialogPortraitMoreBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps inflation from attaching the root; the addView below does it instead,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_portrait_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPortraitMoreBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1095, (short) 5);
    if (redirector != null) {
      return (DialogPortraitMoreBinding) redirector.redirect((short) 5, rootView);
    }
    // Each step stores the id before calling findViewById, so after a break id names the view that
    // was missing; with ai_share_view through more_recyclerview found but outside_layout absent,
    // the message names outside_layout.
    int id;
    missingId: {
      id = R.id.ai_share_view;
      AIShareCopyView aiShareView = rootView.findViewById(id);
      if (aiShareView == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.more_normal_recyclerview;
      RecyclerView moreNormalRecyclerview = rootView.findViewById(id);
      if (moreNormalRecyclerview == null) {
        break missingId;
      }

      id = R.id.more_recyclerview;
      RecyclerView moreRecyclerview = rootView.findViewById(id);
      if (moreRecyclerview == null) {
        break missingId;
      }

      id = R.id.outside_layout;
      LinearLayout outsideLayout = rootView.findViewById(id);
      if (outsideLayout == null) {
        break missingId;
      }

      id = R.id.share_recyclerview;
      RecyclerView shareRecyclerview = rootView.findViewById(id);
      if (shareRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView tvMoreTitle = rootView.findViewById(id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new DialogPortraitMoreBinding((RelativeLayout) rootView, aiShareView, dialogLayout,
          ivDown, moreNormalRecyclerview, moreRecyclerview, outsideLayout, shareRecyclerview,
          tvMoreTitle);
    }
    // Only reached via a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
