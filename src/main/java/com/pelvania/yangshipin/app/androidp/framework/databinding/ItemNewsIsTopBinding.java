/*
 * Wraps the views of the item_news_is_top layout so callers reach them through typed fields
 * instead of repeated lookups. The two inflate overloads build the layout from resources and can
 * attach it to a parent. They then pass the view to bind, which finds each required child by id
 * and creates the binding through the constructor. Every method first asks PatchRedirectCenter for
 * a redirector under this class's key; when one is returned, the call goes to it and the normal
 * body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Binding for layout {@code item_news_is_top}
 *
 */
public final class ItemNewsIsTopBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it was given, so it is the same object
   * passed to bind, not a child found by id.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public View line;

  @NonNull
  public LinearLayout llTitle;

  @NonNull
  public CardView newsPosterContainer;

  @NonNull
  public MarkLabelView newsPosterMarkLabel;

  @NonNull
  public View newsPosterShade;

  @NonNull
  public LiteImageView newsPosterView;

  @NonNull
  public LiteImageView topDecoImg;

  @NonNull
  public TextView tvContent;

  @NonNull
  public TextView tvDate;

  @NonNull
  public TextView tvTitle;

  /**
   * Stores the views found by bind and does no lookup or checking of its own, so callers building
   * it directly must pass the matching views of one layout.
   */
  public ItemNewsIsTopBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llTitle, @NonNull CardView newsPosterContainer,
      @NonNull MarkLabelView newsPosterMarkLabel, @NonNull View newsPosterShade,
      @NonNull LiteImageView newsPosterView, @NonNull LiteImageView topDecoImg,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1355, (short) 1);
    // When a redirector exists, the call returns right after delegation and the field assignments
    // below do not run.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, line, llTitle, newsPosterContainer,
          newsPosterMarkLabel, newsPosterShade, newsPosterView, topDecoImg, tvContent, tvDate,
          tvTitle);
      return;
    }
    this.rootView = rootView;
    this.line = line;
    this.llTitle = llTitle;
    this.newsPosterContainer = newsPosterContainer;
    this.newsPosterMarkLabel = newsPosterMarkLabel;
    this.newsPosterShade = newsPosterShade;
    this.newsPosterView = newsPosterView;
    this.topDecoImg = topDecoImg;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1355, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootView instead of reading the field, so any redirection registered for
    // getRootView also applies to the ViewBinding root.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1355, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNewsIsTopBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1355, (short) 3);
    if (redirector != null) {
      return (ItemNewsIsTopBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent and no attaching, the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsIsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1355, (short) 4);
    if (redirector != null) {
      return (ItemNewsIsTopBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates with attachToParent false, so the parent only supplies layout parameters.
    // Attaching is done by hand below, and a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_news_is_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsIsTopBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1355, (short) 5);
    if (redirector != null) {
      return (ItemNewsIsTopBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the last id tried, so after a break it names the first required view that
    // was not found. The checks run in the order line, ll_title, news_poster_container and so on
    // down to tv_title.
    int id;
    missingId: {
      id = R.id.line;
      // findViewById searches the root and its descendants; a view whose type differs from the
      // cast fails with a ClassCastException instead of reaching the null check.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.news_poster_container;
      CardView newsPosterContainer = (CardView) rootView.findViewById(id);
      if (newsPosterContainer == null) {
        break missingId;
      }

      id = R.id.news_poster_mark_label;
      MarkLabelView newsPosterMarkLabel = (MarkLabelView) rootView.findViewById(id);
      if (newsPosterMarkLabel == null) {
        break missingId;
      }

      id = R.id.news_poster_shade;
      View newsPosterShade = rootView.findViewById(id);
      if (newsPosterShade == null) {
        break missingId;
      }

      id = R.id.news_poster_view;
      LiteImageView newsPosterView = (LiteImageView) rootView.findViewById(id);
      if (newsPosterView == null) {
        break missingId;
      }

      id = R.id.top_deco_img;
      LiteImageView topDecoImg = (LiteImageView) rootView.findViewById(id);
      if (topDecoImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast fails with a ClassCastException
      // if the view passed in is not a LinearLayout.
      return new ItemNewsIsTopBinding((LinearLayout) rootView, line, llTitle, newsPosterContainer,
          newsPosterMarkLabel, newsPosterShade, newsPosterView, topDecoImg, tvContent, tvDate,
          tvTitle);
    }
    // Turns the numeric id into its package-qualified resource name, so a missing tv_date, for
    // example, is reported by name and the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
