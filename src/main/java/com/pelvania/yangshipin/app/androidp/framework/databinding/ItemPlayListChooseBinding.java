/*
 * Binds the item_play_list_choose layout, whose root must be a LinearLayout, to five required
 * child views held in public fields. The inflate overloads inflate the layout and call bind, which
 * looks up every child by id, fails on the first one that is absent, and builds the binding
 * through the constructor. Each method first asks PatchRedirectCenter for a redirector under 1383
 * and its own index from 1 to 5. If one exists, the call is forwarded to it and the local body is
 * skipped.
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

/**
 * A view binding for the "item_play_list_choose" XML layout file
 */
public final class ItemPlayListChooseBinding implements ViewBinding {
  @NonNull
  public static ItemPlayListChooseBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1383, (short) 5);
    if (redirector != null) {
      return (ItemPlayListChooseBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order: audio_program_container, audio_program_text, audio_state_text,
    // click_area, read_paper_playing. When several views are missing, only the first in this order
    // is reported, because the break leaves id pointing at it.
    missingId: {
      id = R.id.audio_program_container;
      LinearLayout audioProgramContainer = rootView.findViewById(id);
      if (audioProgramContainer == null) {
        break missingId;
      }

      id = R.id.audio_program_text;
      // findViewById searches the whole subtree under rootView, not just direct children, so these
      // views may be nested anywhere in the layout.
      TextView audioProgramText = rootView.findViewById(id);
      if (audioProgramText == null) {
        break missingId;
      }

      id = R.id.audio_state_text;
      TextView audioStateText = rootView.findViewById(id);
      if (audioStateText == null) {
        break missingId;
      }

      id = R.id.click_area;
      FrameLayout clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.read_paper_playing;
      SimpleDraweeView readPaperPlaying = rootView.findViewById(id);
      if (readPaperPlaying == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException instead of the missing-view error.
      return new ItemPlayListChooseBinding((LinearLayout) rootView, audioProgramContainer,
          audioProgramText, audioStateText, clickArea, readPaperPlaying);
    }
    // If, for example, click_area is absent, the first three lookups pass, id is left at
    // R.id.click_area, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPlayListChooseBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1383, (short) 3);
    if (redirector != null) {
      return (ItemPlayListChooseBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates to the three-argument overload with a null parent and no attaching, so the
    // redirector may be consulted twice: once here under index 3 and again under index 4.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1383, (short) 4);
    if (redirector != null) {
      return (ItemPlayListChooseBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater always gets false here, so a parent only supplies layout params. The manual
    // addView below does the attaching, and bind then runs on the detached or attached root alike.
    View root = inflater.inflate(R.layout.item_play_list_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout rootView;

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

  public ItemPlayListChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioProgramContainer, @NonNull TextView audioProgramText,
      @NonNull TextView audioStateText, @NonNull FrameLayout clickArea,
      @NonNull SimpleDraweeView readPaperPlaying) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1383, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, audioProgramContainer, audioProgramText,
          audioStateText, clickArea, readPaperPlaying);
      // Returning early skips the field assignments, so the redirector alone decides how this
      // instance is filled in.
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
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1383, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    // Returns the same LinearLayout that bind cast and passed to the constructor.
    return rootView;
  }
}
