/*
 * Binds the portrait_video_news_entry layout, whose LinearLayout root doubles as the entry
 * container and holds a LiteImageView and a TextView. inflate inflates the layout and passes the
 * root to bind. bind looks up the two children by id, throws if one is missing, and builds the
 * holder with the root in both the rootView and news724Entry slots. Each member first asks
 * PatchRedirectCenter for a redirector and, when one is given, returns the redirector's result
 * instead of running its own body.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PortraitVideoNewsEntryBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the root for both
   * parameters.
   */
  @NonNull
  public LinearLayout news724Entry;

  @NonNull
  public LiteImageView news724EntryIcon;

  @NonNull
  public TextView news724EntryText;

  public PortraitVideoNewsEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout news724Entry, @NonNull LiteImageView news724EntryIcon,
      @NonNull TextView news724EntryText) {
    // With a redirector present, the arguments go to it and no field is assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, news724Entry, news724EntryIcon, news724EntryText);
      return;
    }
    this.rootView = rootView;
    this.news724Entry = news724Entry;
    this.news724EntryIcon = news724EntryIcon;
    this.news724EntryText = news724EntryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns whatever getRoot_2 yields, which without a redirector is the rootView field.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitVideoNewsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 3);
    if (redirector != null) {
      return (PortraitVideoNewsEntryBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates with a null parent and no attach, so the caller is responsible for adding the
    // returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoNewsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 4);
    if (redirector != null) {
      return (PortraitVideoNewsEntryBinding) redirector.redirect((short) 4, new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});
    }
    // Inflation itself never attaches; the returned view is the layout root that bind expects, and
    // addView runs only on request. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.portrait_video_news_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoNewsEntryBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1915, (short) 5);
    if (redirector != null) {
      return (PortraitVideoNewsEntryBinding) redirector.redirect((short) 5, rootView);
    }
    // id is reassigned before each lookup so that, after a break, it holds the id that was not
    // found.
    int id;
    missingId: {
      // The root layout itself is the news entry.
      LinearLayout newsEntry = (LinearLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a LinearLayout fails
      // with ClassCastException even when both children exist. Only the icon and the text are
      // searched by id, the icon first.
      id = R.id.news_724_entry_icon;
      LiteImageView news724EntryIcon = (LiteImageView) rootView.findViewById(id);
      if (news724EntryIcon == null) {
        break missingId;
      }

      id = R.id.news_724_entry_text;
      TextView news724EntryText = (TextView) rootView.findViewById(id);
      if (news724EntryText == null) {
        break missingId;
      }

      // Passing rootView twice keeps the entry container and the root as one view.
      return new PortraitVideoNewsEntryBinding((LinearLayout) rootView, newsEntry, news724EntryIcon,
          news724EntryText);
    }
    // Because id was last set to the failed lookup, the message names either news_724_entry_icon
    // or news_724_entry_text, whichever was searched first without success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
