/*
 * Wraps the inflated item_audio_choose layout, whose root is a FrameLayout, and exposes five of
 * its children as typed fields. inflate builds the view tree and then calls bind, which looks up
 * each child by id and fails on the first one it cannot find; getRoot returns the FrameLayout
 * root. Each entry point first checks PatchRedirectCenter under key 1174 with its own method index
 * and returns the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemAudioChooseBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LinearLayout audioProgramContainer;

  @NonNull
  public TextView audioProgramText;

  @NonNull
  public TextView audioStateText;

  @NonNull
  public FrameLayout clickArea;

  @NonNull
  public SimpleDraweeView readPaperPlaying;

  public ItemAudioChooseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout audioProgramContainer, @NonNull TextView audioProgramText,
      @NonNull TextView audioStateText, @NonNull FrameLayout clickArea,
      @NonNull SimpleDraweeView readPaperPlaying) {
    // A redirector, if present, receives the instance and every view argument, and the fields
    // below stay unassigned on that path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1174, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, audioProgramContainer, audioProgramText,
          audioStateText, clickArea, readPaperPlaying);
      return;
    }
    this.rootView = rootView;
    this.audioProgramContainer = audioProgramContainer;
    this.audioProgramText = audioProgramText;
    this.audioStateText = audioStateText;
    this.clickArea = clickArea;
    this.readPaperPlaying = readPaperPlaying;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1174, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemAudioChooseBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1174, (short) 3);
    if (redirector != null) {
      return (ItemAudioChooseBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as passing a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1174, (short) 4);
    if (redirector != null) {
      // attachToParent is boxed so all three arguments fit the Object array that redirect takes.
      return (ItemAudioChooseBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is fixed at false so the returned view is the layout root; attaching, when
    // asked for, happens separately on the next lines.
    View root = inflater.inflate(R.layout.item_audio_choose, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioChooseBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1174, (short) 5);
    if (redirector != null) {
      return (ItemAudioChooseBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing child view breaks out to report its id.
    int id;
    // Every lookup stores its id first, so breaking out leaves id pointing at the first child that
    // findViewById could not find.
    missingId: {
      id = R.id.audio_program_container;
      LinearLayout audioProgramContainer = (LinearLayout) rootView.findViewById(id);
      if (audioProgramContainer == null) {
        break missingId;
      }

      id = R.id.audio_program_text;
      TextView audioProgramText = (TextView) rootView.findViewById(id);
      if (audioProgramText == null) {
        break missingId;
      }

      id = R.id.audio_state_text;
      TextView audioStateText = (TextView) rootView.findViewById(id);
      if (audioStateText == null) {
        break missingId;
      }

      id = R.id.click_area;
      FrameLayout clickArea = (FrameLayout) rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.read_paper_playing;
      SimpleDraweeView readPaperPlaying = (SimpleDraweeView) rootView.findViewById(id);
      if (readPaperPlaying == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of any other type throws
      // ClassCastException even after all children were found.
      return new ItemAudioChooseBinding((FrameLayout) rootView, audioProgramContainer,
          audioProgramText, audioStateText, clickArea, readPaperPlaying);
    }
    // For example, if click_area is absent, id still holds R.id.click_area, and the message ends
    // with its resource name id/click_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
