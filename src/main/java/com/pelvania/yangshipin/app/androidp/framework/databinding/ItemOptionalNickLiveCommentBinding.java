/*
 * Binds the nick live-comment item, whose LinearLayout root is both rootView and container and
 * holds one TextView with the live_comment id. inflate creates the item_optional_nick_live_comment
 * layout and passes its root to bind, which checks for that text view before building the binding.
 * A redirector from PatchRedirectCenter, looked up per method with this class's number, takes over
 * any call for which one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemOptionalNickLiveCommentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Same view as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView liveComment;

  public ItemOptionalNickLiveCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView liveComment) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1367, (short) 1);
    if (redirector != null) {
      // If a redirector handles construction, none of the three fields is assigned.
      redirector.redirect((short) 1, this, rootView, container, liveComment);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.liveComment = liveComment;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1367, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Resolves through getRoot_2, which returns rootView when its own number is not redirected.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1367, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemOptionalNickLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1367, (short) 3);
    if (redirector != null) {
      return (ItemOptionalNickLiveCommentBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalNickLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1367, (short) 4);
    if (redirector != null) {
      return (ItemOptionalNickLiveCommentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The view is inflated unattached and added manually afterwards, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_optional_nick_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalNickLiveCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1367, (short) 5);
    if (redirector != null) {
      return (ItemOptionalNickLiveCommentBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block holds a single lookup, so a break always leaves id equal to R.id.live_comment for
    // the message.
    missingId: {
      // A non-LinearLayout root fails here with ClassCastException, before the text view is looked
      // up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.live_comment;
      TextView liveComment = rootView.findViewById(id);
      if (liveComment == null) {
        break missingId;
      }

      return new ItemOptionalNickLiveCommentBinding((LinearLayout) rootView, container,
          liveComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException carrying the full resource name, rather
    // than as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
