/*
 * Binds the item_game_commentary_tab_position layout: a FrameLayout root with one required
 * TextView, speed_text. The one-argument inflate calls the three-argument inflate. That one
 * inflates the layout, optionally adds it to a parent, and hands the view to bind. bind checks for
 * the child and calls the constructor. Every method can be taken over by a patch redirector,
 * looked up by this class's number and a per-method index. On that path the method returns the
 * patch's result and does nothing else.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemGameCommentaryTabPositionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to this type.
   */
  @NonNull
  public FrameLayout rootView;

  /**
   * Text view with id speed_text, found under the root by bind.
   */
  @NonNull
  public TextView speedText;

  public ItemGameCommentaryTabPositionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView speedText) {
    // A registered hotfix patch may take over each call of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, speedText);
      // The patch has handled construction, so the assignments below are skipped.
      return;
    }
    this.rootView = rootView;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates so that a patch on getRoot_2 also affects getRoot.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGameCommentaryTabPositionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 3);
    if (redirector != null) {
      return (ItemGameCommentaryTabPositionBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentaryTabPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 4);
    if (redirector != null) {
      return (ItemGameCommentaryTabPositionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps the add under this method's control while a non-null parent still shapes
    // the root's layout params. The addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_game_commentary_tab_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if speed_text is missing from the inflated view.
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentaryTabPositionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 5);
    if (redirector != null) {
      return (ItemGameCommentaryTabPositionBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A missing view breaks out of this block, with id still set to its id for the error message
    // below.
    missingId: {
      id = R.id.speed_text;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      // Reached only when speed_text was found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemGameCommentaryTabPositionBinding((FrameLayout) rootView, speedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
