package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@SuppressWarnings("unused")
public final class AiShareViewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public ImageView ivChange;

  @NonNull
  public ImageView ivContentTryAgain;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references so they can be shown,
   * hidden or transformed together. It is found by id like any other child.
   */
  @NonNull
  public Layer layerContent;

  @NonNull
  public Layer layerTryAgain;

  @NonNull
  public LottieAnimationView loadingAnim;

  @NonNull
  public ScrollView svCopy;

  @NonNull
  public TextView tvAiCopyText;

  @NonNull
  public TextView tvChange;

  @NonNull
  public TextView tvContentTryAgain;

  @NonNull
  public TextView tvCopyBtn;

  @NonNull
  public TextView tvCopyright;

  @NonNull
  public TextView tvTitle;

  public AiShareViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChange,
      @NonNull ImageView ivContentTryAgain, @NonNull Layer layerContent,
      @NonNull Layer layerTryAgain, @NonNull LottieAnimationView loadingAnim,
      @NonNull ScrollView svCopy, @NonNull TextView tvAiCopyText, @NonNull TextView tvChange,
      @NonNull TextView tvContentTryAgain, @NonNull TextView tvCopyBtn,
      @NonNull TextView tvCopyright, @NonNull TextView tvTitle) {
    // When slot 1 is redirected, it receives this plus all thirteen views. Otherwise the views are
    // stored in the public fields, which callers can also reassign because they are not final.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1028, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivChange, ivContentTryAgain, layerContent,
          layerTryAgain, loadingAnim, svCopy, tvAiCopyText, tvChange, tvContentTryAgain, tvCopyBtn,
          tvCopyright, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.ivContentTryAgain = ivContentTryAgain;
    this.layerContent = layerContent;
    this.layerTryAgain = layerTryAgain;
    this.loadingAnim = loadingAnim;
    this.svCopy = svCopy;
    this.tvAiCopyText = tvAiCopyText;
    this.tvChange = tvChange;
    this.tvContentTryAgain = tvContentTryAgain;
    this.tvCopyBtn = tvCopyBtn;
    this.tvCopyright = tvCopyright;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as a plain View for the ViewBinding interface. With no redirector on slot 6
    // it goes through getRoot_2, so the two methods agree unless only one of their slots is
    // redirected.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1028, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1028, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static AiShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1028, (short) 3);
    if (redirector != null) {
      return (AiShareViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three inputs are packed into an Object array for the redirector, with the boolean boxed
    // as Boolean.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1028, (short) 4);
    if (redirector != null) {
      return (AiShareViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent is given only for layout parameters and attachment stays false, so the layout
    // root is what bind receives. It is added to the parent afterwards when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ai_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiShareViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1028, (short) 5);
    if (redirector != null) {
      return (AiShareViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id is reassigned before every lookup. It is declared outside the labeled block so that its
    // last value survives the break and feeds the error message.
    int id;
    missingId: {
      id = R.id.iv_change;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_content_try_again;
      ImageView ivContentTryAgain = rootView.findViewById(id);
      if (ivContentTryAgain == null) {
        break missingId;
      }

      id = R.id.layer_content;
      // findViewById is generic, so its result is cast to the declared type. A view with this id
      // but another class throws ClassCastException rather than counting as missing.
      Layer layerContent = rootView.findViewById(id);
      if (layerContent == null) {
        break missingId;
      }

      id = R.id.layer_try_again;
      Layer layerTryAgain = rootView.findViewById(id);
      if (layerTryAgain == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.sv_copy;
      ScrollView svCopy = rootView.findViewById(id);
      if (svCopy == null) {
        break missingId;
      }

      id = R.id.tv_ai_copy_text;
      TextView tvAiCopyText = rootView.findViewById(id);
      if (tvAiCopyText == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_content_try_again;
      TextView tvContentTryAgain = rootView.findViewById(id);
      if (tvContentTryAgain == null) {
        break missingId;
      }

      id = R.id.tv_copy_btn;
      TextView tvCopyBtn = rootView.findViewById(id);
      if (tvCopyBtn == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast to ConstraintLayout, which
      // throws ClassCastException if bind was given a root of another type.
      return new AiShareViewBinding((ConstraintLayout) rootView, ivChange, ivContentTryAgain,
          layerContent, layerTryAgain, loadingAnim, svCopy, tvAiCopyText, tvChange, tvContentTryAgain,
          tvCopyBtn, tvCopyright, tvTitle);
    }
    // Example: if every view through tv_copyright is found but tv_title is absent, id equals
    // R.id.tv_title and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
