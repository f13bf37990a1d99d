/*
 * Binds the item_select_cover layout, whose FrameLayout root serves as the container around a
 * LiteImageView and a plain View. inflate builds the view tree and passes its root to bind. bind
 * looks up the two children by id, builds the binding, and throws if either child is missing.
 * Before running its own body, each method asks PatchRedirectCenter for a redirector and returns
 * that redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSelectCoverBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public FrameLayout container;

  @NonNull
  public LiteImageView coverSmall;

  /**
   * Kept as a plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public View coverUnselect;

  public ItemSelectCoverBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LiteImageView coverSmall, @NonNull View coverUnselect) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(398, (short) 1);
    if (redirector != null) {
      // When the redirector takes the call, the four assignments below do not run.
      redirector.redirect((short) 1, this, rootView, container, coverSmall, coverUnselect);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.coverSmall = coverSmall;
    this.coverUnselect = coverUnselect;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(398, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to the typed getter, so both getRoot and getRoot_2 consult their own redirector
    // index.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(398, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSelectCoverBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(398, (short) 3);
    if (redirector != null) {
      return (ItemSelectCoverBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(398, (short) 4);
    if (redirector != null) {
      return (ItemSelectCoverBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating without attaching keeps the returned view as the layout root for bind. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.item_select_cover, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCoverBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(398, (short) 5);
    if (redirector != null) {
      return (ItemSelectCoverBinding) redirector.redirect((short) 5, rootView);
    }
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.cover_small;
      LiteImageView coverSmall = (LiteImageView) rootView.findViewById(id);
      if (coverSmall == null) {
        break missingId;
      }

      id = R.id.cover_unselect;
      // No cast is applied, so only absence of the id can fail this step.
      View coverUnselect = rootView.findViewById(id);
      if (coverUnselect == null) {
        break missingId;
      }

      return new ItemSelectCoverBinding((FrameLayout) rootView, container, coverSmall,
          coverUnselect);
    }
    // For example, if cover_small is found but cover_unselect is not, id holds
    // R.id.cover_unselect, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
