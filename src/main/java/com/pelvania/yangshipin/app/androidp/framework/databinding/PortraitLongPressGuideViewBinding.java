/*
 * Holds direct references to the inflated long-press guide layout's root and its three children,
 * so callers skip repeated lookups. The static inflate methods build the view tree and pass its
 * root to bind. bind resolves each child by id and then calls the constructor. getRoot hands back
 * the stored root. Every member asks PatchRedirectCenter for a redirector under the shared first
 * key and its own second key (1 to 6), and returns the redirector's result in place of its own
 * body.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitLongPressGuideViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Not a separate child: bind passes the root itself here, so bgView and rootView reference the
   * same RelativeLayout.
   */
  @NonNull
  public RelativeLayout bgView;

  @NonNull
  public LinearLayout contentView;

  @NonNull
  public ImageView contentViewBackward;

  @NonNull
  public ImageView contentViewForward;

  public PortraitLongPressGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull LinearLayout contentView,
      @NonNull ImageView contentViewBackward, @NonNull ImageView contentViewForward) {
    // Each member first hands off to a hot-patch redirector when one is installed.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1803, (short) 1);
    // On this path the assignments below are skipped, leaving every field null on the new
    // instance.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bgView, contentView, contentViewBackward,
          contentViewForward);
      return;
    }
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentView = contentView;
    this.contentViewBackward = contentViewBackward;
    this.contentViewForward = contentViewForward;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Checks its own key 6 and otherwise delegates to getRoot_2, which checks key 2. An unpatched
    // call therefore makes two redirector lookups before returning rootView.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1803, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1803, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitLongPressGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1803, (short) 3);
    if (redirector != null) {
      return (PortraitLongPressGuideViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent and false yields a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitLongPressGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1803, (short) 4);
    if (redirector != null) {
      return (PortraitLongPressGuideViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot stays false even when attaching, so the parent only supplies layout params
    // during inflation and the add is done explicitly below. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.portrait_long_press_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitLongPressGuideViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1803, (short) 5);
    if (redirector != null) {
      return (PortraitLongPressGuideViewBinding) redirector.redirect((short) 5, rootView);
    }
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException instead of the missing-id error.
    RelativeLayout bgView = (RelativeLayout) rootView;

    int id;
    // Each step stores its id before searching and breaks out on null, so id names the first view
    // not found. For example, if content_view resolves but content_view_backward does not, the
    // message names content_view_backward and content_view_forward is never searched.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.content_view_backward;
      ImageView contentViewBackward = rootView.findViewById(id);
      if (contentViewBackward == null) {
        break missingId;
      }

      id = R.id.content_view_forward;
      ImageView contentViewForward = rootView.findViewById(id);
      if (contentViewForward == null) {
        break missingId;
      }

      return new PortraitLongPressGuideViewBinding((RelativeLayout) rootView, bgView, contentView,
          contentViewBackward, contentViewForward);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
