/*
 * Holds references to the fourteen views of the view_product_item layout: the RelativeLayout root
 * and thirteen children. The inflate overloads build the layout and pass its root to bind. bind
 * looks up the children one by one in a fixed order, stops at the first one that is absent, and
 * throws an exception naming it. Every method checks PatchRedirectCenter first, and a non-null
 * redirector takes over the call in place of the method's own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.FollowTagTextView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.pay.ui.view.LineTextVIew;
import com.tencent.videolite.android.business.pay.ui.view.PriceTextView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewProductItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public PriceTextView currentPrice;

  @NonNull
  public FrameLayout firstIvFl;

  @NonNull
  public FollowTagTextView firstLine;

  @NonNull
  public LiteImageView firstView;

  @NonNull
  public RelativeLayout img;

  @NonNull
  public RelativeLayout imgRl;

  @NonNull
  public LineTextVIew oldPrice;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public FrameLayout secondIvFl;

  @NonNull
  public TextView secondLine;

  @NonNull
  public LiteImageView secondView;

  @NonNull
  public ImageView selectView;

  /**
   * Declared as a plain View, so bind looks it up without a cast and a view of any class with id
   * v_item is accepted.
   */
  @NonNull
  public View vItem;

  public ViewProductItemBinding(@NonNull RelativeLayout rootView,
  @NonNull PriceTextView currentPrice, @NonNull FrameLayout firstIvFl,
  @NonNull FollowTagTextView firstLine, @NonNull LiteImageView firstView,
  @NonNull RelativeLayout img, @NonNull RelativeLayout imgRl, @NonNull LineTextVIew oldPrice,
  @NonNull MarkLabelView posterMarklabel, @NonNull FrameLayout secondIvFl,
  @NonNull TextView secondLine, @NonNull LiteImageView secondView, @NonNull ImageView selectView,
  @NonNull View vItem) {
    // A non-null redirector receives the instance and all fourteen views, and the fields stay
    // unassigned by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1898, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, currentPrice, firstIvFl, firstLine, firstView, img, imgRl,
          oldPrice, posterMarklabel, secondIvFl, secondLine, secondView, selectView, vItem);
      return;
    }
    // Each reference is stored exactly as given. The constructor checks nothing itself, so only
    // instances built through bind are known to hold non-null views.
    this.rootView = rootView;
    this.currentPrice = currentPrice;
    this.firstIvFl = firstIvFl;
    this.firstLine = firstLine;
    this.firstView = firstView;
    this.img = img;
    this.imgRl = imgRl;
    this.oldPrice = oldPrice;
    this.posterMarklabel = posterMarklabel;
    this.secondIvFl = secondIvFl;
    this.secondLine = secondLine;
    this.secondView = secondView;
    this.selectView = selectView;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1898, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 runs its own redirector check. Without any redirector, the View returned here is
    // the same object as rootView.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1898, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1898, (short) 3);
    if (redirector != null) {
      return (ViewProductItemBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1898, (short) 4);
    if (redirector != null) {
      return (ViewProductItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches the root itself. A non-null parent only supplies layout
    // parameters for it.
    View root = inflater.inflate(R.layout.view_product_item, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1898, (short) 5);
    if (redirector != null) {
      return (ViewProductItemBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // The thirteen lookups run in a fixed order, from current_price to v_item, and each writes its
    // id before searching. If current_price and first_iv_fl are found but first_line is not, the
    // block exits with id = R.id.first_line, and the remaining ten views are never searched.
    missingId: {
      id = R.id.current_price;
      // The cast applies to whatever view carries current_price. A view of another class under
      // that id makes this line throw ClassCastException instead of reaching the missing-view
      // message.
      PriceTextView currentPrice = (PriceTextView) rootView.findViewById(id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.first_iv_fl;
      FrameLayout firstIvFl = (FrameLayout) rootView.findViewById(id);
      if (firstIvFl == null) {
        break missingId;
      }

      id = R.id.first_line;
      FollowTagTextView firstLine = (FollowTagTextView) rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.first_view;
      LiteImageView firstView = (LiteImageView) rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = (RelativeLayout) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_rl;
      RelativeLayout imgRl = (RelativeLayout) rootView.findViewById(id);
      if (imgRl == null) {
        break missingId;
      }

      id = R.id.old_price;
      LineTextVIew oldPrice = (LineTextVIew) rootView.findViewById(id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.second_iv_fl;
      FrameLayout secondIvFl = (FrameLayout) rootView.findViewById(id);
      if (secondIvFl == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = (TextView) rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.second_view;
      LiteImageView secondView = (LiteImageView) rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.select_view;
      ImageView selectView = (ImageView) rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.v_item;
      View vItem = rootView.findViewById(id);
      if (vItem == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found. The root must be a RelativeLayout for
      // this cast to succeed.
      return new ViewProductItemBinding((RelativeLayout) rootView, currentPrice, firstIvFl,
          firstLine, firstView, img, imgRl, oldPrice, posterMarklabel, secondIvFl, secondLine,
          secondView, selectView, vItem);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
