/*
 * Holds direct references to the views of the activity_plugin_dialog layout: a root RelativeLayout
 * and six children. inflate builds the view tree and passes its root to bind. bind can also be
 * called on an existing tree. It finds each child by ID and creates the object through the
 * constructor only when all six are found. Every member first asks PatchRedirectCenter for a
 * redirector under key 1008 and its own short index. When one is returned, the call is handed to
 * it and the local body is skipped.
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
import com.tencent.videolite.android.share.impl.AIShareCopyView;

public final class ActivityPluginDialogBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView actionRecyclerview;

  @NonNull
  public AIShareCopyView aiShareView;

  @NonNull
  public TextView cancelButton;

  @NonNull
  public LinearLayout dialogLayout;

  @NonNull
  public LinearLayout outsideLayout;

  @NonNull
  public RecyclerView shareRecyclerview;

  public ActivityPluginDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionRecyclerview, @NonNull AIShareCopyView aiShareView,
      @NonNull TextView cancelButton, @NonNull LinearLayout dialogLayout,
      @NonNull LinearLayout outsideLayout, @NonNull RecyclerView shareRecyclerview) {
    // The short index 1 here matches the one passed to redirect below. When a redirector exists,
    // the body returns before any field is assigned, so the fields are set only on the local path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1008, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, actionRecyclerview, aiShareView, cancelButton,
          dialogLayout, outsideLayout, shareRecyclerview);
      return;
    }
    this.rootView = rootView;
    this.actionRecyclerview = actionRecyclerview;
    this.aiShareView = aiShareView;
    this.cancelButton = cancelButton;
    this.dialogLayout = dialogLayout;
    this.outsideLayout = outsideLayout;
    this.shareRecyclerview = shareRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1008, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityPluginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1008, (short) 3);
    if (redirector != null) {
      return (ActivityPluginDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // Calls the three-argument inflate with a null parent and no attaching. The root comes back
    // detached, and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPluginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1008, (short) 4);
    if (redirector != null) {
      return (ActivityPluginDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false even when attaching. The inflater can still use parent to build the
    // root's layout params, while the addView below does the adding itself.
    View root = inflater.inflate(R.layout.activity_plugin_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPluginDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1008, (short) 5);
    if (redirector != null) {
      return (ActivityPluginDialogBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, if cancel_button is absent, the first two lookups succeed and id
    // holds R.id.cancel_button at the break. The exception message below then names that resource.
    missingId: {
      id = R.id.action_recyclerview;
      RecyclerView actionRecyclerview = rootView.findViewById(id);
      if (actionRecyclerview == null) {
        break missingId;
      }

      id = R.id.ai_share_view;
      AIShareCopyView aiShareView = rootView.findViewById(id);
      if (aiShareView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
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

      // This line is reached only when all six lookups are non-null. rootView must also be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ActivityPluginDialogBinding((RelativeLayout) rootView, actionRecyclerview,
          aiShareView, cancelButton, dialogLayout, outsideLayout, shareRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
