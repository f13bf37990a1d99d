/*
 * Binds the activity_forward layout: a LinearLayout root with eighteen child views looked up by
 * ID. Besides plain text, image and layout views, these include a MentionEditText, a LiteImageView
 * and a TagTextEllView. The usual path is inflate, which builds the tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each child in a fixed
 * order and hands the views to the constructor, which only stores them. Every method first asks
 * PatchRedirectCenter for a redirector keyed by this class and the method's index, and returns
 * through it when one is present.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.ui.view.MentionEditText;

public final class ActivityForwardBinding implements ViewBinding {
  /**
   * bind fills this by casting the given view to LinearLayout.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout attachPhoneWrap;

  @NonNull
  public RelativeLayout bottomWrap;

  @NonNull
  public TextView circleDes;

  @NonNull
  public LinearLayout circleDesWrap;

  @NonNull
  public ImageView circleLeft;

  @NonNull
  public ImageView circleRight;

  @NonNull
  public TextView editTextSize;

  /**
   * findViewById's generic result is cast on assignment, so the view found under et_content must
   * be a MentionEditText or a subclass of it.
   */
  @NonNull
  public MentionEditText etContent;

  @NonNull
  public LiteImageView leftImg;

  @NonNull
  public LinearLayout llBottom;

  @NonNull
  public LinearLayout llTopicPublish;

  @NonNull
  public TextView publishTip;

  @NonNull
  public TagTextEllView rightDes;

  @NonNull
  public TextView rlTitleCancel;

  @NonNull
  public TextView rlTitleDes;

  @NonNull
  public TextView rlTitlePublish;

  @NonNull
  public LinearLayout rlTitleWrap;

  @NonNull
  public TextView tvTopic;

  /**
   * Stores the nineteen views in parameter order and checks none of them. Non-null holds only
   * through the annotations and through bind's lookups.
   */
  public ActivityForwardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachPhoneWrap, @NonNull RelativeLayout bottomWrap,
      @NonNull TextView circleDes, @NonNull LinearLayout circleDesWrap,
      @NonNull ImageView circleLeft, @NonNull ImageView circleRight,
      @NonNull TextView editTextSize, @NonNull MentionEditText etContent,
      @NonNull LiteImageView leftImg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTopicPublish, @NonNull TextView publishTip,
      @NonNull TagTextEllView rightDes, @NonNull TextView rlTitleCancel,
      @NonNull TextView rlTitleDes, @NonNull TextView rlTitlePublish,
      @NonNull LinearLayout rlTitleWrap, @NonNull TextView tvTopic) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16621, (short) 1);
    if (redirector != null) {
      // A redirector receives this instance and all nineteen views and replaces the assignments
      // below.
      redirector.redirect((short) 1, this, rootView, attachPhoneWrap, bottomWrap, circleDes,
          circleDesWrap, circleLeft, circleRight, editTextSize, etContent, leftImg, llBottom,
          llTopicPublish, publishTip, rightDes, rlTitleCancel, rlTitleDes, rlTitlePublish,
          rlTitleWrap, tvTopic);
      return;
    }
    this.rootView = rootView;
    this.attachPhoneWrap = attachPhoneWrap;
    this.bottomWrap = bottomWrap;
    this.circleDes = circleDes;
    this.circleDesWrap = circleDesWrap;
    this.circleLeft = circleLeft;
    this.circleRight = circleRight;
    this.editTextSize = editTextSize;
    this.etContent = etContent;
    this.leftImg = leftImg;
    this.llBottom = llBottom;
    this.llTopicPublish = llTopicPublish;
    this.publishTip = publishTip;
    this.rightDes = rightDes;
    this.rlTitleCancel = rlTitleCancel;
    this.rlTitleDes = rlTitleDes;
    this.rlTitlePublish = rlTitlePublish;
    this.rlTitleWrap = rlTitleWrap;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16621, (short) 2);
    // Without a redirector this returns the root LinearLayout stored at construction.
    return redirector != null? (LinearLayout)redirector.redirect((short)2, this): rootView;
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16621, (short) 3);
    // Delegates to the three-argument form with a null parent and no attachment.
    return redirector != null? (ActivityForwardBinding)redirector.redirect((short)3, inflater): inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16621, (short) 4);
    if (redirector != null) {
      return (ActivityForwardBinding)redirector.redirect((short)4, new Object[] {inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing false keeps the inflater from attaching the root. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_forward, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityForwardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16621, (short) 5);
    if (redirector != null) {
        return (ActivityForwardBinding)redirector.redirect((short)5, rootView);
    }
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in this fixed order. When several views are missing, only the earliest one in
    // the sequence, starting with attach_phone_wrap, is named.
    missingId: {
      id = R.id.attach_phone_wrap;
      LinearLayout attachPhoneWrap = rootView.findViewById(id);
      if (attachPhoneWrap == null) {
        break missingId;
      }

      id = R.id.bottom_wrap;
      RelativeLayout bottomWrap = rootView.findViewById(id);
      if (bottomWrap == null) {
        break missingId;
      }

      id = R.id.circle_des;
      TextView circleDes = rootView.findViewById(id);
      if (circleDes == null) {
        break missingId;
      }

      id = R.id.circle_des_wrap;
      LinearLayout circleDesWrap = rootView.findViewById(id);
      if (circleDesWrap == null) {
        break missingId;
      }

      id = R.id.circle_left;
      ImageView circleLeft = rootView.findViewById(id);
      if (circleLeft == null) {
        break missingId;
      }

      id = R.id.circle_right;
      ImageView circleRight = rootView.findViewById(id);
      if (circleRight == null) {
        break missingId;
      }

      id = R.id.edit_text_size;
      TextView editTextSize = rootView.findViewById(id);
      if (editTextSize == null) {
        break missingId;
      }

      id = R.id.et_content;
      // A view of another class under this ID throws ClassCastException on assignment instead of
      // taking the missing-view path.
      MentionEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.left_img;
      LiteImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_topic_publish;
      LinearLayout llTopicPublish = rootView.findViewById(id);
      if (llTopicPublish == null) {
        break missingId;
      }

      id = R.id.publish_tip;
      TextView publishTip = rootView.findViewById(id);
      if (publishTip == null) {
        break missingId;
      }

      id = R.id.right_des;
      // rightDes must be a TagTextEllView for the same cast reason as etContent.
      TagTextEllView rightDes = rootView.findViewById(id);
      if (rightDes == null) {
        break missingId;
      }

      id = R.id.rl_title_cancel;
      TextView rlTitleCancel = rootView.findViewById(id);
      if (rlTitleCancel == null) {
        break missingId;
      }

      id = R.id.rl_title_des;
      TextView rlTitleDes = rootView.findViewById(id);
      if (rlTitleDes == null) {
        break missingId;
      }

      id = R.id.rl_title_publish;
      TextView rlTitlePublish = rootView.findViewById(id);
      if (rlTitlePublish == null) {
        break missingId;
      }

      id = R.id.rl_title_wrap;
      LinearLayout rlTitleWrap = rootView.findViewById(id);
      if (rlTitleWrap == null) {
        break missingId;
      }

      // tv_topic is the final check; passing it means all eighteen children were found.
      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // A root of another type than LinearLayout throws ClassCastException here, after all
      // eighteen lookups.
      return new ActivityForwardBinding((LinearLayout) rootView, attachPhoneWrap, bottomWrap,
          circleDes, circleDesWrap, circleLeft, circleRight, editTextSize, etContent, leftImg,
          llBottom, llTopicPublish, publishTip, rightDes, rlTitleCancel, rlTitleDes, rlTitlePublish,
          rlTitleWrap, tvTopic);
    }
    // Example: if every view up to ll_bottom is found and ll_topic_publish is not, id holds
    // R.id.ll_topic_publish, and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
