/*
 * Binds the item_game_commentary_tab_position_4land layout: a FrameLayout root that holds a
 * TextView with id speed_text. inflate creates the view and passes it to bind. bind finds the text
 * view and builds the binding through the constructor. bind also accepts a view that was inflated
 * elsewhere. Before its own body, each method checks for a patch redirector under this class's
 * number and the method's index; when one exists, the patch's result is returned instead.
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

public final class ItemGameCommentaryTabPosition4landBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TextView speedText;

  public ItemGameCommentaryTabPosition4landBinding(@NonNull FrameLayout rootView,
      @NonNull TextView speedText) {
    // A registered hotfix patch may take over each call of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, speedText);
      // Without this return the fields would be assigned again after the patch has handled the
      // call.
      return;
    }
    this.rootView = rootView;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same object as getRoot_2, widened to View as ViewBinding requires.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGameCommentaryTabPosition4landBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 3);
    if (redirector != null) {
      return (ItemGameCommentaryTabPosition4landBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent means no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentaryTabPosition4landBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 4);
    if (redirector != null) {
      return (ItemGameCommentaryTabPosition4landBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is left false here and done by addView below, so a given parent still supplies layout
    // params; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_game_commentary_tab_position_4land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentaryTabPosition4landBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 5);
    if (redirector != null) {
      return (ItemGameCommentaryTabPosition4landBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The labeled block lets a failed lookup break out to the error path while id still holds the
    // id that was not found.
    missingId: {
      id = R.id.speed_text;
      // Searches the root and its descendants for a view with this id.
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException even
      // when speed_text was found.
      return new ItemGameCommentaryTabPosition4landBinding((FrameLayout) rootView, speedText);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
