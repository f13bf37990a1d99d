/*
 * Holds typed references to the twenty-two required child views of the head_circle_view layout,
 * whose root must be a LinearLayout. The one-argument inflate delegates to the three-argument
 * form. That form inflates without attaching, adds the root to the parent only on request, and
 * then binds the new root. bind looks the ids up in a fixed order, throws naming the first one
 * absent, and casts the root after all lookups succeed. Each method first asks PatchRedirectCenter
 * for a redirector under its own short index and, when one is returned, hands the call over.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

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

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class HeadCircleViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it was given before storing it.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView headCircleAdministratorTv;

  @NonNull
  public LiteImageView headCircleAnim;

  @NonNull
  public LiteImageView headCircleCctvIcon;

  @NonNull
  public LinearLayout headCircleCctvLl;

  @NonNull
  public TextView headCircleCctvNameTv;

  @NonNull
  public LiteImageView headCircleIv;

  /**
   * Declared as a plain View, so bind accepts any view type that carries head_circle_iv_bg.
   */
  @NonNull
  public View headCircleIvBg;

  @NonNull
  public TextView headCircleJoinTv;

  @NonNull
  public ImageView headCircleMoreIv;

  @NonNull
  public RelativeLayout headCircleNameLl;

  @NonNull
  public TextView headCircleNameTv;

  @NonNull
  public LiteImageView headCirclePublishIcon;

  @NonNull
  public TextView headCirclePublishNameTv;

  @NonNull
  public ImageView headCircleStateIv;

  @NonNull
  public LinearLayout headCircleStateLl;

  @NonNull
  public TextView headCircleTimeTv;

  @NonNull
  public ImageView headCircleV;

  @NonNull
  public ImageView headCircleVipIcon;

  @NonNull
  public ImageView headCircleVipIconTop;

  @NonNull
  public LiteImageView headUserIcon;

  @NonNull
  public LiteImageView headUserV;

  @NonNull
  public MarkLabelView mlvV;

  public HeadCircleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headCircleAdministratorTv, @NonNull LiteImageView headCircleAnim,
      @NonNull LiteImageView headCircleCctvIcon, @NonNull LinearLayout headCircleCctvLl,
      @NonNull TextView headCircleCctvNameTv, @NonNull LiteImageView headCircleIv,
      @NonNull View headCircleIvBg, @NonNull TextView headCircleJoinTv,
      @NonNull ImageView headCircleMoreIv, @NonNull RelativeLayout headCircleNameLl,
      @NonNull TextView headCircleNameTv, @NonNull LiteImageView headCirclePublishIcon,
      @NonNull TextView headCirclePublishNameTv, @NonNull ImageView headCircleStateIv,
      @NonNull LinearLayout headCircleStateLl, @NonNull TextView headCircleTimeTv,
      @NonNull ImageView headCircleV, @NonNull ImageView headCircleVipIcon,
      @NonNull ImageView headCircleVipIconTop, @NonNull LiteImageView headUserIcon,
      @NonNull LiteImageView headUserV, @NonNull MarkLabelView mlvV) {
    // A non-null redirector receives all twenty-three arguments, and construction ends there, so
    // this body assigns none of the fields.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1150, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, headCircleAdministratorTv, headCircleAnim,
          headCircleCctvIcon, headCircleCctvLl, headCircleCctvNameTv, headCircleIv, headCircleIvBg,
          headCircleJoinTv, headCircleMoreIv, headCircleNameLl, headCircleNameTv,
          headCirclePublishIcon, headCirclePublishNameTv, headCircleStateIv, headCircleStateLl,
          headCircleTimeTv, headCircleV, headCircleVipIcon, headCircleVipIconTop, headUserIcon,
          headUserV, mlvV);
      return;
    }
    this.rootView = rootView;
    this.headCircleAdministratorTv = headCircleAdministratorTv;
    this.headCircleAnim = headCircleAnim;
    this.headCircleCctvIcon = headCircleCctvIcon;
    this.headCircleCctvLl = headCircleCctvLl;
    this.headCircleCctvNameTv = headCircleCctvNameTv;
    this.headCircleIv = headCircleIv;
    this.headCircleIvBg = headCircleIvBg;
    this.headCircleJoinTv = headCircleJoinTv;
    this.headCircleMoreIv = headCircleMoreIv;
    this.headCircleNameLl = headCircleNameLl;
    this.headCircleNameTv = headCircleNameTv;
    this.headCirclePublishIcon = headCirclePublishIcon;
    this.headCirclePublishNameTv = headCirclePublishNameTv;
    this.headCircleStateIv = headCircleStateIv;
    this.headCircleStateLl = headCircleStateLl;
    this.headCircleTimeTv = headCircleTimeTv;
    this.headCircleV = headCircleV;
    this.headCircleVipIcon = headCircleVipIcon;
    this.headCircleVipIconTop = headCircleVipIconTop;
    this.headUserIcon = headUserIcon;
    this.headUserV = headUserV;
    this.mlvV = mlvV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout return type narrows ViewBinding's View, so callers get the root without a
    // cast.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1150, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static HeadCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1150, (short) 3);
    if (redirector != null) {
      return (HeadCircleViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and attachToParent false, the root is created detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1150, (short) 4);
    if (redirector != null) {
      // Unlike the other redirected calls in this class, the arguments are packed into an explicit
      // Object array, with the boolean boxed through Boolean.valueOf.
      return (HeadCircleViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches here. A non-null parent still supplies layout params, while adding
    // the view to it is decided separately below.
    View root = inflater.inflate(R.layout.head_circle_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, so lookups stay within this layout's
    // views.
    return bind(root);
  }

  @NonNull
  public static HeadCircleViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1150, (short) 5);
    if (redirector != null) {
      return (HeadCircleViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing view.
    // If head_circle_join_tv and mlv_v were both absent, seven lookups succeed, the eighth breaks,
    // and only head_circle_join_tv is named. Assigning each result to a typed local casts it. So a
    // view that has the right id but the wrong class throws ClassCastException instead of reaching
    // the missing-view message.
    missingId: {
      id = R.id.head_circle_administrator_tv;
      TextView headCircleAdministratorTv = rootView.findViewById(id);
      if (headCircleAdministratorTv == null) {
        break missingId;
      }

      id = R.id.head_circle_anim;
      LiteImageView headCircleAnim = rootView.findViewById(id);
      if (headCircleAnim == null) {
        break missingId;
      }

      id = R.id.head_circle_cctv_icon;
      LiteImageView headCircleCctvIcon = rootView.findViewById(id);
      if (headCircleCctvIcon == null) {
        break missingId;
      }

      id = R.id.head_circle_cctv_ll;
      LinearLayout headCircleCctvLl = rootView.findViewById(id);
      if (headCircleCctvLl == null) {
        break missingId;
      }

      id = R.id.head_circle_cctv_name_tv;
      TextView headCircleCctvNameTv = rootView.findViewById(id);
      if (headCircleCctvNameTv == null) {
        break missingId;
      }

      id = R.id.head_circle_iv;
      LiteImageView headCircleIv = rootView.findViewById(id);
      if (headCircleIv == null) {
        break missingId;
      }

      id = R.id.head_circle_iv_bg;
      // Because this result is kept as a plain View, the check tests only that the view is
      // present, not its type.
      View headCircleIvBg = rootView.findViewById(id);
      if (headCircleIvBg == null) {
        break missingId;
      }

      id = R.id.head_circle_join_tv;
      TextView headCircleJoinTv = rootView.findViewById(id);
      if (headCircleJoinTv == null) {
        break missingId;
      }

      id = R.id.head_circle_more_iv;
      ImageView headCircleMoreIv = rootView.findViewById(id);
      if (headCircleMoreIv == null) {
        break missingId;
      }

      id = R.id.head_circle_name_ll;
      RelativeLayout headCircleNameLl = rootView.findViewById(id);
      if (headCircleNameLl == null) {
        break missingId;
      }

      id = R.id.head_circle_name_tv;
      TextView headCircleNameTv = rootView.findViewById(id);
      if (headCircleNameTv == null) {
        break missingId;
      }

      id = R.id.head_circle_publish_icon;
      LiteImageView headCirclePublishIcon = rootView.findViewById(id);
      if (headCirclePublishIcon == null) {
        break missingId;
      }

      id = R.id.head_circle_publish_name_tv;
      TextView headCirclePublishNameTv = rootView.findViewById(id);
      if (headCirclePublishNameTv == null) {
        break missingId;
      }

      id = R.id.head_circle_state_iv;
      ImageView headCircleStateIv = rootView.findViewById(id);
      if (headCircleStateIv == null) {
        break missingId;
      }

      id = R.id.head_circle_state_ll;
      LinearLayout headCircleStateLl = rootView.findViewById(id);
      if (headCircleStateLl == null) {
        break missingId;
      }

      id = R.id.head_circle_time_tv;
      TextView headCircleTimeTv = rootView.findViewById(id);
      if (headCircleTimeTv == null) {
        break missingId;
      }

      id = R.id.head_circle_v;
      ImageView headCircleV = rootView.findViewById(id);
      if (headCircleV == null) {
        break missingId;
      }

      id = R.id.head_circle_vip_icon;
      ImageView headCircleVipIcon = rootView.findViewById(id);
      if (headCircleVipIcon == null) {
        break missingId;
      }

      id = R.id.head_circle_vip_icon_top;
      ImageView headCircleVipIconTop = rootView.findViewById(id);
      if (headCircleVipIconTop == null) {
        break missingId;
      }

      id = R.id.head_user_icon;
      LiteImageView headUserIcon = rootView.findViewById(id);
      if (headUserIcon == null) {
        break missingId;
      }

      id = R.id.head_user_v;
      LiteImageView headUserV = rootView.findViewById(id);
      if (headUserV == null) {
        break missingId;
      }

      id = R.id.mlv_v;
      MarkLabelView mlvV = rootView.findViewById(id);
      if (mlvV == null) {
        break missingId;
      }

      // The cast runs only after all twenty-two lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new HeadCircleViewBinding((LinearLayout) rootView, headCircleAdministratorTv,
          headCircleAnim, headCircleCctvIcon, headCircleCctvLl, headCircleCctvNameTv, headCircleIv,
          headCircleIvBg, headCircleJoinTv, headCircleMoreIv, headCircleNameLl, headCircleNameTv,
          headCirclePublishIcon, headCirclePublishNameTv, headCircleStateIv, headCircleStateLl,
          headCircleTimeTv, headCircleV, headCircleVipIcon, headCircleVipIconTop, headUserIcon,
          headUserV, mlvV);
    }
    // getResourceName converts the id into its full resource name, so the message identifies the
    // layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
