/*
 * Binds the views of the item_search_circle_item layout: a RelativeLayout root with eight view
 * references, seven of which bind looks up by ID, while container is the root itself. Both inflate
 * overloads create the layout and give its root to bind. bind either calls the constructor or
 * throws a NullPointerException naming the first ID that was not found. Each method first consults
 * PatchRedirectCenter with this class's number and its own method number, and when a redirector is
 * returned, the call goes there and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.JoinCircleBtn;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchCircleItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public LiteImageView circleIcon;

  /**
   * When the binding is built by bind, this is the same object as rootView; the constructor itself
   * accepts any RelativeLayout here.
   */
  @NonNull
  public RelativeLayout container;

  @NonNull
  public TextView firstLine;

  @NonNull
  public JoinCircleBtn joinCircle;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public ImageView rightArrow;

  @NonNull
  public TextView secondLine;

  @NonNull
  public TextView thirdLine;

  public ItemSearchCircleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LiteImageView circleIcon, @NonNull RelativeLayout container,
      @NonNull TextView firstLine, @NonNull JoinCircleBtn joinCircle,
      @NonNull MarkLabelView posterMarklabel, @NonNull ImageView rightArrow,
      @NonNull TextView secondLine, @NonNull TextView thirdLine) {
    // All nine constructor arguments go to the redirector in declaration order; the assignments
    // below happen only when none is returned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1419, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, circleIcon, container, firstLine, joinCircle,
          posterMarklabel, rightArrow, secondLine, thirdLine);
      return;
    }
    this.rootView = rootView;
    this.circleIcon = circleIcon;
    this.container = container;
    this.firstLine = firstLine;
    this.joinCircle = joinCircle;
    this.posterMarklabel = posterMarklabel;
    this.rightArrow = rightArrow;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegating to getRootLayout lets a redirector on that method also change getRoot, unless
    // getRoot has a redirector of its own.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1419, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1419, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1419, (short) 3);
    if (redirector != null) {
      return (ItemSearchCircleItemBinding) redirector.redirect((short) 3, inflater);
    }
    // This is equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1419, (short) 4);
    if (redirector != null) {
      return (ItemSearchCircleItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The item is always inflated unattached, so bind receives its own root; addView attaches it
    // afterwards if requested. That throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_search_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCircleItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1419, (short) 5);
    if (redirector != null) {
      return (ItemSearchCircleItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // id is updated before each lookup, so a break reports the first missing view in this order:
      // circle_icon, first_line, join_circle, poster_marklabel, right_arrow, second_line,
      // third_line.
      id = R.id.circle_icon;
      LiteImageView circleIcon = (LiteImageView) rootView.findViewById(id);
      if (circleIcon == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      RelativeLayout container = (RelativeLayout) rootView;

      // Because container comes from the root itself rather than from findViewById, it can never
      // be the view reported as missing.
      id = R.id.first_line;
      TextView firstLine = (TextView) rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.join_circle;
      // JoinCircleBtn and MarkLabelView are custom view types; a view under these IDs of another
      // type throws ClassCastException in the cast rather than reaching the missing-ID path.
      JoinCircleBtn joinCircle = (JoinCircleBtn) rootView.findViewById(id);
      if (joinCircle == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = (TextView) rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.third_line;
      TextView thirdLine = (TextView) rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }

      // The same rootView object is passed both as the root and, through container, as the
      // container argument.
      return new ItemSearchCircleItemBinding((RelativeLayout) rootView, circleIcon, container,
          firstLine, joinCircle, posterMarklabel, rightArrow, secondLine, thirdLine);
    }
    // getResourceName converts the numeric ID held in id into its resource name, so the message
    // reads as the layout's ID and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
