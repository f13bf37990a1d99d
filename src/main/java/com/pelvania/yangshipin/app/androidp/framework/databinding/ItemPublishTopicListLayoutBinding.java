/*
 * Binds a topic list item layout: a LinearLayout root holding a LiteImageView icon, title and
 * description text views, and a view with ID v_topic. inflate builds the tree from
 * R.layout.item_publish_topic_list_layout and hands it to bind, which finds the children by ID,
 * reuses the root as llTopicItem, and passes everything to the constructor, which stores them in
 * public fields. Every one of the six members first asks PatchRedirectCenter for a redirector
 * under key 1401 and its own index from 1 to 6, and uses its result in place of the local body
 * when one is returned.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemPublishTopicListLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView livTopicIcon;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public LinearLayout llTopicItem;

  @NonNull
  public TextView tvTopicDes;

  @NonNull
  public TextView tvTopicTitle;

  /**
   * Typed as plain View, so the v_topic element can be of any view class.
   */
  @NonNull
  public View vTopic;

  public ItemPublishTopicListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView livTopicIcon, @NonNull LinearLayout llTopicItem,
      @NonNull TextView tvTopicDes, @NonNull TextView tvTopicTitle, @NonNull View vTopic) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1401, (short) 1);
    if (redirector != null) {
      // A redirected construction returns before the six assignments below.
      redirector.redirect((short) 1, this, rootView, livTopicIcon, llTopicItem, tvTopicDes,
          tvTopicTitle, vTopic);
      return;
    }
    this.rootView = rootView;
    this.livTopicIcon = livTopicIcon;
    this.llTopicItem = llTopicItem;
    this.tvTopicDes = tvTopicDes;
    this.tvTopicTitle = tvTopicTitle;
    this.vTopic = vTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1401, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // The override returns rootView as a View; getRoot_2 gives it as a LinearLayout.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1401, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemPublishTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1401, (short) 3);
    if (redirector != null) {
      return (ItemPublishTopicListLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1401, (short) 4);
    if (redirector != null) {
      return (ItemPublishTopicListLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only provides layout params here; with attachToParent true it must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_publish_topic_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishTopicListLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1401, (short) 5);
    if (redirector != null) {
      return (ItemPublishTopicListLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The lookups run in the order liv_topic_icon, tv_topic_des, tv_topic_title, v_topic;
    // llTopicItem needs no lookup, so a missing view can only be one of those four.
    missingId: {
      id = R.id.liv_topic_icon;
      LiteImageView livTopicIcon = (LiteImageView) rootView.findViewById(id);
      if (livTopicIcon == null) {
        break missingId;
      }

      // The root layout itself is the topic item container.
      LinearLayout llTopicItem = (LinearLayout) rootView;

      id = R.id.tv_topic_des;
      TextView tvTopicDes = (TextView) rootView.findViewById(id);
      if (tvTopicDes == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = (TextView) rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.v_topic;
      // No cast is applied, so any view carrying this ID is accepted.
      View vTopic = rootView.findViewById(id);
      if (vTopic == null) {
        break missingId;
      }

      return new ItemPublishTopicListLayoutBinding((LinearLayout) rootView, livTopicIcon,
          llTopicItem, tvTopicDes, tvTopicTitle, vTopic);
    }
    // E.g. with liv_topic_icon and tv_topic_des present but tv_topic_title absent, id is
    // R.id.tv_topic_title at the break and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
