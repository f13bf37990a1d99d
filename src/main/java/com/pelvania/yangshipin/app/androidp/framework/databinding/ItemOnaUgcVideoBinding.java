/*
 * Holds references to the views of a single video item: a poster, a mark label, a right-hand
 * container and four text views. bind treats the root itself as the container, looks up seven
 * child views and passes them to the constructor; inflate builds the item layout first and then
 * binds it. As in the other bindings, each method first checks PatchRedirectCenter for a
 * redirector under this class's number and its own per-method number. If one is found, the call is
 * delegated to it instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemOnaUgcVideoBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Same object as rootView: bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView firstLine;

  @NonNull
  public TextView fourthLine;

  @NonNull
  public LiteImageView poster;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public LinearLayout rightContainer;

  @NonNull
  public TextView secondLine;

  @NonNull
  public TextView thirdLine;

  public ItemOnaUgcVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView firstLine, @NonNull TextView fourthLine, @NonNull LiteImageView poster,
      @NonNull MarkLabelView posterMarklabel, @NonNull LinearLayout rightContainer,
      @NonNull TextView secondLine, @NonNull TextView thirdLine) {
    // On redirection, the constructor returns before any field is set, so every field stays null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, firstLine, fourthLine, poster,
          posterMarklabel, rightContainer, secondLine, thirdLine);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.firstLine = firstLine;
    this.fourthLine = fourthLine;
    this.poster = poster;
    this.posterMarklabel = posterMarklabel;
    this.rightContainer = rightContainer;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns whatever getRoot_2 gives, which is rootView unless number 2 is redirected.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemOnaUgcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 3);
    if (redirector != null) {
      return (ItemOnaUgcVideoBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnaUgcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 4);
    if (redirector != null) {
      return (ItemOnaUgcVideoBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches directly; when attachToParent is true, the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ona_ugc_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order first, fourth, poster, mark label, right container, second and third,
   * and the exception names the first one that is missing.
   */
  @NonNull
  public static ItemOnaUgcVideoBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 5);
    if (redirector != null) {
      return (ItemOnaUgcVideoBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id set to the id just searched; for
    // example, if only third_line is missing, the six earlier lookups succeed and the message
    // names third_line.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error below.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.first_line;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.fourth_line;
      TextView fourthLine = rootView.findViewById(id);
      if (fourthLine == null) {
        break missingId;
      }

      id = R.id.poster;
      LiteImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.third_line;
      TextView thirdLine = rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }

      return new ItemOnaUgcVideoBinding((LinearLayout) rootView, container, firstLine, fourthLine,
          poster, posterMarklabel, rightContainer, secondLine, thirdLine);
    }
    // getResourceName resolves the last id tried into a readable name; it throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
