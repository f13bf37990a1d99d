/*
 * Binds the audio_program_choose layout, a RelativeLayout root holding a RecyclerView, a close
 * button and three LinearLayouts, all kept as public fields. The inflate overloads create the tree
 * and pass the root to bind. bind finds each child by ID, throws a NullPointerException naming the
 * first one it cannot find, and casts the root only when it builds the binding. Every method first
 * queries PatchRedirectCenter with class key 1034 and its own index; a redirector, when present,
 * provides the result in place of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AudioProgramChooseBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is never looked up by ID; bind passes the root view it was
   * given, cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView actionRecyclerview;

  @NonNull
  public ImageView closeButton;

  @NonNull
  public LinearLayout dialogLayout;

  @NonNull
  public LinearLayout outsideLayout;

  @NonNull
  public LinearLayout topContainer;

  public AudioProgramChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionRecyclerview, @NonNull ImageView closeButton,
      @NonNull LinearLayout dialogLayout, @NonNull LinearLayout outsideLayout,
      @NonNull LinearLayout topContainer) {
    // A hotfix patch, when installed, takes over each method here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1034, (short) 1);
    if (redirector != null) {
      // With a patch installed, none of the six fields is assigned by this body.
      redirector.redirect((short) 1, this, rootView, actionRecyclerview, closeButton, dialogLayout,
          outsideLayout, topContainer);
      return;
    }
    this.rootView = rootView;
    this.actionRecyclerview = actionRecyclerview;
    this.closeButton = closeButton;
    this.dialogLayout = dialogLayout;
    this.outsideLayout = outsideLayout;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1034, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Unpatched, the result comes from getRoot_2, which a patch at index 2 can still replace.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1034, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AudioProgramChooseBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1034, (short) 3);
    if (redirector != null) {
      return (AudioProgramChooseBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioProgramChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1034, (short) 4);
    if (redirector != null) {
      return (AudioProgramChooseBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so the returned view is always the layout root; the manual attach
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.audio_program_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioProgramChooseBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1034, (short) 5);
    if (redirector != null) {
      return (AudioProgramChooseBinding) redirector.redirect((short) 5, rootView);
    }
    // Holds the ID of the current lookup, so the throw after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, and the five lookups run in this
      // order, stopping at the first miss.
      id = R.id.action_recyclerview;
      RecyclerView actionRecyclerview = rootView.findViewById(id);
      if (actionRecyclerview == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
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

      id = R.id.top_container;
      LinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all five children are found, so a missing child
      // is reported before a wrongly typed root would raise a ClassCastException.
      return new AudioProgramChooseBinding((RelativeLayout) rootView, actionRecyclerview,
          closeButton, dialogLayout, outsideLayout, topContainer);
    }
    // Example: if action_recyclerview and close_button are found but dialog_layout is not, id is
    // R.id.dialog_layout, and its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
