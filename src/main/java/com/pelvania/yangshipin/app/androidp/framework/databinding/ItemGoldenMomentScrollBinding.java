/*
 * Binds the item_golden_moment_scroll layout to typed fields so callers can reach its root
 * background view and scrolling list without repeated lookups. Both inflate overloads end in bind,
 * which checks the one required child and builds the instance. Every method first asks
 * PatchRedirectCenter for a redirector under this class's key and its own method index; when one
 * is returned, the call is forwarded and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;

public final class ItemGoldenMomentScrollBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public CommentBgView containerBg;

  @NonNull
  public RecyclerView scrollRecyclerView;

  public ItemGoldenMomentScrollBinding(@NonNull CommentBgView rootView,
      @NonNull CommentBgView containerBg, @NonNull RecyclerView scrollRecyclerView) {
    // Hot-patch hook: a loaded patch may replace this body
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1276, (short) 1);
    if (redirector != null) {
      // When the call is forwarded, this constructor assigns no fields.
      redirector.redirect((short) 1, this, rootView, containerBg, scrollRecyclerView);
      return;
    }
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.scrollRecyclerView = scrollRecyclerView;
  }

  @Override
  @NonNull
  public CommentBgView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1276, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGoldenMomentScrollBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1276, (short) 3);
    if (redirector != null) {
      return (ItemGoldenMomentScrollBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldenMomentScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1276, (short) 4);
    if (redirector != null) {
      return (ItemGoldenMomentScrollBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating without attaching returns the layout's own root rather than the parent, which is
    // what bind needs, and passing parent still lets layout params be built from it.
    View root = inflater.inflate(R.layout.item_golden_moment_scroll, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldenMomentScrollBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1276, (short) 5);
    if (redirector != null) {
      return (ItemGoldenMomentScrollBinding) redirector.redirect((short) 5, rootView);
    }
    // This cast comes before the lookup, so a root of another type throws ClassCastException
    // before the child is checked.
    CommentBgView root = (CommentBgView) rootView;

    int id;
    missingId: {
      id = R.id.scroll_recycler_view;
      RecyclerView scrollRecyclerView = rootView.findViewById(id);
      if (scrollRecyclerView == null) {
        // Leaves the labeled block with id still set to the missing view's ID, which the code
        // below turns into a resource name for the message.
        break missingId;
      }

      return new ItemGoldenMomentScrollBinding((CommentBgView) rootView, root, scrollRecyclerView
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
