/*
 * Holds direct references to the fourteen views of the activity_video_publish layout, so callers
 * can reach them without doing their own lookups. A caller gets an instance from inflate, which
 * builds the view tree and passes its root to bind. A caller can also call bind on a tree it
 * already has. bind finds each child by id and hands them all to the constructor. Every method
 * first asks PatchRedirectCenter for a redirector keyed by 390 and that method's own index. When
 * one is returned, the whole call goes to it instead of the local body.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityVideoPublishBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails there with a ClassCastException before anything is stored.
   */
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView gpaiPublishProtocolContent;

  @NonNull
  public ImageView gpaiPublishProtocolControl;

  @NonNull
  public LinearLayout gpaiVideoPublishBottom;

  @NonNull
  public ImageView gpaiVideoPublishCover;

  @NonNull
  public FrameLayout gpaiVideoPublishCoverContainer;

  @NonNull
  public LinearLayout gpaiVideoPublishEditContainer;

  @NonNull
  public EditText gpaiVideoPublishEditText;

  @NonNull
  public TextView gpaiVideoPublishPublish;

  @NonNull
  public TextView gpaiVideoPublishSaveDraft;

  @NonNull
  public ImageView gpaiVideoPublishSavePhotoControl;

  /**
   * Declared as a plain View, so bind accepts any view class under this id, unlike the typed
   * fields around it.
   */
  @NonNull
  public View gpaiVideoPublishSelectCover;

  @NonNull
  public TextView gpaiVideoPublishTopic;

  @NonNull
  public LinearLayout gpaiVideoPublishTopicList;

  public ActivityVideoPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gpaiPublishProtocolContent,
      @NonNull ImageView gpaiPublishProtocolControl,
      @NonNull LinearLayout gpaiVideoPublishBottom, @NonNull ImageView gpaiVideoPublishCover,
      @NonNull FrameLayout gpaiVideoPublishCoverContainer,
      @NonNull LinearLayout gpaiVideoPublishEditContainer,
      @NonNull EditText gpaiVideoPublishEditText, @NonNull TextView gpaiVideoPublishPublish,
      @NonNull TextView gpaiVideoPublishSaveDraft,
      @NonNull ImageView gpaiVideoPublishSavePhotoControl,
      @NonNull View gpaiVideoPublishSelectCover, @NonNull TextView gpaiVideoPublishTopic,
      @NonNull LinearLayout gpaiVideoPublishTopicList) {
    // When a redirector exists, the constructor forwards every argument to it and returns early,
    // so this body assigns none of the fields below. Otherwise each argument is stored as given.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(390, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, gpaiPublishProtocolContent,
          gpaiPublishProtocolControl, gpaiVideoPublishBottom, gpaiVideoPublishCover,
          gpaiVideoPublishCoverContainer, gpaiVideoPublishEditContainer, gpaiVideoPublishEditText,
          gpaiVideoPublishPublish, gpaiVideoPublishSaveDraft, gpaiVideoPublishSavePhotoControl,
          gpaiVideoPublishSelectCover, gpaiVideoPublishTopic, gpaiVideoPublishTopicList);
      return;
    }
    this.rootView = rootView;
    this.gpaiPublishProtocolContent = gpaiPublishProtocolContent;
    this.gpaiPublishProtocolControl = gpaiPublishProtocolControl;
    this.gpaiVideoPublishBottom = gpaiVideoPublishBottom;
    this.gpaiVideoPublishCover = gpaiVideoPublishCover;
    this.gpaiVideoPublishCoverContainer = gpaiVideoPublishCoverContainer;
    this.gpaiVideoPublishEditContainer = gpaiVideoPublishEditContainer;
    this.gpaiVideoPublishEditText = gpaiVideoPublishEditText;
    this.gpaiVideoPublishPublish = gpaiVideoPublishPublish;
    this.gpaiVideoPublishSaveDraft = gpaiVideoPublishSaveDraft;
    this.gpaiVideoPublishSavePhotoControl = gpaiVideoPublishSavePhotoControl;
    this.gpaiVideoPublishSelectCover = gpaiVideoPublishSelectCover;
    this.gpaiVideoPublishTopic = gpaiVideoPublishTopic;
    this.gpaiVideoPublishTopicList = gpaiVideoPublishTopicList;
  }

  /**
   * Satisfies ViewBinding with a View-typed result. Without a redirector it defers to getRoot_2,
   * so both accessors hand back the same root object.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(390, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  /**
   * Typed accessor for the root, so callers can use it as a RelativeLayout without casting.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(390, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(390, (short) 3);
    if (redirector != null) {
      return (ActivityVideoPublishBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the tree comes back detached. LayoutInflater has no
    // parent to build the root's layout parameters from, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(390, (short) 4);
    if (redirector != null) {
      return (ActivityVideoPublishBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // parameters, but inflate returns the layout's own root instead of the parent, and bind needs
    // that root. The view is added by hand below.
    View root = inflater.inflate(R.layout.activity_video_publish, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. bind therefore works on any tree
   * that contains every id below, however that tree was created.
   */
  @NonNull
  public static ActivityVideoPublishBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(390, (short) 5);
    if (redirector != null) {
      return (ActivityVideoPublishBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it holding the id
    // of the view that was not found. When every lookup succeeds, the block returns and the throw
    // after it is never reached.
    missingId: {
      id = R.id.gpai_publish_protocol_content;
      TextView gpaiPublishProtocolContent = rootView.findViewById(id);
      if (gpaiPublishProtocolContent == null) {
        break missingId;
      }

      id = R.id.gpai_publish_protocol_control;
      ImageView gpaiPublishProtocolControl = rootView.findViewById(id);
      if (gpaiPublishProtocolControl == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_bottom;
      LinearLayout gpaiVideoPublishBottom = rootView.findViewById(id);
      if (gpaiVideoPublishBottom == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_cover;
      ImageView gpaiVideoPublishCover = rootView.findViewById(id);
      if (gpaiVideoPublishCover == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_cover_container;
      FrameLayout gpaiVideoPublishCoverContainer = rootView.findViewById(id);
      if (gpaiVideoPublishCoverContainer == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_edit_container;
      LinearLayout gpaiVideoPublishEditContainer = rootView.findViewById(id);
      if (gpaiVideoPublishEditContainer == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_edit_text;
      EditText gpaiVideoPublishEditText = rootView.findViewById(id);
      if (gpaiVideoPublishEditText == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_publish;
      TextView gpaiVideoPublishPublish = rootView.findViewById(id);
      if (gpaiVideoPublishPublish == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_save_draft;
      TextView gpaiVideoPublishSaveDraft = rootView.findViewById(id);
      if (gpaiVideoPublishSaveDraft == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_save_photo_control;
      ImageView gpaiVideoPublishSavePhotoControl = rootView.findViewById(id);
      if (gpaiVideoPublishSavePhotoControl == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_select_cover;
      View gpaiVideoPublishSelectCover = rootView.findViewById(id);
      if (gpaiVideoPublishSelectCover == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_topic;
      TextView gpaiVideoPublishTopic = rootView.findViewById(id);
      if (gpaiVideoPublishTopic == null) {
        break missingId;
      }

      id = R.id.gpai_video_publish_topic_list;
      LinearLayout gpaiVideoPublishTopicList = rootView.findViewById(id);
      if (gpaiVideoPublishTopicList == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The argument order must match the
      // constructor's parameters. Several share a type, so a swapped pair would still compile and
      // bind the wrong view.
      return new ActivityVideoPublishBinding((RelativeLayout) rootView, gpaiPublishProtocolContent,
          gpaiPublishProtocolControl, gpaiVideoPublishBottom, gpaiVideoPublishCover,
          gpaiVideoPublishCoverContainer, gpaiVideoPublishEditContainer, gpaiVideoPublishEditText,
          gpaiVideoPublishPublish, gpaiVideoPublishSaveDraft, gpaiVideoPublishSavePhotoControl,
          gpaiVideoPublishSelectCover, gpaiVideoPublishTopic, gpaiVideoPublishTopicList);
    }
    // getResourceName gives the fully qualified name. For example, if the first three lookups
    // succeed and the cover is missing, the message ends in package:id/gpai_video_publish_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
