/*
 * Binds the view tree of layout_message_view, whose FrameLayout root holds a bubble LinearLayout,
 * two LiteImageViews and two TextViews. inflate builds the tree and passes its root to bind, which
 * looks the children up by ID and returns a binding or throws naming the first missing ID. Before
 * running its own body, every method asks PatchRedirectCenter for a redirector under a shared
 * class key and a per-method index and, when one exists, returns through it.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutMessageViewBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LinearLayout bubbleLl;

  /**
   * bind fills this with the root cast to FrameLayout, so it is the same object as rootView.
   */
  @NonNull
  public FrameLayout container;

  @NonNull
  public LiteImageView icon;

  @NonNull
  public LiteImageView messageIv;

  @NonNull
  public TextView messageNum;

  @NonNull
  public TextView redDot;

  public LayoutMessageViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bubbleLl,
      @NonNull FrameLayout container, @NonNull LiteImageView icon, @NonNull LiteImageView messageIv,
      @NonNull TextView messageNum, @NonNull TextView redDot) {
    // Index 1 belongs to the constructor; with a redirector present it receives this and all seven
    // arguments, and the assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16700, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bubbleLl, container, icon, messageIv,
          messageNum, redDot);
      return;
    }
    this.rootView = rootView;
    this.bubbleLl = bubbleLl;
    this.container = container;
    this.icon = icon;
    this.messageIv = messageIv;
    this.messageNum = messageNum;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16700, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16700, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16700, (short) 3);
    if (redirector != null) {
      return (LayoutMessageViewBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent means the root's layout_ attributes are not applied until the caller gives
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16700, (short) 4);
    if (redirector != null) {
      return (LayoutMessageViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating against parent without attaching yields parent-typed layout parameters; the add
    // below attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16700, (short) 5);
    if (redirector != null) {
      return (LayoutMessageViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is set before each search, so a break leaves it holding the ID of the first view not
    // found, searched in the order bubble_ll, icon, message_iv, message_num, red_dot.
    missingId: {
      id = R.id.bubble_ll;
      LinearLayout bubbleLl = (LinearLayout) rootView.findViewById(id);
      if (bubbleLl == null) {
        break missingId;
      }

      // This cast runs after the bubble_ll lookup, so a root that is not a FrameLayout throws
      // ClassCastException only if bubble_ll was found; if bubble_ll is missing, the missing-view
      // exception comes first.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.icon;
      LiteImageView icon = (LiteImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message_iv;
      LiteImageView messageIv = (LiteImageView) rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.message_num;
      TextView messageNum = (TextView) rootView.findViewById(id);
      if (messageNum == null) {
        break missingId;
      }

      id = R.id.red_dot;
      TextView redDot = (TextView) rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      return new LayoutMessageViewBinding((FrameLayout) rootView, bubbleLl, container, icon,
          messageIv, messageNum, redDot);
    }
    // Converts the ID to its package:id/entry resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
