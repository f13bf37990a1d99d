/*
 * Binds the item_highlights_head_sizer layout, a FrameLayout root with one required tag text view,
 * to typed fields. inflate produces the root and bind checks the child and constructs the
 * instance. Every method first checks PatchRedirectCenter for a redirector under this class's key
 * and its own index, and returns the redirector's result when one is present.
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

public final class ItemHighlightsHeadSizerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TextView tvSizerTag;

  public ItemHighlightsHeadSizerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSizerTag) {
    // Hot-patch hook: a loaded patch may replace this body
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1279, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvSizerTag);
      // Forwarded construction skips the field assignments below.
      return;
    }
    this.rootView = rootView;
    this.tvSizerTag = tvSizerTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1279, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemHighlightsHeadSizerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1279, (short) 3);
    if (redirector != null) {
      return (ItemHighlightsHeadSizerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightsHeadSizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1279, (short) 4);
    if (redirector != null) {
      return (ItemHighlightsHeadSizerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Not attaching here makes inflate return the layout root, which bind requires, and parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_highlights_head_sizer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightsHeadSizerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1279, (short) 5);
    if (redirector != null) {
      return (ItemHighlightsHeadSizerBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      id = R.id.tv_sizer_tag;
      TextView tvSizerTag = rootView.findViewById(id);
      if (tvSizerTag == null) {
        // Exits the labeled block with id left as R.id.tv_sizer_tag so the message below can name
        // it.
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing tv_sizer_tag is reported
      // before the root's type is checked.
      return new ItemHighlightsHeadSizerBinding((FrameLayout) rootView, tvSizerTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
