/*
 * Holds the typed views of one episode item, built from R.layout.episode_item_view. inflate
 * creates the layout and passes its root to bind, which checks five child ids in turn and hands
 * them, with the root, to the constructor. The first absent id ends binding with an exception
 * naming it. Each method first asks PatchRedirectCenter for a redirector under 1105 and its own
 * index. When one is returned, the call is delegated to it and the normal body does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class EpisodeItemViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Not a child view: bind sets it to the root itself, so episodeBox and rootView refer to the
   * same FrameLayout.
   */
  @NonNull
  public FrameLayout episodeBox;

  @NonNull
  public TextView episodeName;

  @NonNull
  public TextView episodeNum;

  @NonNull
  public TextView episodeReadMore;

  @NonNull
  public LiteImageView playingAnim;

  @NonNull
  public MarkLabelView posterMarklabel;

  public EpisodeItemViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout episodeBox,
      @NonNull TextView episodeName, @NonNull TextView episodeNum,
      @NonNull TextView episodeReadMore, @NonNull LiteImageView playingAnim,
      @NonNull MarkLabelView posterMarklabel) {
    // If a redirector exists it gets this and all seven arguments, and none of the fields below is
    // set by this constructor.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1105, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, episodeBox, episodeName, episodeNum, episodeReadMore,
          playingAnim, posterMarklabel);
      return;
    }
    this.rootView = rootView;
    this.episodeBox = episodeBox;
    this.episodeName = episodeName;
    this.episodeNum = episodeNum;
    this.episodeReadMore = episodeReadMore;
    this.playingAnim = playingAnim;
    this.posterMarklabel = posterMarklabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1105, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Redirectable at index 6 here and again at index 2 inside getRootLayout.
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1105, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static EpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1105, (short) 3);
    if (redirector != null) {
      return (EpisodeItemViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1105, (short) 4);
    if (redirector != null) {
      return (EpisodeItemViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated unattached so that root is the item's own FrameLayout rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.episode_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1105, (short) 5);
    if (redirector != null) {
      return (EpisodeItemViewBinding) redirector.redirect((short) 5, rootView);
    }
    // The cast comes before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any id is checked. The same object is later passed as both
    // rootView and episodeBox.
    FrameLayout episodeBox = (FrameLayout) rootView;
    int id;
    // Lookups run in the order name, num, read more, playing animation, mark label. A break on the
    // first null leaves id on that view and jumps past the return to the throw.
    missingId: {
      id = R.id.episode_name;
      TextView episodeName = rootView.findViewById(id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.episode_num;
      TextView episodeNum = rootView.findViewById(id);
      if (episodeNum == null) {
        break missingId;
      }

      id = R.id.episode_read_more;
      TextView episodeReadMore = rootView.findViewById(id);
      if (episodeReadMore == null) {
        break missingId;
      }

      id = R.id.playing_anim;
      LiteImageView playingAnim = rootView.findViewById(id);
      if (playingAnim == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      return new EpisodeItemViewBinding((FrameLayout) rootView, episodeBox, episodeName, episodeNum,
          episodeReadMore, playingAnim, posterMarklabel);
    }
    // Turns the failing id into its resource name. For example, a layout without playing_anim
    // yields a message ending in that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
