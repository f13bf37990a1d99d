/*
 * Binds the portrait live notice layout, a LinearLayout root with a close icon, a text view and a
 * voice icon, to typed fields. inflate inflates the layout and hands the root to bind. bind finds
 * the three children by id in a fixed order and throws on the first one absent; otherwise it
 * builds the binding through the constructor. Every method first asks PatchRedirectCenter for a
 * redirector under a fixed class number and its own method index. A returned redirector takes over
 * the call, and the method's own body is skipped.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitLiveNoticeViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView noticeClose;

  @NonNull
  public TextView noticeText;

  @NonNull
  public ImageView noticeVoice;

  public PortraitLiveNoticeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noticeClose, @NonNull TextView noticeText,
      @NonNull ImageView noticeVoice) {
    // With a redirector present, it receives this instance and the four views, and the field
    // assignments below do not run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1797, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, noticeClose, noticeText, noticeVoice);
      return;
    }
    this.rootView = rootView;
    this.noticeClose = noticeClose;
    this.noticeText = noticeText;
    this.noticeVoice = noticeVoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1797, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates rather than reading rootView, so a redirector on getRootLayout (index 2) also
    // changes what getRoot returns.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1797, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitLiveNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1797, (short) 3);
    if (redirector != null) {
      return (PortraitLiveNoticeViewBinding) redirector.redirect((short) 3, inflater);
    }
    // No parent is given, so the inflated root has no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitLiveNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1797, (short) 4);
    if (redirector != null) {
      return (PortraitLiveNoticeViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is kept false so inflate returns the layout root, which bind needs, instead of the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.portrait_live_notice_view, parent, false);
    if (attachToParent) {
      // Manual attach; attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitLiveNoticeViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1797, (short) 5);
    if (redirector != null) {
      return (PortraitLiveNoticeViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Lookups run close, then text, then voice; the first null result leaves this block and skips
    // the constructor.
    missingId: {
      id = R.id.notice_close;
      ImageView noticeClose = rootView.findViewById(id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.notice_voice;
      ImageView noticeVoice = rootView.findViewById(id);
      if (noticeVoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, but it only
      // runs once all three children are found.
      return new PortraitLiveNoticeViewBinding((LinearLayout) rootView, noticeClose, noticeText,
          noticeVoice);
    }
    // For example, with notice_text absent, id still holds R.id.notice_text, and the message ends
    // with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
