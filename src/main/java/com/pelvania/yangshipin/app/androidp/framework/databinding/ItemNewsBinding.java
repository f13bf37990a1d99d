/*
 * Binds the item_news layout: a LinearLayout root holding a content area, top and bottom dashed
 * lines, a poster card with mark label, shade and image, a playing icon, a red dot, a date row and
 * title, content and date texts. inflate builds the layout and hands its root to bind. bind
 * resolves each child by id in a fixed order and throws on the first one that is absent; otherwise
 * it passes every view to the constructor, which keeps them in public fields. Each method first
 * gives its call to a PatchRedirectCenter redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.VerticalDashedLine;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ConstraintLayout contentContainer;

  @NonNull
  public VerticalDashedLine dashLineBottom;

  @NonNull
  public VerticalDashedLine dashLineTop;

  @NonNull
  public CardView newsPosterContainer;

  @NonNull
  public MarkLabelView newsPosterMarkLabel;

  /**
   * Typed as a plain View, so any view class under news_poster_shade is accepted.
   */
  @NonNull
  public View newsPosterShade;

  @NonNull
  public LiteImageView newsPosterView;

  @NonNull
  public TextView playingIcon;

  @NonNull
  public ImageView redDot;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public LinearLayout rootLl;

  @NonNull
  public LinearLayout topDateContainer;

  @NonNull
  public TextView tvContent;

  @NonNull
  public TextView tvDate;

  @NonNull
  public TextView tvTitle;

  public ItemNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull VerticalDashedLine dashLineBottom,
      @NonNull VerticalDashedLine dashLineTop, @NonNull CardView newsPosterContainer,
      @NonNull MarkLabelView newsPosterMarkLabel, @NonNull View newsPosterShade,
      @NonNull LiteImageView newsPosterView, @NonNull TextView playingIcon, @NonNull ImageView redDot,
      @NonNull LinearLayout rootLl, @NonNull LinearLayout topDateContainer,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    // If a redirector handles construction, none of the fifteen fields below is assigned here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1353, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, contentContainer, dashLineBottom, dashLineTop,
          newsPosterContainer, newsPosterMarkLabel, newsPosterShade, newsPosterView, playingIcon,
          redDot, rootLl, topDateContainer, tvContent, tvDate, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dashLineBottom = dashLineBottom;
    this.dashLineTop = dashLineTop;
    this.newsPosterContainer = newsPosterContainer;
    this.newsPosterMarkLabel = newsPosterMarkLabel;
    this.newsPosterShade = newsPosterShade;
    this.newsPosterView = newsPosterView;
    this.playingIcon = playingIcon;
    this.redDot = redDot;
    this.rootLl = rootLl;
    this.topDateContainer = topDateContainer;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1353, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the root as a View for the ViewBinding interface. getRoot_2 gives the same object
    // typed as LinearLayout.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1353, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1353, (short) 3);
    if (redirector != null) {
      return (ItemNewsBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1353, (short) 4);
    if (redirector != null) {
      return (ItemNewsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that inflate returns the item root and not the parent. When
    // attachToParent is true, the following lines attach it by hand, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1353, (short) 5);
    if (redirector != null) {
      return (ItemNewsBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run top to bottom, and id always holds the id currently being searched. For
      // example, a layout lacking news_poster_shade breaks out here with id equal to
      // R.id.news_poster_shade, even if later views are also missing.
      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dash_line_bottom;
      VerticalDashedLine dashLineBottom = rootView.findViewById(id);
      if (dashLineBottom == null) {
        break missingId;
      }

      id = R.id.dash_line_top;
      VerticalDashedLine dashLineTop = rootView.findViewById(id);
      if (dashLineTop == null) {
        break missingId;
      }

      id = R.id.news_poster_container;
      CardView newsPosterContainer = rootView.findViewById(id);
      if (newsPosterContainer == null) {
        break missingId;
      }

      id = R.id.news_poster_mark_label;
      MarkLabelView newsPosterMarkLabel = rootView.findViewById(id);
      if (newsPosterMarkLabel == null) {
        break missingId;
      }

      id = R.id.news_poster_shade;
      View newsPosterShade = rootView.findViewById(id);
      if (newsPosterShade == null) {
        break missingId;
      }

      id = R.id.news_poster_view;
      LiteImageView newsPosterView = rootView.findViewById(id);
      if (newsPosterView == null) {
        break missingId;
      }

      id = R.id.playing_icon;
      TextView playingIcon = rootView.findViewById(id);
      if (playingIcon == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      // No id is searched for rootLl because it is the root itself. If the root is not a
      // LinearLayout, this cast throws ClassCastException before the remaining lookups.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.top_date_container;
      LinearLayout topDateContainer = rootView.findViewById(id);
      if (topDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLl. The children may be nested at any
      // depth, since findViewById searches the whole subtree.
      return new ItemNewsBinding((LinearLayout) rootView, contentContainer, dashLineBottom,
          dashLineTop, newsPosterContainer, newsPosterMarkLabel, newsPosterShade, newsPosterView,
          playingIcon, redDot, rootLl, topDateContainer, tvContent, tvDate, tvTitle);
    }
    // Reached only through a break. The failing id becomes its full resource name, which is added
    // to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
