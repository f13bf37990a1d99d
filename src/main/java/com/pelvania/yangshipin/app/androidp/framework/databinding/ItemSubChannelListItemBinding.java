/*
 * Binds the sub channel list item layout, whose root is a CommentBgView wrapping a RecyclerView,
 * to typed fields. inflate builds the view tree and passes it to bind. bind takes the root as the
 * background view, finds the RecyclerView by id and hands both to the constructor. Each method
 * first asks PatchRedirectCenter for a redirector by its index, and if one exists, returns the
 * redirector's result without running the rest.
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

public final class ItemSubChannelListItemBinding implements ViewBinding {

  @NonNull
  public CommentBgView rootView;

  /**
   * bind sets this to the same CommentBgView as rootView.
   */
  @NonNull
  public CommentBgView bgView;

  @NonNull
  public RecyclerView recyclerView;

  public ItemSubChannelListItemBinding(@NonNull CommentBgView rootView,
      @NonNull CommentBgView bgView, @NonNull RecyclerView recyclerView) {
    // A hot patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1470, (short) 1);
    // If the patch handles construction, all three fields stay unset by this constructor.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, bgView, recyclerView);
      return;
    }
    this.rootView = rootView;
    this.bgView = bgView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1470, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public CommentBgView getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1470, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSubChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1470, (short) 3);
    if (redirector != null) {
      return (ItemSubChannelListItemBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1470, (short) 4);
    if (redirector != null) {
      return (ItemSubChannelListItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates without attaching, so the item root, not the parent, is what bind receives; parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubChannelListItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1470, (short) 5);
    if (redirector != null) {
      return (ItemSubChannelListItemBinding) redirector.redirect((short) 5, rootView);
    }
    // Only one lookup can fail here, so id is always recycler_view when the message is built.
    int id;
    missingId: {
      // The root is cast, not searched, so it must be a CommentBgView, or ClassCastException is
      // thrown before the lookup.
      CommentBgView bgView = (CommentBgView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemSubChannelListItemBinding((CommentBgView) rootView, bgView, recyclerView);
    }
    // The exception names the missing view by its full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
