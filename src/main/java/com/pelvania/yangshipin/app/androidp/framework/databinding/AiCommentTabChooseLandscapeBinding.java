/*
 * Binds the views of the ai_comment_tab_choose_landscape layout. It looks up the same four ids as
 * the portrait binding: action_recyclerview, cancel_button, dialog_layout and outside_layout,
 * under a RelativeLayout root. The landscape layout must therefore declare all of them with the
 * same view types. The inflate methods build the layout and pass it to bind, which returns the
 * binding or throws NullPointerException naming the first id not found. Each method first asks
 * PatchRedirectCenter for a redirector under key 1029 and, if one is returned, returns the
 * redirector's result.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AiCommentTabChooseLandscapeBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView actionRecyclerview;

  @NonNull
  public TextView cancelButton;

  @NonNull
  public LinearLayout dialogLayout;

  @NonNull
  public LinearLayout outsideLayout;

  /**
   * Assigns the five views as given; the non-null contract is met only when instances come from
   * bind.
   */
  public AiCommentTabChooseLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionRecyclerview, @NonNull TextView cancelButton,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout outsideLayout) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, actionRecyclerview, cancelButton, dialogLayout,
          outsideLayout);
      return;
    }
    this.rootView = rootView;
    this.actionRecyclerview = actionRecyclerview;
    this.cancelButton = cancelButton;
    this.dialogLayout = dialogLayout;
    this.outsideLayout = outsideLayout;
  }

  /**
   * Gives back the root RelativeLayout that inflate or bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AiCommentTabChooseLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 3);
    if (redirector != null) {
      return (AiCommentTabChooseLandscapeBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCommentTabChooseLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 4);
    if (redirector != null) {
      // Arguments are packed into an Object array with the boolean boxed, in the order inflater,
      // parent, attachToParent.
      return (AiCommentTabChooseLandscapeBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches directly; the addView below does it only when asked, and throws
    // NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.ai_comment_tab_choose_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCommentTabChooseLandscapeBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1029, (short) 5);
    if (redirector != null) {
      return (AiCommentTabChooseLandscapeBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // The id variable is updated before each lookup, so after a break it names the first missing
    // view. For example, a layout lacking only cancel_button reports R.id.cancel_button, and the
    // last two ids are never searched.
    missingId: {
      id = R.id.action_recyclerview;
      RecyclerView actionRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (actionRecyclerview == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = (LinearLayout) rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.outside_layout;
      LinearLayout outsideLayout = (LinearLayout) rootView.findViewById(id);
      if (outsideLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to succeed; a mismatch throws
      // ClassCastException rather than the missing-view error.
      return new AiCommentTabChooseLandscapeBinding((RelativeLayout) rootView, actionRecyclerview,
          cancelButton, dialogLayout, outsideLayout);
    }
    // Only a break reaches here; the resource name of the last id tried goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
