/*
 * Binds the single TextView of the item_cba_game_score_notice_tab layout, which is inflated
 * directly into a caller's parent. inflate attaches the layout to parent and calls bind on that
 * parent, so getRoot returns the parent view passed in. bind finds the text view by id, builds the
 * binding through the constructor and throws when it is absent. Every method first asks
 * PatchRedirectCenter for a redirector under key 1185 and its own slot, returning the redirector's
 * result instead of running its body when one is found.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemCbaGameScoreNoticeTabBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public TextView tvGameScoreStat;

  public ItemCbaGameScoreNoticeTabBinding(@NonNull View rootView,
      @NonNull TextView tvGameScoreStat) {
    // Slot 1; if redirected, this constructor leaves both fields unset.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1185, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvGameScoreStat);
      return;
    }
    this.rootView = rootView;
    this.tvGameScoreStat = tvGameScoreStat;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1185, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCbaGameScoreNoticeTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1185, (short) 3);
    if (redirector != null) {
      return (ItemCbaGameScoreNoticeTabBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent is rejected up front with the message parent, since there is nothing to
    // inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_cba_game_score_notice_tab, parent);
    // parent becomes rootView, so the lookup in bind covers parent's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static ItemCbaGameScoreNoticeTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1185, (short) 4);
    if (redirector != null) {
      return (ItemCbaGameScoreNoticeTabBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    missingId: {
      // id is set before the lookup so the message below can report it when the view is not found.
      id = R.id.tv_game_score_stat;
      TextView tvGameScoreStat = rootView.findViewById(id);
      if (tvGameScoreStat == null) {
        break missingId;
      }

      return new ItemCbaGameScoreNoticeTabBinding(rootView, tvGameScoreStat);
    }
    // Only reached by the break above, for example when the inflated layout lacks
    // tv_game_score_stat.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
