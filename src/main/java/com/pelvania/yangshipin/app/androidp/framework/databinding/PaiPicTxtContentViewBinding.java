/*
 * Collects the views of the pai_pic_txt_content_view layout into one holder object. inflate turns
 * the layout resource into a view tree and hands its root to bind. bind finds sixteen required
 * children by ID and passes them, with the root, to the constructor, which exposes each one as a
 * public field and the root through getRoot. The constructor and all four methods first ask
 * PatchRedirectCenter for a redirector under the same first key and their own short index, 1 to 5.
 * When one is returned, the call goes to it with the same arguments, and the local body does not
 * run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.business.snapshot.SnapshotPicIndicatorView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PaiPicTxtContentViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a root of any other type fails
   * with a ClassCastException before this holder exists.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView paiActionIcImg;

  @NonNull
  public LinearLayout paiActionLayout;

  @NonNull
  public TextView paiActionTitleTv;

  @NonNull
  public FrameLayout paiContentLayout;

  @NonNull
  public TextView paiContentTv;

  @NonNull
  public LinearLayout paiFullContentBtn;

  @NonNull
  public ImageView paiLocationIcImg;

  @NonNull
  public TextView paiLocationTv;

  @NonNull
  public TextView paiPublishTimeTv;

  @NonNull
  public TextView paiReadNumTv;

  @NonNull
  public TextView paiTitleTv;

  @NonNull
  public FrameLayout photoContainerView;

  @NonNull
  public TextView photoNumTv;

  @NonNull
  public SnapshotPicIndicatorView picIndicatorView;

  @NonNull
  public MultiTouchViewPager picViewPager;

  @NonNull
  public LiteImageView shadowImg4Preview;

  public PaiPicTxtContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView paiActionIcImg, @NonNull LinearLayout paiActionLayout,
      @NonNull TextView paiActionTitleTv, @NonNull FrameLayout paiContentLayout,
      @NonNull TextView paiContentTv, @NonNull LinearLayout paiFullContentBtn,
      @NonNull ImageView paiLocationIcImg, @NonNull TextView paiLocationTv,
      @NonNull TextView paiPublishTimeTv, @NonNull TextView paiReadNumTv,
      @NonNull TextView paiTitleTv, @NonNull FrameLayout photoContainerView,
      @NonNull TextView photoNumTv, @NonNull SnapshotPicIndicatorView picIndicatorView,
      @NonNull MultiTouchViewPager picViewPager, @NonNull LiteImageView shadowImg4Preview) {
    // With a redirector present, every argument is handed to it and the assignments below are
    // skipped, so this constructor itself sets none of the seventeen fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1653, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, paiActionIcImg, paiActionLayout,
          paiActionTitleTv, paiContentLayout, paiContentTv, paiFullContentBtn, paiLocationIcImg,
          paiLocationTv, paiPublishTimeTv, paiReadNumTv, paiTitleTv, photoContainerView,
          photoNumTv, picIndicatorView, picViewPager, shadowImg4Preview);
      return;
    }
    this.rootView = rootView;
    this.paiActionIcImg = paiActionIcImg;
    this.paiActionLayout = paiActionLayout;
    this.paiActionTitleTv = paiActionTitleTv;
    this.paiContentLayout = paiContentLayout;
    this.paiContentTv = paiContentTv;
    this.paiFullContentBtn = paiFullContentBtn;
    this.paiLocationIcImg = paiLocationIcImg;
    this.paiLocationTv = paiLocationTv;
    this.paiPublishTimeTv = paiPublishTimeTv;
    this.paiReadNumTv = paiReadNumTv;
    this.paiTitleTv = paiTitleTv;
    this.photoContainerView = photoContainerView;
    this.photoNumTv = photoNumTv;
    this.picIndicatorView = picIndicatorView;
    this.picViewPager = picViewPager;
    this.shadowImg4Preview = shadowImg4Preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The redirector's result is cast to LinearLayout, so it has to return that type or null;
    // otherwise this throws instead of returning rootView.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1653, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PaiPicTxtContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1653, (short) 3);
    if (redirector != null) {
      return (PaiPicTxtContentViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Passing a null parent means the layout_ attributes on the XML root are not turned into
    // LayoutParams. A caller that adds the root to a container later has to supply them itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiPicTxtContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1653, (short) 4);
    if (redirector != null) {
      return (PaiPicTxtContentViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // bind needs. The parent, if given, still supplies the root's LayoutParams, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.pai_pic_txt_content_view, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiPicTxtContentViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1653, (short) 5);
    if (redirector != null) {
      return (PaiPicTxtContentViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Every required child is looked up in turn; the first missing one ends up in the exception.
    int id;
    // The labeled block works as a jump target. A failed lookup breaks past the return statement
    // to the exception code, and id still holds the ID being searched at that moment.
    missingId: {
      id = R.id.pai_action_ic_img;
      // findViewById searches the root and all its descendants, at any depth. The result type is
      // taken from the local variable, so a view of another class carrying this ID throws a
      // ClassCastException here instead of breaking out.
      LiteImageView paiActionIcImg = rootView.findViewById(id);
      if (paiActionIcImg == null) {
        break missingId;
      }

      id = R.id.pai_action_layout;
      LinearLayout paiActionLayout = rootView.findViewById(id);
      if (paiActionLayout == null) {
        break missingId;
      }

      id = R.id.pai_action_title_tv;
      TextView paiActionTitleTv = rootView.findViewById(id);
      if (paiActionTitleTv == null) {
        break missingId;
      }

      id = R.id.pai_content_layout;
      FrameLayout paiContentLayout = rootView.findViewById(id);
      if (paiContentLayout == null) {
        break missingId;
      }

      id = R.id.pai_content_tv;
      TextView paiContentTv = rootView.findViewById(id);
      if (paiContentTv == null) {
        break missingId;
      }

      id = R.id.pai_full_content_btn;
      LinearLayout paiFullContentBtn = rootView.findViewById(id);
      if (paiFullContentBtn == null) {
        break missingId;
      }

      id = R.id.pai_location_ic_img;
      ImageView paiLocationIcImg = rootView.findViewById(id);
      if (paiLocationIcImg == null) {
        break missingId;
      }

      id = R.id.pai_location_tv;
      TextView paiLocationTv = rootView.findViewById(id);
      if (paiLocationTv == null) {
        break missingId;
      }

      id = R.id.pai_publish_time_tv;
      TextView paiPublishTimeTv = rootView.findViewById(id);
      if (paiPublishTimeTv == null) {
        break missingId;
      }

      id = R.id.pai_read_num_tv;
      TextView paiReadNumTv = rootView.findViewById(id);
      if (paiReadNumTv == null) {
        break missingId;
      }

      id = R.id.pai_title_tv;
      TextView paiTitleTv = rootView.findViewById(id);
      if (paiTitleTv == null) {
        break missingId;
      }

      id = R.id.photo_container_view;
      FrameLayout photoContainerView = rootView.findViewById(id);
      if (photoContainerView == null) {
        break missingId;
      }

      id = R.id.photo_num_tv;
      TextView photoNumTv = rootView.findViewById(id);
      if (photoNumTv == null) {
        break missingId;
      }

      id = R.id.pic_indicator_view;
      SnapshotPicIndicatorView picIndicatorView = rootView.findViewById(id);
      if (picIndicatorView == null) {
        break missingId;
      }

      id = R.id.pic_view_pager;
      MultiTouchViewPager picViewPager = rootView.findViewById(id);
      if (picViewPager == null) {
        break missingId;
      }

      id = R.id.shadow_img_4_preview;
      LiteImageView shadowImg4Preview = rootView.findViewById(id);
      if (shadowImg4Preview == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups succeed, and the views are passed in
      // the constructor's parameter order. The cast assumes the layout's root is a LinearLayout.
      return new PaiPicTxtContentViewBinding((LinearLayout) rootView, paiActionIcImg,
          paiActionLayout, paiActionTitleTv, paiContentLayout, paiContentTv, paiFullContentBtn,
          paiLocationIcImg, paiLocationTv, paiPublishTimeTv, paiReadNumTv, paiTitleTv,
          photoContainerView, photoNumTv, picIndicatorView, picViewPager, shadowImg4Preview);
    }
    // Reached only through a break. For example, if the first four lookups succeed and
    // pai_content_tv is absent, id equals R.id.pai_content_tv, and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
