/*
 * Binds the item_live_ai_event layout. Its FrameLayout root holds fourteen required child views:
 * top and bottom dashed lines, a circle, a decor image, an event text, a title, a guide icon and
 * text, a poster with a play icon, and the containers that hold these views. inflate creates the
 * view and passes it to bind. bind looks up every child by id and then builds the binding through
 * the constructor. Each method first looks for a patch redirector under this class's number and
 * the method's index. If one is found, the patch's result replaces the method body.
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
import com.tencent.videolite.android.business.videolive.view.VerticalDashLineView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemLiveAiEventBinding implements ViewBinding {
  /**
   * Root FrameLayout of the layout, returned by getRoot and getRoot_2.
   */
  @NonNull
  public FrameLayout rootView;

  /**
   * Dashed line found by id bottom_line; its type is VerticalDashLineView, matching topLine.
   */
  @NonNull
  public VerticalDashLineView bottomLine;

  /**
   * Typed as plain View, so any view class carrying id circle is accepted.
   */
  @NonNull
  public View circle;

  @NonNull
  public LinearLayout contentContainer;

  @NonNull
  public ImageView decor;

  @NonNull
  public TextView event;

  @NonNull
  public LinearLayout guideContainer;

  @NonNull
  public ImageView guideIcon;

  @NonNull
  public TextView guideText;

  @NonNull
  public ImageView play;

  /**
   * Poster image, found by id poster; it is a LiteImageView, unlike the other images, which are
   * ImageView.
   */
  @NonNull
  public LiteImageView poster;

  /**
   * Frame found by id poster_container.
   */
  @NonNull
  public FrameLayout posterContainer;

  @NonNull
  public TextView title;

  @NonNull
  public LinearLayout titleContainer;

  @NonNull
  public VerticalDashLineView topLine;

  public ItemLiveAiEventBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalDashLineView bottomLine, @NonNull View circle,
      @NonNull LinearLayout contentContainer, @NonNull ImageView decor, @NonNull TextView event,
      @NonNull LinearLayout guideContainer, @NonNull ImageView guideIcon,
      @NonNull TextView guideText, @NonNull ImageView play, @NonNull LiteImageView poster,
      @NonNull FrameLayout posterContainer, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull VerticalDashLineView topLine) {
    // A registered hotfix patch may take over each call of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short) 1);
    if (redirector != null) {
      // All fifteen constructor arguments are passed to the patch; the fields stay null unless the
      // patch assigns them.
      redirector.redirect((short) 1, this, rootView, bottomLine, circle, contentContainer, decor, event,
          guideContainer, guideIcon, guideText, play, poster, posterContainer, title, titleContainer, topLine);
      return;
    }
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.circle = circle;
    this.contentContainer = contentContainer;
    this.decor = decor;
    this.event = event;
    this.guideContainer = guideContainer;
    this.guideIcon = guideIcon;
    this.guideText = guideText;
    this.play = play;
    this.poster = poster;
    this.posterContainer = posterContainer;
    this.title = title;
    this.titleContainer = titleContainer;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 has its own redirector check, so the two accessors can be patched separately.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLiveAiEventBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short) 3);
    if (redirector != null) {
      return (ItemLiveAiEventBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAiEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short) 4);
    if (redirector != null) {
      return (ItemLiveAiEventBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is passed as false and addView below attaches when asked, so a given parent still
    // supplies the root's layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_ai_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any of the fourteen child ids is missing from the inflated view.
    return bind(root);
  }

  @NonNull
  public static ItemLiveAiEventBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1336, (short) 5);
    if (redirector != null) {
      return (ItemLiveAiEventBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup sets id first. The first null result breaks to the error path, and id then names
    // the missing view.
    int id;
    missingId: {
      // Lookups run from bottom_line to top_line in the order shown. If decor is missing, for
      // example, the lookups from event onward never run and the message names decor.
      id = R.id.bottom_line;
      VerticalDashLineView bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circle;
      // findViewById searches the root and its descendants, and returns the first match by id.
      View circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.decor;
      ImageView decor = rootView.findViewById(id);
      if (decor == null) {
        break missingId;
      }

      id = R.id.event;
      TextView event = rootView.findViewById(id);
      if (event == null) {
        break missingId;
      }

      id = R.id.guide_container;
      LinearLayout guideContainer = rootView.findViewById(id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guide_icon;
      ImageView guideIcon = rootView.findViewById(id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = rootView.findViewById(id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.poster;
      LiteImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster_container;
      FrameLayout posterContainer = rootView.findViewById(id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.top_line;
      VerticalDashLineView topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root must be a FrameLayout or this
      // cast throws ClassCastException.
      return new ItemLiveAiEventBinding((FrameLayout) rootView, bottomLine, circle, contentContainer,
          decor, event, guideContainer, guideIcon, guideText, play, poster, posterContainer, title,
          titleContainer, topLine);
    }
    // getResourceName gives the missing id's full package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
