/*
 * Binds the item_search_match_player_rank row: a root LinearLayout, a player icon, and four text
 * views for player name, rank, team name and recent form. The inflate overloads build the layout
 * and defer to bind. bind looks up the five children in a set order and either calls the
 * constructor or throws naming the first missing id. Before its own body, every method checks
 * PatchRedirectCenter for a redirector and returns its result instead when one exists.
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

public final class ItemSearchMatchPlayerRankBinding implements ViewBinding {
    /**
     * Same object bind received, cast to LinearLayout. A differently typed layout root causes
     * ClassCastException inside bind.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public LiteImageView playerIcon;
    @NonNull
    public TextView playerName;
    @NonNull
    public TextView rankText;
    @NonNull
    public TextView teamName;
    @NonNull
    public TextView teamRecent;

    /**
     * bind passes the icon first and then the four texts, in the same order as the fields. The
     * text arguments share a type, so only this order keeps each field on its intended view.
     */
    public ItemSearchMatchPlayerRankBinding(@NonNull LinearLayout linearLayout, @NonNull LiteImageView liteImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        // A non-null redirector takes over construction, and the early return skips every field
        // assignment below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1435, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, liteImageView, textView, textView2, textView3, textView4);
            return;
        }
        this.rootView = linearLayout;
        this.playerIcon = liteImageView;
        this.playerName = textView;
        this.rankText = textView2;
        this.teamName = textView3;
        this.teamRecent = textView4;
    }

    /**
     * Interface form of the root accessor. It forwards to getRoot_2 so both return the same stored
     * view.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1435, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Returns rootView unchanged.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1435, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Equivalent to inflate(layoutInflater, null, false). The row is created detached and without
     * parent layout params.
     */
    @NonNull
    public static ItemSearchMatchPlayerRankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1435, (short) 3);
        if (redirector != null) {
            return (ItemSearchMatchPlayerRankBinding) redirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchMatchPlayerRankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1435, (short) 4);
        if (redirector != null) {
            return (ItemSearchMatchPlayerRankBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Inflated detached even when z is true. The parent is only a source of layout params, and
        // addView below performs the attachment. A null viewGroup with z true makes addView throw
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_search_match_player_rank, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSearchMatchPlayerRankBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1435, (short) 5);
        if (redirector != null) {
            return (ItemSearchMatchPlayerRankBinding) redirector.redirect((short) 5, view);
        }
        // Records which id failed. It is read only by the throw at the end.
        int i;
        // Lookup order is player_icon, player_name, rank_text, team_name, team_recent. Reordering
        // these checks changes which id is reported when more than one view is absent.
        LiteImageView liteImageView = (LiteImageView) view.findViewById(R.id.player_icon);
        if (liteImageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.player_name);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.rank_text);
                if (textView2 != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.team_name);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) view.findViewById(R.id.team_recent);
                        if (textView4 != null) {
                            return new ItemSearchMatchPlayerRankBinding((LinearLayout) view, liteImageView, textView, textView2, textView3, textView4);
                        }
                        i = R.id.team_recent;
                    } else {
                        i = R.id.team_name;
                    }
                } else {
                    i = R.id.rank_text;
                }
            } else {
                i = R.id.player_name;
            }
        } else {
            i = R.id.player_icon;
        }
        // getResourceName turns the int id into a readable name, so the message shows, for
        // example, a name ending in id/team_recent rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
