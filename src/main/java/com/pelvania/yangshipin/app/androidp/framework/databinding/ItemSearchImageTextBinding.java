/*
 * Collects the views of the item_search_image_text layout: an image, a mark label, a text area and
 * three text lines, all under a ConstraintLayout root. inflate builds the layout and passes its
 * root to bind. bind casts the root, finds six children by ID in a fixed order and passes them
 * with the root to the constructor, and getRoot returns the stored root. Every method first looks
 * up a redirector in PatchRedirectCenter by this class's number and its own index. If one exists,
 * the whole call is delegated to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchImageTextBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind uses the cast root for both fields.
   */
  @NonNull
  public ConstraintLayout container;

  @NonNull
  public TextView firstLine;

  @NonNull
  public LiteImageView ivImage;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public TextView secondLine;

  /**
   * A separate ConstraintLayout found by R.id.text_area, not the root.
   */
  @NonNull
  public ConstraintLayout textArea;

  @NonNull
  public TextView thirdLine;

  public ItemSearchImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView firstLine,
      @NonNull LiteImageView ivImage, @NonNull MarkLabelView posterMarklabel,
      @NonNull TextView secondLine, @NonNull ConstraintLayout textArea,
      @NonNull TextView thirdLine) {
    // When a redirector is present, the call returns before any field is assigned, leaving their
    // values to the redirector.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1428, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, firstLine, ivImage, posterMarklabel,
          secondLine, textArea, thirdLine);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.firstLine = firstLine;
    this.ivImage = ivImage;
    this.posterMarklabel = posterMarklabel;
    this.secondLine = secondLine;
    this.textArea = textArea;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1428, (short) 2);
    if (redirector != null) {
      // The redirector's result is cast to ConstraintLayout, so it must return that type or the
      // cast fails.
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1428, (short) 3);
    if (redirector != null) {
      return (ItemSearchImageTextBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1428, (short) 4);
    if (redirector != null) {
      return (ItemSearchImageTextBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent supplies only layout parameters here. The addView call below attaches the view, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchImageTextBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1428, (short) 5);
    if (redirector != null) {
      return (ItemSearchImageTextBinding) redirector.redirect((short) 5, rootView);
    }
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The six lookups run first_line, iv_image, poster_marklabel, second_line, text_area,
    // third_line, and the first null breaks out with id set. For example, if second_line and
    // third_line are both absent, the message names second_line only.
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.first_line;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.iv_image;
      LiteImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.text_area;
      ConstraintLayout textArea = rootView.findViewById(id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.third_line;
      TextView thirdLine = rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }

      // rootView is cast again and passed as both rootView and container, so both fields hold the
      // same view.
      return new ItemSearchImageTextBinding((ConstraintLayout) rootView, container, firstLine,
          ivImage, posterMarklabel, secondLine, textArea, thirdLine);
    }
    // Converts the failed ID into its package:id/name form and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
